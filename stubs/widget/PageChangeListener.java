package widget;
// Stands in for ViewPager.OnPageChangeListener.
public interface PageChangeListener {
    void onPageScrollStateChanged(int state);
    void onPageSelected(int position);
    void onPageScrolled(int position, float offset);
}
