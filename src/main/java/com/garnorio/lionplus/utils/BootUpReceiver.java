/*
 * Reacts to a broadcast by scheduling a BootUpTask, built from the context, 5 and the intent, to
 * run 3500 ms later on the calling thread's looper.
 */
package com.garnorio.lionplus.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import tasks.BootUpTask;

public class BootUpReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        new Handler().postDelayed(new BootUpTask(context, 5, intent), 3500L);
    }
}
