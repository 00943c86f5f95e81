/*
 * Holds live TV state as LiveData and drives its loading. The on...Received callbacks take JSON
 * strings, check their outer brackets, parse them with Gson, store them through the repository and
 * record the refresh time. Storing streams leads to loadCategories, which either downloads
 * categories or, through LiveResultHandler, loads initial streams. Local loads subscribe on the io
 * scheduler, deliver to LiveResultHandler kinds on the main scheduler and keep their observers in
 * disposables. EPG programs are grouped once into a per-channel map that getEpgForChannel reads.
 */
package com.garnorio.lionplus.ui.live;

import io.reactivex.rxjava3.core.Observable;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.rxjava3.core.Single;
import com.google.gson.reflect.TypeToken;
import com.garnorio.lionplus.data.model.LiveCategory;
import com.garnorio.lionplus.data.model.LiveStream;
import com.garnorio.lionplus.data.model.epg.EpgProgram;
import com.garnorio.lionplus.data.model.epg.LiveShortEpgResponse;
import com.garnorio.lionplus.utils.NativeConfig;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import io.reactivex.rxjava3.schedulers.Schedulers;
import base.BaseViewModel;
import repository.AppContainer;
import errors.ErrorHelper;
import handlers.ErrorConsumer;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver;
import io.reactivex.rxjava3.internal.observers.LambdaObserver;
import io.reactivex.rxjava3.internal.operators.single.SingleObserveOn;
import providers.ViewModelFactoryBase;
import io.reactivex.rxjava3.core.Scheduler;

/**
 * ViewModel for live streams, live categories and their EPG data.
 */
public class LiveViewModel extends BaseViewModel {

    /**
     * Starts false; every load path here and in DataLoader writes it, so it reflects whichever
     * step ran last.
     */
    public final MutableLiveData<Boolean> loading = new MutableLiveData<>(false);
    /**
     * Null until groupEpgByChannel runs, which replaces the whole map each time.
     */
    public HashMap<String, List<EpgProgram>> epgByChannel = null;
    public String categoryId = null;
    public final MutableLiveData<List<LiveStream>> initialStreams = new MutableLiveData<>();
    public final MutableLiveData<List<LiveStream>> liveStreams = new MutableLiveData<>();
    public final MutableLiveData<LiveShortEpgResponse> epgResponse = new MutableLiveData<>();

    public LiveViewModel(AppContainer appContainer, ViewModelFactoryBase schedulerProvider) {
        super(appContainer, schedulerProvider);
    }

    /**
     * Implemented natively; DataLoader passes in the repository's request parameters as a string.
     */
    public native void loadLiveCategoriesData(String data);
    public native void loadLiveData(String data);
    public void onLiveCategoriesDataReceived(String data) {
        // data must not be null, since only JsonSyntaxException is caught.
        try {
            // Only a bracketed JSON array passes; an empty string, the literal Null or anything
            // else clears loading. Example: "[]" passes, saves an empty category list, marks it
            // updated and still calls loadInitialStreams.
            if (data.isEmpty() || data.equals("Null") || !data.startsWith("[") || !data.endsWith("]")) {
                setLoading(false);
                return;
            }
            Type listType = new TypeToken<ArrayList<LiveCategory>>() {}.getType();
            List<LiveCategory> modelList = (List<LiveCategory>) (new Gson()).fromJson(data, listType);
            if (modelList != null) {
                repository.saveLiveCategories(modelList);
                // Each category contributes an [id, name] pair to the item group
                // "item_group_live_category".
                List<String[]> strings = new ArrayList<>();
                for (LiveCategory category : modelList) {
                    strings.add( new String[] {category.getId(), category.getCategoryName()});
                }
                saveItemGroup("item_group_live_category", strings);
                // The refresh mark is written only after saving, so a failed parse leaves the
                // category refresh due.
                repository.markUpdated("all", "live_categories");
                loadInitialStreams();
            }
        } catch (JsonSyntaxException e) {
            e.getMessage();
            setLoading(false);
        }
    }
    public void onLiveDataReceived(String data) {
        // Loading is raised at once and stays up through the chain, because a stored stream list
        // leads to loadCategories.
        setLoading(true);
        try {
            if (data.isEmpty() || data.equals("Null") || !data.startsWith("[") || !data.endsWith("]")) {
                setLoading(false);
                return;
            }
            Type listType = new TypeToken<ArrayList<LiveStream>>() {}.getType();
            List<LiveStream> modelList = (List<LiveStream>) (new Gson()).fromJson(data, listType);
            if (modelList != null) {
                repository.saveLiveStreams(modelList);
                repository.markUpdated("all", "live_streams");
                loadCategories();
            } else setLoading(false);
        } catch (JsonSyntaxException e) {
            e.getMessage();
            setLoading(false);
        }
    }

