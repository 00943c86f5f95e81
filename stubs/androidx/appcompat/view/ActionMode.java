package androidx.appcompat.view;
// Stands in for appcompat's ActionMode.
public abstract class ActionMode {}
