// Stand-in for a kotlinx.coroutines internal type that a suspend state machine spills into a field.
package tasks;

public class TaskHandle {
}
