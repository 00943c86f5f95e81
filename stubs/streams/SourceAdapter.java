// Stand-in for RxJava's Single.toObservable: a one-value Observable (a_2) fed by a Source.
package streams;

import observers.SingleObserver;

public final class SourceAdapter extends android.support.v4.media.session.a_2 {

    public final Source source;

    public SourceAdapter(Source source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(SingleObserver observer) {
        source.subscribe(observer);
    }
}
