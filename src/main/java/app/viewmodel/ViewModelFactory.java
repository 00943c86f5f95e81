/*
 * Builds screen view models on request. create tests the requested class against a fixed sequence
 * of known view model types and constructs the first match. Every match gets a new instance, built
 * from the same AppContainer and parent factory passed in at construction. A class that matches
 * none of the checks raises an exception instead of returning null.
 */
package app.viewmodel;

import search.SearchViewModel;

import androidx.lifecycle.ViewModel;

import app.favourites.FavouritesViewModel;

import profile.ProfileViewModel;

import favorites.FavoritesViewModel;

import com.garnorio.lionplus.ui.home.HomeViewModel;
import com.garnorio.lionplus.ui.intro.IntroViewModel;
import com.garnorio.lionplus.ui.live.LiveViewModel;
import com.garnorio.lionplus.ui.movie_info.MovieInfoViewModel;
import com.garnorio.lionplus.ui.movies.MoviesViewModel;
import com.garnorio.lionplus.ui.series.SeriesViewModel;
import com.garnorio.lionplus.ui.series_info.SeriesInfoViewModel;

import download.DownloadViewModel;

import history.HistoryViewModel;

import repository.AppContainer;

import providers.ViewModelFactoryBase;

import channel.ChannelViewModel;

import catalog.CatalogViewModel;

import settings.SettingsViewModel;

public final class ViewModelFactory extends ViewModelFactoryBase {

    /**
     * Every view model this factory creates receives this same container instance, so they share
     * whatever it holds.
     */
    public final AppContainer appContainer;
    /**
     * Passed unchanged to each created view model; this factory never calls it itself.
     */
    public final ViewModelFactoryBase parentFactory;

    public ViewModelFactory(AppContainer appContainer, ViewModelFactoryBase parentFactory) {
        super(3);
        this.appContainer = appContainer;
        this.parentFactory = parentFactory;
    }

    @Override
    public final ViewModel create(Class modelClass) {
        // The check reads in the requested-type direction: it passes when the listed class equals
        // modelClass or is a subtype of it. Asking for a broad supertype such as ViewModel.class
        // therefore matches here first and yields an IntroViewModel, so the order of these checks
        // decides the result for supertypes.
        if (modelClass.isAssignableFrom(IntroViewModel.class)) {
            return new IntroViewModel(appContainer, parentFactory);
        }
        if (modelClass.isAssignableFrom(HomeViewModel.class)) {
            return new HomeViewModel(appContainer, parentFactory);
        }
        if (modelClass.isAssignableFrom(MoviesViewModel.class)) {
            return new MoviesViewModel(appContainer, parentFactory);
        }
        if (modelClass.isAssignableFrom(MovieInfoViewModel.class)) {
            return new MovieInfoViewModel(appContainer, parentFactory);
        }
        if (modelClass.isAssignableFrom(SeriesViewModel.class)) {
            return new SeriesViewModel(appContainer, parentFactory);
        }
        if (modelClass.isAssignableFrom(SeriesInfoViewModel.class)) {
            return new SeriesInfoViewModel(appContainer, parentFactory);
        }
        if (modelClass.isAssignableFrom(CatalogViewModel.class)) {
            return new CatalogViewModel(appContainer, parentFactory);
        }
        if (modelClass.isAssignableFrom(SearchViewModel.class)) {
            return new SearchViewModel(appContainer, parentFactory);
        }
        if (modelClass.isAssignableFrom(ProfileViewModel.class)) {
            return new ProfileViewModel(appContainer, parentFactory);
        }
        // FavoritesViewModel here and FavouritesViewModel further down are distinct types imported
        // from different packages, and each needs its own branch.
        if (modelClass.isAssignableFrom(FavoritesViewModel.class)) {
            return new FavoritesViewModel(appContainer, parentFactory);
        }
        if (modelClass.isAssignableFrom(SettingsViewModel.class)) {
            return new SettingsViewModel(appContainer, parentFactory);
        }
        if (modelClass.isAssignableFrom(LiveViewModel.class)) {
            return new LiveViewModel(appContainer, parentFactory);
        }
        if (modelClass.isAssignableFrom(DownloadViewModel.class)) {
            return new DownloadViewModel(appContainer, parentFactory);
        }
        if (modelClass.isAssignableFrom(HistoryViewModel.class)) {
            return new HistoryViewModel(appContainer, parentFactory);
        }
        if (modelClass.isAssignableFrom(FavouritesViewModel.class)) {
            return new FavouritesViewModel(appContainer, parentFactory);
        }
        if (modelClass.isAssignableFrom(ChannelViewModel.class)) {
            return new ChannelViewModel(appContainer, parentFactory);
        }
        // Reached only when no branch matched, for example for a view model type not listed above.
        // getName puts the fully qualified class name into the message.
        throw new IllegalArgumentException("Unknown ViewModel class: " + modelClass.getName());
    }
}
