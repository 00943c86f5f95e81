package databinding;

import android.view.View;
import android.widget.Toolbar;

import com.nova.plus.R;

/**
 * The binding of the Intro activity's layout: its root and the views the activity reads.
 */
public class ActivityIntroBinding {
    public final View root;
    public final Toolbar toolbar;

    public ActivityIntroBinding(View root) {
        this.root = root;
        this.toolbar = (Toolbar) root.findViewById(R.id.toolbar);
    }
}
