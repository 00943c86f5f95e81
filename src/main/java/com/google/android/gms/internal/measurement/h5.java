package com.google.android.gms.internal.measurement;

import android.app.AlertDialog;
import android.content.Context;

import widget.ItemSelectListener;

/**
 * The app's single-choice dialog helper (R8 merged it into a Play services class name).
 */
public final class h5 {

    // Lists the items with the checked one marked; a pick is reported, then the dialog closes.
    public static void showSingleChoice(Context context, String title, String[] items, int checked, ItemSelectListener listener) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setSingleChoiceItems(items, checked, (dialog, which) -> {
                    listener.onItemSelected(which);
                    dialog.dismiss();
                })
                .show();
    }
}
