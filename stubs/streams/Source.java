// Stand-in for RxJava's SingleSource: anything a SingleObserver can subscribe to (com.bumptech.glide.d_2 implements it).
package streams;

import observers.SingleObserver;

public interface Source {

    /** subscribe */
    void s(SingleObserver observer);
}
