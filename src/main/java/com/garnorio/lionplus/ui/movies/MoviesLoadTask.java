/*
 * Builds a movie request when run and hands it to the view model: variant 0 asks for one
 * category's list, any other variant runs a search. Both start from the repository's auth
 * parameters and add a mode plus the query.
 */
package com.garnorio.lionplus.ui.movies;

import org.json.JSONException;
import org.json.JSONObject;

public final class MoviesLoadTask implements Runnable {
    public final int variant;
    public final MoviesViewModel viewModel;
    /**
     * Holds the category id for variant 0 and the search text otherwise.
     */
    public final String query;

    public MoviesLoadTask(MoviesViewModel moviesViewModel, String str, int i) {
        this.variant = i;
        this.viewModel = moviesViewModel;
        this.query = str;
    }

    @Override
    public final void run() {
        switch (this.variant) {
            case 0:
                String catId = this.query;
                MoviesViewModel viewModel = this.viewModel;
                JSONObject authParams = viewModel.repository.getAuthParams();
                try {
                    authParams.put("mode", "movies_list");
                    authParams.put("catid", catId);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                viewModel.loadMoviesData(authParams.toString());
                return;
            default:
                String query = this.query;
                MoviesViewModel viewModel2 = this.viewModel;
                JSONObject authParams2 = viewModel2.repository.getAuthParams();
                try {
                    authParams2.put("search", query);
                    authParams2.put("mode", "search_movies");
                } catch (JSONException e2) {
                    e2.printStackTrace();
                }
                viewModel2.loadMoviesData(authParams2.toString());
                return;
        }
    }
}
