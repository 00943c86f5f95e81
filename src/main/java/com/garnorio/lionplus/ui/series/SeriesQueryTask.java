/*
 * Builds a series request on run: it starts from the repository's auth parameters, adds the mode
 * together with a category id for kind 0 or search text for any other kind, and passes the JSON
 * string to loadSeriesData. The query field holds the category id or the search text, depending on
 * kind.
 */
package com.garnorio.lionplus.ui.series;

import org.json.JSONException;
import org.json.JSONObject;

public final class SeriesQueryTask implements Runnable {
    public final String query;
    public final SeriesViewModel viewModel;
    public final int kind;
    public SeriesQueryTask (SeriesViewModel viewModel, String query,int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.query = query;
    }
    @Override
    public final void run() {
        switch (kind){
            case 0:
            {
                String catId = query;
                SeriesViewModel vm = viewModel;
                // Each run takes a fresh auth-parameter object and adds the request keys to it.
                JSONObject postData = vm.repository.getAuthParams();
                try {
                    postData.put("mode", "series_list");
                    postData.put("catid", catId);
                } catch (JSONException e) { e.printStackTrace(); }

                vm.loadSeriesData(postData.toString());
            }
                return;
            default:
            {
                String searchText = query;
                SeriesViewModel vm = viewModel;
                JSONObject postData = vm.repository.getAuthParams();
                try {
                    postData.put("search", searchText);
                    postData.put("mode", "search_series");
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                vm.loadSeriesData(postData.toString());
            }
            break;

            }
           }
    }
