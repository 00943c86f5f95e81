package handlers;

import android.util.Log;

/**
 * The app's R8-merged error handler lambdas; a kind picks the behaviour. Kind 3 is the error sink
 * of subscriptions that have nothing to undo: it logs the Throwable and drops it.
 */
public final class ErrorConsumer implements io.reactivex.rxjava3.functions.Consumer {
    public final int kind;

    public ErrorConsumer(int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        // Kind 3 (the only one used): logged so a failed read still leaves a trace.
        Log.w("ErrorConsumer", "subscription failed", (Throwable) value);
    }
}
