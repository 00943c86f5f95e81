package views;
// Stands in for ViewCompat.requestApplyInsets.
public final class InsetsHelper {
    public static void requestApplyInsets(android.view.View v) { if (v != null) v.requestApplyInsets(); }
}
