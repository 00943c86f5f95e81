package androidx.media3.datasource;

import java.util.concurrent.Callable;

import u7.b_2;
import u7.g_2;

// Stands in for Firebase Remote Config's setConfigSettingsAsync lambda (R8 kind 2): applies the settings.
public final class c_2 implements Callable<Object> {
    private final Object target;
    private final int kind;
    private final Object arg;

    public c_2(Object target, int kind, Object arg) { this.target = target; this.kind = kind; this.arg = arg; }

    @Override
    public Object call() {
        if (kind == 2) ((b_2) target).settings = (g_2) arg;
        return null;
    }
}
