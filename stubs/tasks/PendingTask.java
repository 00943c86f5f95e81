// Stand-in for the library task type run by app.favourites.DeferredAction's default kind.
package tasks;

public interface PendingTask {
    void execute();
}
