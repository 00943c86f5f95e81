// Stand-in for kotlin.coroutines.intrinsics.CoroutineSingletons: COROUTINE_SUSPENDED, the marker a suspend function
// returns when it suspends.
package kotlin.coroutines.intrinsics;

public final class CoroutineSingletons {

    public static final Object COROUTINE_SUSPENDED = new Object();

    private CoroutineSingletons() {
    }
}
