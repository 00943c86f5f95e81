/*
 * Holds only four system-window inset ints, with no platform WindowInsets behind them.
 */
package androidx.core.view;
// Stands in for WindowInsetsCompat: the system window insets.
public class WindowInsetsCompat {
    public final Impl mImpl = new Impl();
    public final int left, top, right, bottom;
    public WindowInsetsCompat(int left, int top, int right, int bottom) { this.left = left; this.top = top; this.right = right; this.bottom = bottom; }
    public int getSystemWindowInsetLeft() { return left; }
    public int getSystemWindowInsetTop() { return top; }
    public int getSystemWindowInsetRight() { return right; }
    public int getSystemWindowInsetBottom() { return bottom; }
    public WindowInsetsCompat replaceSystemWindowInsets(int l, int t, int r, int b) { return new WindowInsetsCompat(l, t, r, b); }
    // Stands in for WindowInsetsCompat.Impl.
    public static class Impl {
        public boolean consumed;
        public boolean isConsumed() { return consumed; }
    }
}
