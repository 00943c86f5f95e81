/*
 * TV layout for the favourites screen. It uses a leanback VerticalGridView with a column count
 * from ScreenUtils, and then defers to the base fragment for the adapter, filter and data wiring.
 */
package app.favourites;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.leanback.widget.VerticalGridView;
import androidx.recyclerview.widget.RecyclerView;

import com.nova.plus.R;

import display.ScreenUtils;

public class FavouritesTvFragment extends FavouritesBaseFragment {

    public VerticalGridView gridView;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_favourite_tv, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        gridView = view.findViewById(R.id.rv_favourites);

        // The grid view must be assigned before the super call below, because the base class uses
        // it through getRecyclerView.
        gridView.setNumColumns(ScreenUtils.getColumnCount(requireActivity(), false));
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public final RecyclerView getRecyclerView() {
        return this.gridView;
    }
}
