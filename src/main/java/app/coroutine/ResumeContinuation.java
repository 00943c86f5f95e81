/*
 * Resumption frame for ResumeSource.invoke with a step label, the last result and a callee slot.
 */
package app.coroutine;

import collecting.CollectorHandle;
import sources.ResumeSource;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final ResumeSource owner;

    public CollectorHandle callee;

    public ResumeContinuation(ResumeSource owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR with Integer.MIN_VALUE sets only the sign bit, so label 3 becomes -2147483645.
        this.label |= Integer.MIN_VALUE;
        return owner.invoke(null, this);
    }
}
