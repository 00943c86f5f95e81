package androidx.leanback.widget;
// Stands in for Firebase's ComponentContainer.
public interface ComponentLookup {}
