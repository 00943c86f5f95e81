package dialogs;

import android.app.AlertDialog;
import android.view.View;

/**
 * Cancel buttons of the category dialogs (kinds 13, 14 movies; 17, 18 series): every kind closes
 * its dialog.
 */
public final class DialogClickListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final int kind;

    public DialogClickListener(AlertDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
