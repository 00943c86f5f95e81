package io.reactivex.rxjava3.disposables;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for RxJava's CompositeDisposable: holds subscriptions and disposes them together.
 */
public class CompositeDisposable {
    public final List<Disposable> items = new ArrayList<>();
    public boolean disposed;

    // Tracks a subscriber; one added after dispose() is disposed at once, as CompositeDisposable does.
    public void add(Object item) {
        if (!(item instanceof Disposable)) {
            return;
        }
        Disposable d = (Disposable) item;
        synchronized (this) {
            if (!disposed) {
                items.add(d);
                return;
            }
        }
        d.dispose();
    }

    // Disposes every tracked subscriber and refuses new ones.
    public void dispose() {
        List<Disposable> copy;
        synchronized (this) {
            disposed = true;
            copy = new ArrayList<>(items);
            items.clear();
        }
        for (Disposable d : copy) {
            d.dispose();
        }
    }
}
