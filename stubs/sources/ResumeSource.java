// Stand-in for a kotlinx.coroutines flow whose collect (a suspend function) re-enters through
// invoke(collector, continuation); the flow body is library code, left to its subclasses.
package sources;

import app.coroutine.SuspendBlock;

public abstract class ResumeSource implements SuspendBlock {
}
