package androidx.media3.common.util;
// Stands in for media3 Consumer.
public interface Consumer { void accept(Object value); }
