// Stand-in for RxJava's Single.toObservable: a one-value Observable fed by a Source.
package streams;

import observers.SingleObserver;

public final class SourceAdapter extends io.reactivex.rxjava3.core.Observable {

    public final Source source;

    public SourceAdapter(Source source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(SingleObserver observer) {
        source.subscribe(observer);
    }
}
