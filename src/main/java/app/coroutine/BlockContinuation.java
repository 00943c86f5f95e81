/*
 * Resumption frame for BlockSource.invoke, carrying the step label, the last result and the state
 * and store slots; when resumed it re-enters invoke with itself.
 */
package app.coroutine;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.FlowCollector;

public final class BlockContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final BlockSource owner;

    public Object state;

    public FlowCollector store;

    public BlockContinuation(BlockSource owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit and keeps the step bits, so label 1 becomes -2147483647.
        this.label |= Integer.MIN_VALUE;
        return owner.invoke(null, this);
    }
}
