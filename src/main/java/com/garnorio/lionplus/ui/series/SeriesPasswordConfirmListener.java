package com.garnorio.lionplus.ui.series;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import com.garnorio.lionplus.data.model.SeriesCategory;
import com.nova.plus.R;

/**
 * OK button of the password dialog for a series category: kind 0 unlocks the category, kind 1
 * opens it once (the lock stays). A wrong or empty password shows a toast. The dialog closes either way.
 */
public final class SeriesPasswordConfirmListener implements View.OnClickListener {
    public final BaseSeriesFragment fragment;
    public final EditText editText;
    public final SeriesCategory category;
    public final AlertDialog dialog;
    public final int kind;

    public SeriesPasswordConfirmListener(BaseSeriesFragment fragment, EditText editText, SeriesCategory category, AlertDialog dialog, int kind) {
        this.fragment = fragment;
        this.editText = editText;
        this.category = category;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View unused) {
        BaseSeriesFragment f = fragment;
        String entered = editText.getText().toString();
        String expected = f.viewModel.repository.preferences.getUserPassword();
        if (entered.isEmpty() || !entered.equals(expected)) {
            com.bumptech.glide.ToastHelper.show(f.requireContext(), f.formatString(new Object[]{""}, R.string.wrong_password));
        } else if (kind == 0) {
            f.viewModel.updateItem(category.getCatId(), "item_group_series_category", "item_type_lock", "item_action_false");
            category.setLocked(Boolean.FALSE);
            f.categoryAdapter.notifyDataSetChanged();
        } else {
            f.loadCategory(category);
        }
        dialog.dismiss();
    }
}
