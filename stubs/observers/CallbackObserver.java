package observers;

import disposables.Disposable;

/**
 * Stands in for RxJava's ConsumerSingleObserver: passes the result to one consumer and the error
 * to another, unless disposed first. The middle int is the class id R8 added when merging; unused.
 */
public class CallbackObserver implements SingleObserver, Disposable {
    public final z9.b_2 onSuccess;
    public final z9.b_2 onError;
    public volatile boolean disposed;

    public CallbackObserver(z9.b_2 onSuccess, int classId, z9.b_2 onError) {
        this.onSuccess = onSuccess;
        this.onError = onError;
    }

    @Override
    public void onSuccess(Object value) {
        if (disposed) {
            return;
        }
        // A result ends the subscription.
        disposed = true;
        onSuccess.accept(value);
    }

    @Override
    public void onError(Throwable error) {
        if (disposed) {
            return;
        }
        disposed = true;
        onError.accept(error);
    }

    @Override
    public void dispose() {
        disposed = true;
    }

    @Override
    public boolean isDisposed() {
        return disposed;
    }
}
