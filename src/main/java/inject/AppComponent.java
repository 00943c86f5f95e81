package inject;

import android.app.Application;

import app.prefs.PrefsStore;
import app.prefs.SharedPrefsStore;
import app.repository.LocalDataSource;
import app.repository.RepositoryProvider;
import app.session.SessionAdapter;
import app.viewmodel.ViewModelFactory;

import collect.ClassMap;

import com.garnorio.lionplus.data.local.db.AppDatabase;
import com.garnorio.lionplus.ui.home.HomeActivity;
import com.garnorio.lionplus.ui.intro.IntroActivity;
import com.garnorio.lionplus.ui.live.LiveActivity;
import com.garnorio.lionplus.ui.movie_info.MovieInfoActivity;
import com.garnorio.lionplus.ui.movies.MoviesActivity;
import com.garnorio.lionplus.ui.series.SeriesActivity;
import com.garnorio.lionplus.ui.series_info.SeriesInfoActivity;
import com.garnorio.lionplus.ui.settings.SettingsActivity;
import com.garnorio.lionplus.ui.vod_exo.VodActivity;
import com.garnorio.lionplus.ui.youtube.YouTubePlayerActivity;

import component.ComponentHolder;

import dagger.android.AndroidInjector;
import dagger.internal.Provider;

import di.ActivityInjectorBuilder;
import di.SingletonProvider;

import providers.ViewModelFactoryBase;

import repository.AppContainer;

/**
 * The application's object graph: database, preferences, local data source, data manager and the
 * ViewModelFactory, each built once; plus the activity and fragment injectors.
 */
public final class AppComponent {
    // Name of the SharedPreferences file that holds the account and the refresh times.
    public static final String PREFS_NAME = "app_prefs";
    // SessionAdapter kinds: 21 dispatches by class; any other kind is the fragment members injector.
    public static final int KIND_DISPATCHING = 21;
    public static final int KIND_FRAGMENT = 22;

    public final Provider databaseProvider;
    public final Provider prefsProvider;
    public final Provider localDataSourceImplProvider;
    public final Provider localDataSourceProvider;
    public final Provider appContainerProvider;
    public final Provider viewModelFactoryProvider;
    public final ClassMap injectorFactories;
    public final AndroidInjector activityInjector;
    public final AndroidInjector fragmentInjector;

    public AppComponent(final Application application) {
        databaseProvider = new SingletonProvider(() -> AppDatabase.getInstance(application));
        Provider sharedPrefs = new SingletonProvider(() -> new SharedPrefsStore(application, PREFS_NAME));
        // The module methods: id 1 provides the prefs, id 0 builds the data source, id 2 binds it.
        prefsProvider = new RepositoryProvider(this, sharedPrefs, 1);
        localDataSourceImplProvider = new SingletonProvider(new RepositoryProvider(this, databaseProvider, 0));
        localDataSourceProvider = new RepositoryProvider(this, localDataSourceImplProvider, 2);
        appContainerProvider = new SingletonProvider(() -> new AppContainer(
                (PrefsStore) prefsProvider.get(), (LocalDataSource) localDataSourceProvider.get()));
        // The second argument is the scheduler provider every view model receives (class id 0).
        viewModelFactoryProvider = new SingletonProvider(() -> new ViewModelFactory(
                (AppContainer) appContainerProvider.get(), new ViewModelFactoryBase(0)));

        injectorFactories = new ClassMap();
        Class[] activities = {
                IntroActivity.class, HomeActivity.class, LiveActivity.class, MoviesActivity.class,
                MovieInfoActivity.class, SeriesActivity.class, SeriesInfoActivity.class,
                SettingsActivity.class, VodActivity.class, YouTubePlayerActivity.class
        };
        for (Class activity : activities) {
            // A fresh builder per injection, as a subcomponent factory gives.
            injectorFactories.put(activity, (Provider) () -> new ActivityInjectorBuilder(this));
        }
        activityInjector = new SessionAdapter(KIND_DISPATCHING, injectorFactories);
        fragmentInjector = new SessionAdapter(KIND_FRAGMENT, new ComponentHolder(this));
    }
}
