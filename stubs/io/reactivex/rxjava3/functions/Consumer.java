package io.reactivex.rxjava3.functions;

/**
 * Stands in for RxJava's Consumer (io.reactivex.rxjava3.functions.Consumer).
 */
public interface Consumer {
    void accept(Object value);
}
