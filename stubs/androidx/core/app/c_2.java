// Stand-in for androidx.core.app.ActivityCompat: X(activity, permissions, code) = requestPermissions.
package androidx.core.app;

import android.app.Activity;

public final class c_2 {
    public static void X(Activity activity, String[] permissions, int requestCode) {
        for (String permission : permissions) {
            if (permission == null || permission.isEmpty()) {
                throw new IllegalArgumentException("Permission request for permissions " + java.util.Arrays.toString(permissions) + " must not contain null or empty values");
            }
        }
        // The platform shows the system dialog and answers through onRequestPermissionsResult.
        activity.requestPermissions(permissions, requestCode);
    }
}
