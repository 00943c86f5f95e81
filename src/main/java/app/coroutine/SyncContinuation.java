package app.coroutine;

import suspend.BaseContinuation;
import tasks.TaskHandle;

public final class SyncContinuation extends BaseContinuation {
    public int label;
    public Object result;
    public final SyncSource owner;

    public SyncSource owner2;

    public Object input;

    public SyncState state;

    public TaskHandle flow;

    public Collector store;

    public SyncContinuation(SyncSource owner, BaseContinuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object resume(Object value) {
        this.result = value;
        // The top bit signals a resumption to owner.invoke; the lower label bits are preserved.
        this.label |= Integer.MIN_VALUE;
        return this.owner.invoke(null, this);
    }
}
