// Stand-in for RxJava's Single.map(...).toObservable(): a one-value Observable with the Source's value mapped.
package adapters;

import java.util.function.Function;

import observers.SingleObserver;
import streams.MappedSource;
import streams.Source;

public final class MappedAdapter extends io.reactivex.rxjava3.core.Observable {

    public final Source source;
    public final Function mapper;

    public MappedAdapter(Source source, Function mapper) {
        this.source = source;
        this.mapper = mapper;
    }

    @Override
    protected void subscribeActual(SingleObserver observer) {
        source.subscribe(new MappedSource.MappingObserver(observer, mapper));
    }
}
