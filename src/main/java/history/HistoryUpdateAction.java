package history;

/** The series-info watch-history consumer type (PlaybackEventOrHistoryUpdate kind 3); the same Consumer as z9.b_2. */
public interface HistoryUpdateAction extends z9.b_2 {
}
