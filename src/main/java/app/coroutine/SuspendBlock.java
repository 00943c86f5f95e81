/*
 * One suspending step that takes a flow collector and its continuation.
 */
package app.coroutine;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.FlowCollector;

public interface SuspendBlock {
    Object invoke(FlowCollector store, ContinuationImpl completion);
}
