// Stand-in for RxJava's Single.map(...).toObservable(): a one-value Observable with the SingleSource's value mapped.
package adapters;

import java.util.function.Function;

import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.internal.operators.single.SingleMap;
import io.reactivex.rxjava3.core.SingleSource;

public final class MappedAdapter extends io.reactivex.rxjava3.core.Observable {

    public final SingleSource source;
    public final Function mapper;

    public MappedAdapter(SingleSource source, Function mapper) {
        this.source = source;
        this.mapper = mapper;
    }

    @Override
    protected void subscribeActual(SingleObserver observer) {
        // The mapped value reaches the observer as a single onSuccess call, while RxJava's
        // toObservable gives onNext and then onComplete.
        source.subscribe(new SingleMap.MapSingleObserver(observer, mapper));
    }
}
