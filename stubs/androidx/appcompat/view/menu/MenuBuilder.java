package androidx.appcompat.view.menu;
// Stands in for appcompat's MenuBuilder.
public interface MenuBuilder extends androidx.core.internal.view.SupportMenu {}
