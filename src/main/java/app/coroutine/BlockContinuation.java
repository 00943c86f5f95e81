package app.coroutine;

import suspend.BaseContinuation;

public final class BlockContinuation extends BaseContinuation {
    public int label;
    public Object result;
    public final BlockSource owner;

    public Object state;

    public Collector store;

    public BlockContinuation(BlockSource owner, BaseContinuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object resume(Object result) {
        this.result = result;
        // The top bit marks a resumption; the lower label bits keep which step the block had
        // reached.
        this.label |= Integer.MIN_VALUE;
        return owner.invoke(null, this);
    }
}
