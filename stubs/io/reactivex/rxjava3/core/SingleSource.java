// Stand-in for RxJava's SingleSource: anything a SingleObserver can subscribe to (io.reactivex.rxjava3.core.Single implements it).
package io.reactivex.rxjava3.core;

import io.reactivex.rxjava3.core.SingleObserver;

public interface SingleSource {

    /** Hands the observer to the source. */
    void subscribe(SingleObserver observer);
}
