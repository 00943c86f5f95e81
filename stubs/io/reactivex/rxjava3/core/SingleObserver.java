package io.reactivex.rxjava3.core;

/**
 * Stands in for RxJava's SingleObserver: receives the one result of a Single or
 * one-value Observable. Every observer passed to their subscribe implements it.
 */
public interface SingleObserver {
    // Called once with the value.
    void onSuccess(Object value);

    // Called once instead of onSuccess when the source fails.
    void onError(Throwable error);
}
