package app.coroutine;

import data.LoadSource;
import suspend.BaseContinuation;

public final class LoadContinuation extends BaseContinuation {
    public int label;
    public Object result;
    public final LoadSource owner;

    public LoadCursor cursor;

    public LoadContinuation(LoadSource owner, BaseContinuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object resume(Object result) {
        this.result = result;
        // The top bit flags a resumption for owner.invoke; the remaining bits are left unchanged.
        this.label |= Integer.MIN_VALUE;
        return owner.invoke(null, this);
    }
}
