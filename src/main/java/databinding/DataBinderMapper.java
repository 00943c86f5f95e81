package databinding;

import android.view.View;

import com.nova.plus.R;

/**
 * Picks the binding class of an inflated layout, as the generated data-binding mapper does.
 * Layouts with no binding class give null.
 */
public final class DataBinderMapper {

    public static Object getDataBinder(View root, int layoutId) {
        if (layoutId == R.layout.activity_intro) {
            return new ActivityIntroBinding(root);
        }
        if (layoutId == R.layout.activity_movies) {
            return new ActivityMoviesBinding(root);
        }
        if (layoutId == R.layout.activity_settings) {
            return new ActivitySettingsBinding(root);
        }
        return null;
    }
}
