package view;
// Stands in for ViewCompat (the CoordinatorLayout spelling); one map with views.ViewHelper.
public final class ViewSupport {
    public static final java.util.WeakHashMap viewMap = views.ViewHelper.viewMap;
}
