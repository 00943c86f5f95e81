// Stand-in for a kotlinx.coroutines flow whose collect (a suspend function) re-enters through invoke.
package data;

import app.coroutine.Collector;
import app.coroutine.SuspendBlock;
import suspend.BaseContinuation;

public class LoadSource implements SuspendBlock {

    /** collect(collector, continuation): the flow body is library code that no app job reaches. */
    @Override
    public Object invoke(Collector store, BaseContinuation completion) {
        return null;
    }
}
