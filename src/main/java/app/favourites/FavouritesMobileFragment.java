/*
 * Phone layout for the favourites screen. It shows the list in a grid whose column count comes
 * from ScreenUtils and adds spacing between cells. It then hands over to the base fragment once
 * the RecyclerView is ready.
 */
package app.favourites;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nova.plus.R;

import decorations.GridSpacingDecoration;

import display.ScreenUtils;

public class FavouritesMobileFragment extends FavouritesBaseFragment {

    public RecyclerView recyclerView;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_favourite_mobile, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        recyclerView = view.findViewById(R.id.rv_favourites);

        // The same span count is passed to the layout manager and the spacing decoration, so the
        // gaps line up with the columns.
        int spanCount = ScreenUtils.getColumnCount(requireActivity(), false);
        Object layoutField = GridLayoutManager.P;
        requireContext();
        recyclerView.setLayoutManager(new GridLayoutManager(spanCount));

        float density = getResources().getDisplayMetrics().density;
        // The spacing is 8 dp converted to pixels; at density 2.0 this is 16 px, and the cast
        // truncates any fraction.
        int spacing = (int) (8 * density);
        recyclerView.addItemDecoration(new GridSpacingDecoration(spanCount, spacing));

        // This call must come last, because the base class reads getRecyclerView immediately.
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public final RecyclerView getRecyclerView() {
        return this.recyclerView;
    }
}
