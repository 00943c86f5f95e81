package com.bumptech.glide;

import android.content.Context;
import android.widget.Toast;

/**
 * The app's toast helper (R8 merged it into a Glide class name).
 */
public final class ToastHelper {

    // Shows the message briefly.
    public static void show(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
