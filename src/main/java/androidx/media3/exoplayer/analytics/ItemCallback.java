package androidx.media3.exoplayer.analytics;

/**
 * The app's R8-merged consumer/action lambdas that capture an owner and one item; the kind picks the body.
 */
public final class ItemCallback implements io.reactivex.rxjava3.functions.Consumer, io.reactivex.rxjava3.functions.Action {

    public final Object owner;
    public final int kind;
    public final Object item;

    public ItemCallback(Object owner, int kind, Object item) {
        this.owner = owner;
        this.kind = kind;
        this.item = item;
    }

    /** Consumer role (onSuccess of a Single). */
    @Override
    public final void accept(Object value) {
        switch (kind) {
            case 12: {
                // Answer of "no movies stored for this category?": fetch them from the panel, or
                // read the stored ones.
                com.garnorio.lionplus.ui.movies.MoviesViewModel vm = (com.garnorio.lionplus.ui.movies.MoviesViewModel) owner;
                String categoryId = (String) item;
                if (((Boolean) value).booleanValue()) {
                    vm.setLoading(true);
                    new Thread(new com.garnorio.lionplus.ui.movies.MoviesLoadTask(vm, categoryId, 0)).start();
                } else {
                    vm.requestMoviesByCategory(categoryId);
                }
                break;
            }
            default:
                break;
        }
    }

    /** Action role (Completable.fromAction). */
    @Override
    public final void run() {
        switch (kind) {
            case 14: {
                // LocalDataSourceImpl.favouriteLiveStream: put the channel at the top of the live
                // history (its older entry is replaced; reads are newest first).
                app.repository.LocalDataSourceImpl source = (app.repository.LocalDataSourceImpl) owner;
                app.overlay.LiveCategoryDao liveCategoryDao = source.database.liveCategoryDao();
                com.garnorio.lionplus.data.model.LiveStreamHistory entry = new com.garnorio.lionplus.data.model.LiveStreamHistory(
                        (com.garnorio.lionplus.data.model.LiveStream) item, System.currentTimeMillis());
                androidx.room.util.DBUtil.performBlocking(liveCategoryDao.database, false, true, new app.overlay.DaoWriteTask(liveCategoryDao, 4, entry));
                break;
            }
            default:
                break;
        }
    }
}
