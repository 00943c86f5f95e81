package observers;

import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Stands in for RxJava's lambda observer of the one-value Observable: the value goes to
 * the first consumer, an error to the second, unless disposed first.
 */
public class ResultObserver implements SingleObserver, Disposable {
    public final io.reactivex.rxjava3.functions.Consumer onSuccess;
    public final io.reactivex.rxjava3.functions.Consumer onError;
    public volatile boolean disposed;

    public ResultObserver(io.reactivex.rxjava3.functions.Consumer onSuccess, io.reactivex.rxjava3.functions.Consumer onError) {
        this.onSuccess = onSuccess;
        this.onError = onError;
    }

    @Override
    public void onSuccess(Object value) {
        if (disposed) {
            return;
        }
        onSuccess.accept(value);
    }

    @Override
    public void onError(Throwable error) {
        if (disposed) {
            return;
        }
        // An error ends the stream.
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
