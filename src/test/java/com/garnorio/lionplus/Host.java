package com.garnorio.lionplus;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import panel.PanelServer;

/** Test host helpers: one panel stand-in per test JVM, looper and background settling, launches. */
public final class Host {

    private static PanelServer panel;

    /** Starts the panel stand-in once and points the app's API setting at it. */
    public static synchronized PanelServer panel() throws Exception {
        if (panel == null) {
            panel = PanelServer.start(0);
            System.setProperty("panel.url", panel.url());
        }
        return panel;
    }

    /** Lets background threads work while the main looper (and its clock) runs, for about millis. */
    public static void settle(long millis) throws InterruptedException {
        for (long t = 0; t < millis; t += 25) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
            Thread.sleep(25);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Creates, starts and resumes an activity as the system would, then settles. */
    public static <T extends Activity> T launch(Class<T> cls) throws Exception {
        T activity = Robolectric.buildActivity(cls, new Intent(RuntimeEnvironment.getApplication(), cls)).setup().get();
        settle(500);
        return activity;
    }

    private Host() {
    }
}
