package androidx.media3.common;
// Stands in for media3 Player (only PositionInfo is used).
public interface Player {
    final class PositionInfo {}
}
