// Stand-in for kotlinx.coroutines.flow.FlowCollector: receives a flow's values.
package app.coroutine;

public interface Collector {
}
