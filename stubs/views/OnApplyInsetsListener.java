package views;
// Stands in for core OnApplyWindowInsetsListener.
public interface OnApplyInsetsListener { Insets onApplyInsets(android.view.View view, Insets insets); }
