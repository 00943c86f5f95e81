package io.reactivex.rxjava3.disposables;

/**
 * Stands in for RxJava's Disposable: a subscription that can be cancelled.
 */
public interface Disposable {
    // Stops any later delivery to this subscriber.
    void dispose();

    boolean isDisposed();
}
