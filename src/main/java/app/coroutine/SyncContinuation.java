/*
 * Resumption frame for SyncSource.invoke carrying a step label, the last result and the owner2,
 * input, state, flow and store slots.
 */
package app.coroutine;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.FlowCollector;
import tasks.TaskHandle;

public final class SyncContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final SyncSource owner;

    public SyncSource owner2;

    public Object input;

    public SyncState state;

    public TaskHandle flow;

    public FlowCollector store;

    public SyncContinuation(SyncSource owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.label |= Integer.MIN_VALUE;
        // Re-enters through the final owner field rather than owner2, passing a null collector and
        // this frame.
        return this.owner.invoke(null, this);
    }
}
