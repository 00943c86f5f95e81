package di;

import dagger.internal.Provider;

/**
 * Scopes a provider to the component (DoubleCheck): the first get() builds, later ones reuse it.
 */
public final class SingletonProvider implements Provider {
    public final Provider delegate;
    public volatile Object instance;

    public SingletonProvider(Provider delegate) {
        this.delegate = delegate;
    }

    @Override
    public Object get() {
        Object result = instance;
        if (result == null) {
            synchronized (this) {
                result = instance;
                if (result == null) {
                    result = delegate.get();
                    instance = result;
                }
            }
        }
        return result;
    }
}
