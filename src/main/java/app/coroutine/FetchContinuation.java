/*
 * Resumption frame for FetchSource.invoke that holds the step label, the last result and the flow,
 * response and store slots between steps.
 */
package app.coroutine;

import collecting.CollectorHandle;
import data.FetchSource;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.FlowCollector;

public final class FetchContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final FetchSource owner;

    public CollectorHandle flow;

    public FetchSource response;

    public FlowCollector store;

    public FetchContinuation(FetchSource owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // The stored result and the flagged label are both in place before invoke is re-entered
        // with a null collector and this frame.
        return owner.invoke(null, this);
    }
}
