// Stand-in for Kotlin's kotlin.coroutines.jvm.internal.ContinuationImpl: a suspend function's state machine.
package kotlin.coroutines.jvm.internal;

public abstract class ContinuationImpl {

    /** The continuation to resume when this one's function completes. */
    public final ContinuationImpl completion;

    public ContinuationImpl(ContinuationImpl completion) {
        this.completion = completion;
    }

    /** Resumes the state machine with a result. */
    public abstract Object invokeSuspend(Object result);
}
