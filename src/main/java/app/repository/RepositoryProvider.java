/*
 * Supplies injected instances chosen by id. Id 0 builds a new LocalDataSourceImpl from the
 * source's AppDatabase on every get. Id 1 passes a PrefsStore through, and any other id passes
 * through an existing LocalDataSourceImpl.
 */
package app.repository;

import com.garnorio.lionplus.data.local.db.AppDatabase;

import inject.AppComponent;

import javax.inject.Provider;

import app.prefs.PrefsStore;

public final class RepositoryProvider implements dagger.internal.Provider {
  /**
   * Selects the branch taken in get; the cast in that branch must match what source yields, or get
   * throws ClassCastException.
   */
  public final int id;
  public final Provider source;

  public RepositoryProvider(AppComponent component, Provider source, int id) {
    this.id = id;
    this.source = source;
  }

  @Override
  public final Object get() {
    switch (id) {
      case 0:
        return new LocalDataSourceImpl((AppDatabase) source.get());
      case 1:
        {
          PrefsStore store = (PrefsStore) source.get();
          // Provided values must not be null, so a null from the source fails here instead of
          // reaching the consumer.
          if (store == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
          }
          return store;
        }
      default:
        {
          LocalDataSourceImpl dataSource = (LocalDataSourceImpl) source.get();
          if (dataSource == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
          }
          return dataSource;
        }
    }
  }

  /**
   * The one-argument form fixes id 0, so get builds a new LocalDataSourceImpl on each call.
   */
  public RepositoryProvider(Provider source) {
    id = 0;
    this.source = source;
  }
}
