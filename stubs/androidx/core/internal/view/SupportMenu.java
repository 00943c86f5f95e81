package androidx.core.internal.view;
// Stands in for SupportMenu.
public interface SupportMenu extends android.view.Menu {}
