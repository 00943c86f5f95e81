package history;

/** The series-info watch-history consumer type (PlaybackEventOrHistoryUpdate kind 3); an RxJava Consumer. */
public interface HistoryUpdateAction extends io.reactivex.rxjava3.functions.Consumer {
}
