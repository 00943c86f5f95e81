/*
 * Runs one data load chosen by type: type 0 hands the repository's "packages" parameters to the
 * native categories loader, type 1 hands "channels" to the native channels loader, and any other
 * value refreshes the EPG. The EPG path reuses stored programs when the configured URL matches the
 * saved one and no refresh is due. Otherwise it downloads and parses the guide, saves it with its
 * URL and refresh mark, and groups it in the model. Outcomes go to the model's loading LiveData
 * through postValue, since shown callers start this on a new Thread.
 */
package com.garnorio.lionplus.ui.live;

import androidx.lifecycle.MutableLiveData;

import com.garnorio.lionplus.data.model.epg.EpgProgram;
import com.garnorio.lionplus.utils.NativeConfig;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.zip.GZIPInputStream;
import java.util.zip.InflaterInputStream;

import repository.AppContainer;
import epg.EpgParser;

public final class DataLoader implements Runnable {
    public final LiveViewModel model;
    /**
     * Selects the branch in run: 0 is categories, 1 is channels, anything else is EPG.
     */
    public final int type;

    public DataLoader(LiveViewModel epgViewModel, int type) {
        this.type = type;
        this.model = epgViewModel;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0: {
                LiveViewModel vm = this.model;
                vm.loadLiveCategoriesData(vm.repository.buildRequestParams("packages").toString());
                return;
            }
            case 1: {
                LiveViewModel _vm = this.model;
                _vm.loadLiveData(_vm.repository.buildRequestParams("channels").toString());
                return;
            }
            default:
                LiveViewModel viewModel = this.model;
                MutableLiveData<Boolean> loading = viewModel.loading;
                String epgUrl = NativeConfig.getInstance().getEpgUrl();
                AppContainer conta = viewModel.repository;
                // getEpgUrl must return non-null here, because equals is called on it outside the
                // try block.
                boolean sameUrl = epgUrl.equals(conta.preferences.getSavedEpgUrl());
                boolean epgExpired = conta.preferences.isRefreshDue("all", "epg_data");
                // Reuse the stored programs while the EPG source is unchanged and still fresh
                if (sameUrl && !epgExpired) {
                    List<EpgProgram> cachedPrograms = conta.localSource.getAllHistory();
                    // An empty store falls through to a download, even when the URL matches and
                    // the data is fresh.
                    if (!cachedPrograms.isEmpty()) {
                        viewModel.groupEpgByChannel(cachedPrograms);
                        // On the EPG path true is posted once programs are available, and every
                        // failure path below posts false.
                        loading.postValue(true);
                        return;
                    }
                }

                HttpURLConnection connection = null;
                try {
                    connection = (HttpURLConnection) new URL(epgUrl).openConnection();
                    // Allows 15 s to connect and 60 s per read; a timeout throws into the catch,
                    // which posts false.
                    connection.setConnectTimeout(15000);
                    connection.setReadTimeout(60000);
                    connection.setRequestProperty("Accept-Encoding", "gzip, deflate");
                    connection.connect();

                    if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                        loading.postValue(false);
                        return;
                    }

                    InputStream inputStream = connection.getInputStream();
                    String contentEncoding = connection.getContentEncoding();
                    // A gzip or deflate body is unwrapped, and the comparison ignores case.
                    if ("gzip".equalsIgnoreCase(contentEncoding)) {
                        inputStream = new GZIPInputStream(inputStream);
                    } else if ("deflate".equalsIgnoreCase(contentEncoding)) {
                        inputStream = new InflaterInputStream(inputStream);
                    }

                    List<EpgProgram> programs = EpgParser.parse(inputStream);

                    // Programs, URL and refresh mark are written only for a non-empty parse, so an
                    // empty feed leaves the previous cache and its timestamp as they were.
                    if (!programs.isEmpty()) {
                        conta.saveEpgPrograms(programs);
                        conta.saveEpgUrl(epgUrl);
                        conta.markUpdated("all", "epg_data");
                        viewModel.groupEpgByChannel(programs);
                    }
                    loading.postValue(!programs.isEmpty());
                } catch (Exception e) {
                    loading.postValue(false);
                } finally {
                    if (connection != null) connection.disconnect();
                }
        }
    }
}
