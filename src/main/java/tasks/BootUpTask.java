package tasks;

import android.content.Context;
import android.content.Intent;

import com.garnorio.lionplus.ui.intro.IntroActivity;

/** App runnables; kind 5 = after boot, start the app at its intro screen. */
public final class BootUpTask implements Runnable {
    public final Context context;
    public final int kind;
    public final Intent intent;

    public BootUpTask(Context context, int kind, Intent intent) {
        this.context = context;
        this.kind = kind;
        this.intent = intent;
    }

    @Override
    public void run() {
        if (kind == 5 && Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())) {
            // Started from a receiver, so the activity needs its own task.
            context.startActivity(new Intent(context, IntroActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}
