package androidx.media3.common.util;
// Stands in for media3 ListenerSet (only its Event type is used).
public final class ListenerSet {
    public interface Event { void invoke(Object listener); }
}
