/*
 * Opens the category reorder dialog over a copy of the fragment's categories. The up and down
 * listeners share the adapter and list, with 0 and 1 choosing direction, and the save and cancel
 * listeners share the dialog, with 0 and 1 choosing save or cancel.
 */
package com.garnorio.lionplus.ui.movies;

import android.app.AlertDialog;
import android.view.View;
import android.widget.ListView;

import com.garnorio.lionplus.ui.live.CategoryOrderAdapter;
import com.nova.plus.R;

import java.util.ArrayList;

/**
 * Touch reorder of the movie categories: a list with up/down (CategoryMoveListener) and
 * save/cancel (CategoryOrderSaveListener) buttons, working on pendingMovies and lastColumns.
 */
public final class CategoryOrderDialog {
    public static void show(MoviesBaseFragment f, int position) {
        View view = f.requireActivity().getLayoutInflater().inflate(R.layout.dialog_category_order, null);
        ListView list = view.findViewById(R.id.category_order_list);
        // A new list, so a move does not change the order of categoryAdapter.items.
        f.pendingMovies = new ArrayList(f.categoryAdapter.items);
        // The starting position is kept next to pendingMovies as listener state.
        f.lastColumns = position;
        CategoryOrderAdapter adapter = new CategoryOrderAdapter(f.requireContext(), f.pendingMovies);
        list.setAdapter(adapter);
        // Brings the tapped category into view; position 3 selects the fourth row.
        list.setSelection(position);
        // Created before the buttons are wired so the save and cancel listeners can hold the
        // dialog.
        AlertDialog dialog = new AlertDialog.Builder(f.requireContext()).setView(view).create();
        view.findViewById(R.id.button_up).setOnClickListener(new CategoryMoveListener(f, adapter, list, 0));
        view.findViewById(R.id.button_down).setOnClickListener(new CategoryMoveListener(f, adapter, list, 1));
        view.findViewById(R.id.button_save).setOnClickListener(new CategoryOrderSaveListener(f, dialog, 0));
        view.findViewById(R.id.button_cancel).setOnClickListener(new CategoryOrderSaveListener(f, dialog, 1));
        dialog.show();
    }
}
