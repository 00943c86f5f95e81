// Stand-in for kotlinx.coroutines.flow.FlowCollector: receives a flow's values.
package kotlinx.coroutines.flow;

public interface FlowCollector {
}
