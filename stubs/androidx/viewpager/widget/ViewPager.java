package androidx.viewpager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stands in for androidx ViewPager as the files use it: a view group whose children are its pages.
 */
public class ViewPager extends FrameLayout {

    public ViewPager(Context context) {
        super(context);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // Stands in for ViewPager.OnPageChangeListener.
    public interface OnPageChangeListener {
        void onPageScrollStateChanged(int state);
        void onPageSelected(int position);
        void onPageScrolled(int position, float offset);
    }
}
