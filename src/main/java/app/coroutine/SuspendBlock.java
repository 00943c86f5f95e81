package app.coroutine;

import suspend.BaseContinuation;

public interface SuspendBlock {
    /**
     * May return a suspension marker instead of a result; completion then receives the result
     * later.
     */
    Object invoke(Collector store, BaseContinuation completion);
}
