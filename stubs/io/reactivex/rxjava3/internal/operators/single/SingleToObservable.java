// Stand-in for RxJava's Single.toObservable: a one-value Observable fed by a SingleSource.
package io.reactivex.rxjava3.internal.operators.single;

import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.core.SingleSource;

public final class SingleToObservable extends io.reactivex.rxjava3.core.Observable {

    public final SingleSource source;

    public SingleToObservable(SingleSource source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(SingleObserver observer) {
        source.subscribe(observer);
    }
}