    public void onLiveEPGDataReceived(String data) {
        try {
            // Expects a JSON object rather than an array; postValue lets this run off the main
            // thread.
            if (data.isEmpty() || data.equals("Null") || !data.startsWith("{") || !data.endsWith("}")) {
                setLoading(false);
                return;
            }
            LiveShortEpgResponse modelList = (new Gson()).fromJson(data, TypeToken.get(LiveShortEpgResponse.class));
            epgResponse.postValue(modelList);
            setLoading(false);
        } catch (JsonSyntaxException e) {
            e.getMessage();
            setLoading(false);
        }
    }

    /**
     * Groups EPG programs by channel id, skipping programs without one.
     */
    public final void groupEpgByChannel(List<EpgProgram> programs) {
        // Programs keep their input order within each channel. Example: A(ch1), B(null), C(ch1),
        // D(ch2) gives {ch1: [A, C], ch2: [D]}, and B is dropped.
        HashMap<String, List<EpgProgram>> groupedMap = new HashMap<>();
        for (EpgProgram program : programs) {
            String channelId = program.channelId;
            if (channelId == null) continue;
            groupedMap.computeIfAbsent(channelId, k -> new ArrayList<>()).add(program);
        }
        // Assigned only after the map is fully built.
        this.epgByChannel = groupedMap;
    }

    /**
     * Returns all EPG programs for a given channel_id, or empty list if none/not loaded
     */
    public final List<EpgProgram> getEpgForChannel(String channelId) {
        if (epgByChannel == null || channelId == null || channelId.isEmpty()) {
            return Collections.emptyList();
        }
        List<EpgProgram> programs = epgByChannel.get(channelId);
        // Returns the stored list itself, so callers share it with the map; the empty fallback is
        // immutable.
        return programs != null ? programs : Collections.emptyList();
    }



    public final void loadHistory() {
        AppContainer container = repository;
        int limit = NativeConfig.getInstance().getLiveStreamHistoryLimit();
        Single history = container.localSource.observeCategoryStreamsById(limit).subscribeOn(Schedulers.io());
        Scheduler mainThread = ViewModelFactoryBase.mainScheduler();
        // Kind 2 converts history entries to streams, and ErrorConsumer(3) takes the failure path.
        ConsumerSingleObserver observer = new ConsumerSingleObserver(new LiveResultHandler(this, 2), 1, new ErrorConsumer(3));
        try {
            // A NullPointerException from subscribing propagates unchanged; any other throwable is
            // wrapped by ErrorHelper.wrap, as in the two loads below.
            history.subscribe(new SingleObserveOn.ObserveOnSingleObserver(observer, mainThread));
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            throw ErrorHelper.wrap(e, "subscribeActual failed", e);
        }
        disposables.add(observer);
    }
    public final void loadInitialStreams() {
        setLoading(true);
        Single streams = repository.localSource.observeRecentlyWatched().subscribeOn(Schedulers.io());
        Scheduler mainThread = ViewModelFactoryBase.mainScheduler();
        // Kind 4 publishes recently watched streams and opens the first category, while kind 5
        // only clears loading.
        ConsumerSingleObserver observer = new ConsumerSingleObserver(new LiveResultHandler(this, 4), 1, new LiveResultHandler(this, 5));
        try {
            streams.subscribe(new SingleObserveOn.ObserveOnSingleObserver(observer, mainThread));
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            throw ErrorHelper.wrap(e, "subscribeActual failed", e);
        }
        disposables.add(observer);
    }
    public final void loadStreamsByCategory(String categoryId) {
        // Unlike loadInitialStreams this does not raise loading first; kind 6 sets liveStreams and
        // clears it, and kind 7 only clears it.
        Single streams = repository.localSource.observeStreamsByCategory(categoryId).subscribeOn(Schedulers.io());
        Scheduler mainThread = ViewModelFactoryBase.mainScheduler();
        ConsumerSingleObserver observer = new ConsumerSingleObserver(new LiveResultHandler(this, 6), 1, new LiveResultHandler(this, 7));
        try {
            streams.subscribe(new SingleObserveOn.ObserveOnSingleObserver(observer, mainThread));
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            throw ErrorHelper.wrap(e, "subscribeActual failed", e);
        }
        disposables.add(observer);
    }

    /**
     * Loads live categories, from the network when the cache has expired or the local store is empty.
     */
    public final void loadCategories() {
        setLoading(true);
        AppContainer container = repository;
        if (container.preferences.isRefreshDue("all", "live_categories")) {
            setLoading(true);
            new Thread(new DataLoader(this, 0)).start();
        } else {
            Observable categoriesEmpty = container.localSource.observeFavouriteStreams()
                    .subscribeOn(Schedulers.io()).observeOn(ViewModelFactoryBase.mainScheduler());
            // Kind 10 gets a Boolean, where true downloads categories and false loads initial
            // streams; kind 11 reaches the default case and clears loading.
            LambdaObserver observer = new LambdaObserver(new LiveResultHandler(this, 10), new LiveResultHandler(this, 11));
            categoriesEmpty.subscribe(observer);
            disposables.add(observer);
        }

    }

}
