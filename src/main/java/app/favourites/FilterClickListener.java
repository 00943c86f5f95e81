/*
 * Click handler for the favourites filter. Type 0 builds and shows a dialog whose movie and series
 * checkboxes start from the fragment's current flags, and stores that dialog on the fragment. Any
 * other type dismisses the stored dialog, so it relies on a type 0 click having happened first.
 * The apply button is handed to HomeClickListener along with the fragment and both checkboxes.
 */
package app.favourites;

import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import com.garnorio.lionplus.ui.home.HomeClickListener;
import com.nova.plus.R;

public final class FilterClickListener implements View.OnClickListener {
    public final int type;
    public final FavouritesBaseFragment fragment;

    public FilterClickListener(FavouritesBaseFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0: {
                // Show the filter dialog
                FavouritesBaseFragment f = this.fragment;
                AlertDialog.Builder builder = new AlertDialog.Builder(f.requireActivity());
                LayoutInflater layoutInflater = f.getLayoutInflater();
                // The view is inflated without a parent because the dialog becomes its container
                // through setView.
                View dialogView = layoutInflater.inflate(R.layout.dialog_filter, null);

                CheckBox moviesCheckbox = dialogView.findViewById(R.id.checkbox_movies);
                CheckBox seriesCheckbox = dialogView.findViewById(R.id.checkbox_series);
                Button applyButton = dialogView.findViewById(R.id.apply_button);
                Button cancelButton = dialogView.findViewById(R.id.cancel_button);

                // Each time the dialog opens, the checkboxes show the filter currently in force
                // rather than defaults.
                moviesCheckbox.setChecked(f.showMovies);
                seriesCheckbox.setChecked(f.showSeries);

                builder.setView(dialogView);
                AlertDialog dialog = builder.create();
                // The dialog is stored on the fragment so that the cancel listener can dismiss it
                // later.
                f.filterDialog = dialog;
                if (dialog.getWindow() != null) {
                    // A transparent window background lets the inflated layout's own shape show
                    // without the default dialog frame.
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                }
                dialog.show();

                // A second listener of type 1 is made for cancel; it dismisses the dialog and
                // leaves the flags unchanged.
                cancelButton.setOnClickListener(new FilterClickListener(f, 1));
                applyButton.setOnClickListener(new HomeClickListener(f, moviesCheckbox, seriesCheckbox, 6));
                break;
            }
            default: {
                // Dismiss the filter dialog
                this.fragment.filterDialog.dismiss();
                break;
            }
        }
    }
}
