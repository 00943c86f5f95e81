package view;
// Stands in for core OnApplyWindowInsetsListener (the CoordinatorLayout spelling).
public interface WindowInsetsListener { WindowInsetsWrapper onApplyWindowInsets(android.view.View view, WindowInsetsWrapper insets); }
