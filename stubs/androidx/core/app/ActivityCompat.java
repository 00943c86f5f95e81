// Stand-in for androidx.core.app.ActivityCompat: requestPermissions(activity, permissions, code).
package androidx.core.app;

import android.app.Activity;

public final class ActivityCompat {
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        for (String permission : permissions) {
            if (permission == null || permission.isEmpty()) {
                throw new IllegalArgumentException("Permission request for permissions " + java.util.Arrays.toString(permissions) + " must not contain null or empty values");
            }
        }
        // The platform shows the system dialog and answers through onRequestPermissionsResult.
        activity.requestPermissions(permissions, requestCode);
    }
}
