package androidx.core.view;
// Stands in for core OnApplyWindowInsetsListener.
public interface OnApplyWindowInsetsListener { WindowInsetsCompat onApplyWindowInsets(android.view.View view, WindowInsetsCompat insets); }
