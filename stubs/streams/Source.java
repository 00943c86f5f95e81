// Stand-in for RxJava's SingleSource: anything a SingleObserver can subscribe to (io.reactivex.rxjava3.core.Single implements it).
package streams;

import observers.SingleObserver;

public interface Source {

    /** Hands the observer to the source. */
    void subscribe(SingleObserver observer);
}
