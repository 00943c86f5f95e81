/*
 * Parses a JSON string describing a series into a SeriesInfoResponse and publishes it twice: into
 * seriesInfoState for data binding and through responseLiveData. Every path through
 * onSeriesInfoDataReceived ends in setLoading(false), whether the text is accepted, rejected or
 * fails to parse.
 */
package com.garnorio.lionplus.ui.series_info;

import com.google.gson.Gson;

import androidx.lifecycle.MutableLiveData;

import androidx.databinding.ObservableField;
import androidx.databinding.PropertyChangeRegistry;

import com.google.gson.reflect.TypeToken;
import com.garnorio.lionplus.data.model.series.SeriesInfoResponse;

import repository.AppContainer;

import providers.ViewModelFactoryBase;

import base.BaseViewModel;

public class SeriesInfoViewModel extends BaseViewModel {
    public SeriesInfoViewModel(AppContainer container, ViewModelFactoryBase factory) {
        super(container, factory);
    }

    /**
     * Holds the last parsed SeriesInfoResponse; changes are pushed to its callbacks by hand in
     * onSeriesInfoDataReceived.
     */
    public final ObservableField seriesInfoState = new ObservableField();
    public final MutableLiveData responseLiveData = new MutableLiveData();

    public native void loadSeriesInfoData(String seriesInfoData);

    public void onSeriesInfoDataReceived(String seriesInfoData) {
        try {
            // Text is dropped without parsing when it is empty, exactly "Null", or not wrapped in
            // braces; for example "[1]" is rejected. A null argument throws at isEmpty and ends in
            // the catch block.
            if (!seriesInfoData.isEmpty() && !seriesInfoData.equals("Null") &&
                    seriesInfoData.startsWith("{") && seriesInfoData.endsWith("}")) {
                // Malformed JSON inside the braces makes Gson throw, which the catch turns into
                // setLoading(false) with no value published.
                SeriesInfoResponse info = new Gson().fromJson(seriesInfoData, TypeToken.get(SeriesInfoResponse.class));
                // Store the new value and notify the registered callbacks only when it changed
                ObservableField state = seriesInfoState;
                // Compares references, not contents, so a freshly parsed object counts as a change
                // and notifies callbacks even when its data equals the previous one.
                if (info != state.mValue) {
                    state.mValue = info;
                    PropertyChangeRegistry callbacks;
                    // mCallbacks is read while holding the state's monitor, but the callback runs outside
                    // it.
                    synchronized (state) {
                        callbacks = state.mCallbacks;
                    }
                    if (callbacks != null) {
                        callbacks.notifyCallbacks(state, 0);
                    }
                }
                // postValue may be called from any thread; LiveData delivers the value on the main
                // thread.
                responseLiveData.postValue(info);
                setLoading(false);
            } else {
                setLoading(false);
            }
        } catch (Exception e) {
            if (e.getMessage() != null)
                e.getMessage();
            setLoading(false);
        }
    }
}
