package io.reactivex.rxjava3.functions;

/**
 * Stands in for RxJava's Action (io.reactivex.rxjava3.functions.Action).
 */
public interface Action {
    void run();
}
