package view;
// Stands in for WindowInsetsCompat as CoordinatorLayout's listener uses it.
public class WindowInsetsWrapper extends views.Insets {
    public WindowInsetsWrapper(int l, int t, int r, int b) { super(l, t, r, b); }
    public int topInset() { return getTop(); }
}
