package com.garnorio.lionplus.ui.movie_info;

import androidx.lifecycle.MutableLiveData;

import com.garnorio.lionplus.data.model.ItemSettings;
import com.garnorio.lionplus.data.model.Movie;
import com.garnorio.lionplus.data.model.WatchHistory;

import java.util.List;

import base.BaseViewModel;
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver;
import io.reactivex.rxjava3.internal.operators.single.SingleObserveOn;
import providers.ViewModelFactoryBase;
import repository.AppContainer;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Movie info screen: reads one stored movie by id and records a play in continue watching.
 */
public class MovieInfoViewModel extends BaseViewModel {

    /** The shown movie (a Movie), set on the main thread. */
    public final MutableLiveData movie = new MutableLiveData();

    public MovieInfoViewModel(AppContainer appContainer, ViewModelFactoryBase schedulers) {
        super(appContainer, schedulers);
    }

    public final void loadMovie(String id) {
        setLoading(true);
        // Stored movies by id, read on a worker thread, delivered on the main thread.
        ConsumerSingleObserver observer = new ConsumerSingleObserver((io.reactivex.rxjava3.functions.Consumer) result -> {
            List list = (List) result;
            if (list != null && !list.isEmpty()) {
                movie.setValue(list.get(0));
            }
            setLoading(false);
        }, 1, (io.reactivex.rxjava3.functions.Consumer) error -> setLoading(false));
        repository.localSource.observeMovieHistory(id).subscribeOn(Schedulers.io())
                .subscribe(new SingleObserveOn.ObserveOnSingleObserver(observer, ViewModelFactoryBase.mainScheduler()));
        disposables.add(observer);
    }

    /** Puts the movie at the top of continue watching (the "-2" category). */
    public final void recordPlay(Movie m) {
        WatchHistory history = new WatchHistory(m.getId(), "item_group_movie_stream", m.getName(), m.getCategoryId(),
                m.getStreamIcon(), m.getBackdrop(), m.getRating(), m.getGenre());
        history.setLastWatchedTimestamp(System.currentTimeMillis());
        new Thread(() -> repository.insertWatchHistory(history)).start();
    }

    /** Toggles the movie's favourite mark (listed by the favourites screen); done gets the new state on the main thread. */
    public final void toggleFavourite(String id, io.reactivex.rxjava3.functions.Consumer done) {
        new Thread(() -> {
            boolean favourite = !Boolean.TRUE.equals(repository.localSource.isMovieFavourite(id));
            repository.localSource.saveItemSettings(new ItemSettings(id, "item_group_movie_stream", "item_type_favourite",
                    favourite ? "item_action_true" : "item_action_false"));
            new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> done.accept(favourite));
        }).start();
    }
}
