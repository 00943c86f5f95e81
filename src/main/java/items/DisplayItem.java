package items;

/**
 * Marker for items that a list shows (EpgChannelItem).
 */
public interface DisplayItem {
}
