package search;

import androidx.appcompat.widget.SearchView;

import com.garnorio.lionplus.ui.movies.MoviesBaseFragment;
import com.garnorio.lionplus.ui.movies.MoviesLoadTask;
import com.garnorio.lionplus.ui.movies.MoviesViewModel;
import com.garnorio.lionplus.ui.series.BaseSeriesFragment;

import androidx.fragment.app.Fragment;

/**
 * Search box of the movie (kind 3) and series (kind 5) screens: a query asks the panel for
 * matching titles; an empty query shows the selected category again.
 */
public final class SearchQueryListener implements SearchView.OnQueryTextListener {
    public final int kind;
    public final Fragment fragment;

    public SearchQueryListener(int kind, Fragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        String q = query == null ? "" : query.trim();
        switch (kind) {
            case 3: {
                MoviesBaseFragment f = (MoviesBaseFragment) fragment;
                if (q.isEmpty()) {
                    if (f.selectedCategory != null) {
                        f.loadCategory(f.selectedCategory);
                    }
                } else {
                    // The search goes to the panel on its own thread; the answer comes back
                    // through onMoviesDataReceived.
                    MoviesViewModel vm = f.viewModel;
                    vm.setLoading(true);
                    new Thread(new MoviesLoadTask(vm, q, 1)).start();
                }
                // Closing the keyboard leaves the results in view.
                f.searchView.clearFocus();
                return true;
            }
            default: {
                BaseSeriesFragment f = (BaseSeriesFragment) fragment;
                if (q.isEmpty()) {
                    if (f.selectedCategory != null) {
                        f.loadCategory(f.selectedCategory);
                    }
                } else {
                    f.viewModel.search(q);
                }
                f.searchView.clearFocus();
                return true;
            }
        }
    }
}
