package display;

import android.app.Activity;
import android.util.DisplayMetrics;

/**
 * Column counts of the poster grids, from the screen width.
 */
public final class ScreenUtils {
    private ScreenUtils() {
    }

    /**
     * withCategoryList: the grid shares the screen with a category list (movies, series), so
     * fewer columns fit than in the full-width favourites grid. At least two columns.
     */
    public static int getColumnCount(Activity activity, boolean withCategoryList) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        float widthDp = metrics.widthPixels / metrics.density;
        // About 140 dp per poster; a category list takes about a third of the width.
        float gridDp = withCategoryList ? widthDp * 2 / 3 : widthDp;
        return Math.max(2, (int) (gridDp / 140));
    }
}
