// Stand-in for kotlin.coroutines.intrinsics: the marker a suspend function returns when it suspends.
package state;

public final class CoroutineState {

    public static final Object COROUTINE_SUSPENDED = new Object();

    private CoroutineState() {
    }
}
