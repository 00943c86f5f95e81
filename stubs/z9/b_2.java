package z9;

/**
 * Stands in for RxJava's Consumer (io.reactivex.rxjava3.functions.Consumer).
 */
public interface b_2 {
    void accept(Object value);
}
