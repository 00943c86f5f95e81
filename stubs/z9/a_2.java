package z9;

/**
 * Stands in for RxJava's Action (io.reactivex.rxjava3.functions.Action).
 */
public interface a_2 {
    void run();
}
