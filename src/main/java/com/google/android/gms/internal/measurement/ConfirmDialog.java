package com.google.android.gms.internal.measurement;

import android.app.Activity;
import android.app.AlertDialog;

/**
 * The app's confirm dialog helper (R8 merged it into a Play services class name).
 */
public final class ConfirmDialog {

    // Asks the user to confirm; OK runs the action, Cancel only closes the dialog.
    public static void show(Activity activity, int titleRes, int messageRes, Runnable onConfirm) {
        new AlertDialog.Builder(activity)
                .setTitle(titleRes)
                .setMessage(messageRes)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> onConfirm.run())
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> dialog.dismiss())
                .show();
    }
}
