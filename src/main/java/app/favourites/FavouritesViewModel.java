/*
 * Holds the favourites as LiveData and starts loading them from the repository's local source as
 * soon as it is built. The load runs on the RxJava io scheduler and delivers its result on the
 * main scheduler. FavouritesCallback instances then publish the list or clear the loading state.
 */
package app.favourites;

import androidx.lifecycle.MutableLiveData;

import repository.AppContainer;

import errors.ErrorHelper;

import providers.ViewModelFactoryBase;

import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver;

import io.reactivex.rxjava3.internal.operators.single.SingleObserveOn;

import io.reactivex.rxjava3.schedulers.Schedulers;

import io.reactivex.rxjava3.core.Scheduler;

import base.BaseViewModel;

public final class FavouritesViewModel extends BaseViewModel {

    public final MutableLiveData favourites;

    public FavouritesViewModel(AppContainer appContainer, ViewModelFactoryBase viewModelFactoryBase) {
        super(appContainer, viewModelFactoryBase);
        this.favourites = new MutableLiveData();
        // Loading starts in the constructor, so observers attached later receive the value once it
        // arrives.
        loadFavourites();
    }

    public final void loadFavourites() {
        io.reactivex.rxjava3.core.Single rxLiveDataObservable = repository.localSource.observeAllItemSettings();
        // The query is moved to the io scheduler so it does not run on the main thread.
        io.reactivex.rxjava3.core.Single rxSubscribeObservable = rxLiveDataObservable.subscribeOn(Schedulers.io());
        Scheduler rxAwaitConverter = ViewModelFactoryBase.mainScheduler();
        FavouritesCallback rxSuccessEvent = new FavouritesCallback(this, 0);
        FavouritesCallback rxErrorEvent = new FavouritesCallback(this, 1);
        // The success callback (type 0) and the error callback (type 1) are combined into one
        // observer that can be disposed.
        ConsumerSingleObserver disposable = new ConsumerSingleObserver(rxSuccessEvent, 1, rxErrorEvent);
        try {
            // The observe-on wrapper switches delivery to the main scheduler, which setValue on
            // MutableLiveData requires.
            rxSubscribeObservable.subscribe(new SingleObserveOn.ObserveOnSingleObserver(disposable, rxAwaitConverter));
        } catch (NullPointerException exception) {
            throw exception;
        } catch (Throwable throwable) {
            throw ErrorHelper.wrap(throwable, "subscribeActual failed", throwable);
        }
        // The observer is kept in the inherited disposables collection rather than discarded.
        disposables.add(disposable);
    }
}
