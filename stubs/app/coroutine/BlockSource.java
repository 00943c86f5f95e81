// Stand-in for a kotlinx.coroutines flow whose collect (a suspend function) re-enters through invoke.
package app.coroutine;

import suspend.BaseContinuation;

public class BlockSource implements SuspendBlock {

    /** collect(collector, continuation): the flow body is library code that no app job reaches. */
    @Override
    public Object invoke(Collector store, BaseContinuation completion) {
        return null;
    }
}
