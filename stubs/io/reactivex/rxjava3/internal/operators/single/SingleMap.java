// Stand-in for RxJava's SingleMap: the upstream's value passed through a mapper function.
package io.reactivex.rxjava3.internal.operators.single;

import java.util.function.Function;

import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.core.SingleSource;

public final class SingleMap implements SingleSource {

    public final SingleSource source;
    public final Function mapper;

    /** classId is the id R8 adds to merged classes (0 = map); it is not used. */
    public SingleMap(SingleSource source, Function mapper, int classId) {
        this.source = source;
        this.mapper = mapper;
    }

    @Override
    public void subscribe(SingleObserver observer) {
        source.subscribe(new MapSingleObserver(observer, mapper));
    }

    /** Maps the value on its way down; a throwing mapper becomes the error. */
    public static final class MapSingleObserver implements SingleObserver {

        public final SingleObserver downstream;
        public final Function mapper;

        public MapSingleObserver(SingleObserver downstream, Function mapper) {
            this.downstream = downstream;
            this.mapper = mapper;
        }

        @Override
        public void onSuccess(Object value) {
            Object mapped;
            try {
                mapped = mapper.apply(value);
            } catch (Throwable error) {
                downstream.onError(error);
                return;
            }
            downstream.onSuccess(mapped);
        }

        @Override
        public void onError(Throwable error) {
            downstream.onError(error);
        }
    }
}
