package androidx.media3.common;

/**
 * The app's R8-merged Runnable lambdas that capture an owner and one item; the kind picks the body.
 */
public final class ItemTask implements Runnable {

    public final Object owner;
    public final int kind;
    public final Object item;

    public ItemTask(Object owner, int kind, Object item) {
        this.owner = owner;
        this.kind = kind;
        this.item = item;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 25: {
                // LocalDataSourceImpl.replaceAll: the new EPG replaces the stored one (inside the
                // caller's transaction): delete every programme, then insert the list.
                app.repository.LocalDataSourceImpl source = (app.repository.LocalDataSourceImpl) owner;
                app.overlay.HistoryDao historyDao = source.database.historyDao();
                androidx.room.util.DBUtil.performBlocking(historyDao.database, false, true, new persistence.QueryFunction(6));
                androidx.room.util.DBUtil.performBlocking(historyDao.database, false, true, new app.overlay.DaoWriteTask(historyDao, 0, item));
                break;
            }
            case 12: {
                // Remove a movie from continue watching, then reload the "-2" list
                // (MoviesViewModelCallback.run) on the main thread.
                com.garnorio.lionplus.ui.movies.MoviesViewModel vm = ((com.garnorio.lionplus.ui.movies.MoviesBaseFragment) owner).viewModel;
                String movieId = ((com.garnorio.lionplus.data.model.Movie) item).getId();
                vm.setLoading(true);
                new Thread(() -> {
                    vm.repository.localSource.deleteWatchHistory(movieId, "item_group_movie_stream");
                    new android.os.Handler(android.os.Looper.getMainLooper())
                            .post(() -> new com.garnorio.lionplus.ui.movies.MoviesViewModelCallback(vm, 8).run());
                }).start();
                break;
            }
            case 13: {
                // Remove a series from continue watching: its history row goes off the main thread,
                // then SeriesCallback.run reloads the "-2" list on the main thread
                com.garnorio.lionplus.ui.series.SeriesViewModel vm = ((com.garnorio.lionplus.ui.series.BaseSeriesFragment) owner).viewModel;
                String seriesId = ((com.garnorio.lionplus.data.model.Series) item).getId();
                new Thread(() -> {
                    vm.repository.localSource.deleteWatchHistory(seriesId, "item_group_series_stream");
                    app.threading.MainExecutor.getInstance().post(new com.garnorio.lionplus.ui.series.SeriesCallback(vm, 13)::run);
                }).start();
                break;
            }
            default:
                break;
        }
    }
}
