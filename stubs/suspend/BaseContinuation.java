// Stand-in for Kotlin's ContinuationImpl (kotlin.coroutines.jvm.internal): a suspend function's state machine.
package suspend;

public abstract class BaseContinuation {

    /** The continuation to resume when this one's function completes. */
    public final BaseContinuation completion;

    public BaseContinuation(BaseContinuation completion) {
        this.completion = completion;
    }

    /** Resumes the state machine with a result (invokeSuspend). */
    public abstract Object resume(Object result);
}
