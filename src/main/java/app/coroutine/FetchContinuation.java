package app.coroutine;

import collecting.CollectorHandle;
import data.FetchSource;
import suspend.BaseContinuation;

public final class FetchContinuation extends BaseContinuation {
    public int label;
    public Object result;
    public final FetchSource owner;

    public CollectorHandle flow;

    public FetchSource response;

    public Collector store;

    public FetchContinuation(FetchSource owner, BaseContinuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object resume(Object result) {
        this.result = result;
        // Marks this as a resumption while keeping the lower label bits, then re-enters the owner
        // with this same continuation.
        this.label |= Integer.MIN_VALUE;
        return owner.invoke(null, this);
    }
}
