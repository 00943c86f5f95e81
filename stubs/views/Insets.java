package views;
// Stands in for WindowInsetsCompat: the system window insets.
public class Insets {
    public final view.InsetsImpl impl = new view.InsetsImpl();
    public final int left, top, right, bottom;
    public Insets(int left, int top, int right, int bottom) { this.left = left; this.top = top; this.right = right; this.bottom = bottom; }
    public int getLeft() { return left; }
    public int getTop() { return top; }
    public int getRight() { return right; }
    public int getBottom() { return bottom; }
    public Insets replaceInsets(int l, int t, int r, int b) { return new Insets(l, t, r, b); }
}
