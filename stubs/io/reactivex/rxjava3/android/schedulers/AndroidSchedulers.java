package io.reactivex.rxjava3.android.schedulers;

import android.os.Handler;
import android.os.Looper;

import io.reactivex.rxjava3.core.Scheduler;

/**
 * Stands in for RxAndroid's AndroidSchedulers.
 */
public final class AndroidSchedulers {
    // Main-thread scheduler: always posts to the main Looper, so results arrive after the
    // caller's current work, also when it already runs on the main thread.
    public static final Scheduler MAIN_THREAD = new Scheduler(command -> new Handler(Looper.getMainLooper()).post(command));

    public static Scheduler mainThread() {
        return MAIN_THREAD;
    }
}
