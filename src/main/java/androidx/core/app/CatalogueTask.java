package androidx.core.app;

/**
 * The app's R8-merged Runnable lambdas; the kind picks the body (each area adds its own kinds).
 */
public final class CatalogueTask implements Runnable {

    public final int kind;
    public final Object target;

    public CatalogueTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 22: {
                // LocalDataSourceImpl.clearAllInTransaction: empty the six catalogue tables, each
                // through its own DAO (movie and series categories, movies, series, live categories, channels).
                com.garnorio.lionplus.data.local.db.AppDatabase db = ((app.repository.LocalDataSourceImpl) target).database;
                androidx.room.util.DBUtil.performBlocking(db.movieDao().database, false, true, new persistence.QueryFunction(10));
                androidx.room.util.DBUtil.performBlocking(db.categoryDao().database, false, true, new persistence.QueryFunction(14));
                androidx.room.util.DBUtil.performBlocking(db.seriesEpisodeDao().database, false, true, new persistence.QueryFunction(19));
                androidx.room.util.DBUtil.performBlocking(db.channelDao().database, false, true, new persistence.QueryFunction(20));
                androidx.room.util.DBUtil.performBlocking(db.watchHistoryDao().database, false, true, new persistence.QueryFunction(23));
                androidx.room.util.DBUtil.performBlocking(db.liveDao().database, false, true, new persistence.QueryFunction(26));
                break;
            }
            case 8: {
                // Movie category order saved: reload the categories in their new order.
                ((com.garnorio.lionplus.ui.movies.MoviesBaseFragment) target).viewModel.requestMovieCategories();
                break;
            }
            case 9: {
                // Fetch the movie categories from the panel; the answer comes back through
                // onMovieCategoriesDataReceived.
                com.garnorio.lionplus.ui.movies.MoviesViewModel vm = (com.garnorio.lionplus.ui.movies.MoviesViewModel) target;
                org.json.JSONObject params = vm.repository.getAuthParams();
                try {
                    params.put("mode", "movie_categories");
                } catch (org.json.JSONException e) {
                    e.printStackTrace();
                }
                vm.loadMovieCategoriesData(params.toString());
                break;
            }
            case 10:
                // After a saved category order: reload the categories so the new order shows
                ((com.garnorio.lionplus.ui.series.BaseSeriesFragment) target).viewModel.loadCategories();
                break;
            case 11: {
                // Series categories from the panel; the answer comes back in onSeriesCategoriesDataReceived
                com.garnorio.lionplus.ui.series.SeriesViewModel vm = (com.garnorio.lionplus.ui.series.SeriesViewModel) target;
                org.json.JSONObject request = vm.repository.getAuthParams();
                try {
                    request.put("mode", "series_categories");
                } catch (org.json.JSONException e) {
                    e.printStackTrace();
                }
                vm.loadSeriesCategoriesData(request.toString());
                break;
            }
            default:
                break;
        }
    }
}
