package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Stands in for androidx GridLayoutManager: a LinearLayoutManager with several items across.
 */
public class GridLayoutManager extends LinearLayoutManager {
    // A static default the files read and never use.
    public static final Object P = new Object();

    // mSpanCount
    public int F = 1;

    public GridLayoutManager(int spanCount) {
        this.F = Math.max(1, spanCount);
    }

    public GridLayoutManager(Context context, int spanCount) {
        this(spanCount);
    }

    // XML constructor: spanCount and orientation come from the app: attributes when given.
    public GridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        if (attrs != null) {
            String ns = "http://schemas.android.com/apk/res-auto";
            this.F = Math.max(1, attrs.getAttributeIntValue(ns, "spanCount", 1));
            this.p = attrs.getAttributeIntValue(ns, "orientation", VERTICAL);
        }
    }

    @Override
    public int getSpanCount() {
        return F;
    }
}
