/*
 * Shared base for the favourites screens. It gets an activity-scoped FavouritesViewModel, attaches
 * a ContentAdapter to the list that the subclass returns from getRecyclerView, and wires up the
 * filter button and key navigation. It then observes the view model's favourites. applyFilter
 * rebuilds the adapter's items from the stored favourites using the showMovies and showSeries
 * flags. Subclasses must create their list view before calling this class's onViewCreated, because
 * this method uses it at once.
 */
package app.favourites;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import adapters.ContentAdapter;

import androidx.lifecycle.viewmodel.ViewModelProviderImpl;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelProvider;
import androidx.media3.common.ChangeObserver;
import androidx.recyclerview.widget.RecyclerView;

import com.garnorio.lionplus.data.model.FavModel;
import com.nova.plus.R;

import androidx.lifecycle.viewmodel.MutableCreationExtras;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import navigation.KeyNavigationListener;

import kotlin.reflect.KClass;

public abstract class FavouritesBaseFragment extends Fragment {

    public FavouritesViewModel viewModel;
    public ContentAdapter adapter;
    public AlertDialog filterDialog;

    /**
     * The full, unfiltered list; applyFilter does nothing while it is null.
     */
    public List favourites;
    /**
     * Both flags start true, so everything is shown until the filter dialog changes them.
     */
    public boolean showMovies = true;
    public boolean showSeries = true;

    public abstract RecyclerView getRecyclerView();

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        FragmentActivity activity = requireActivity();
        ViewModelStore store = activity.getViewModelStore();
        ViewModelProvider.Factory factory = activity.getDefaultViewModelProviderFactory();
        MutableCreationExtras extras = activity.getDefaultViewModelCreationExtras();
        // The provider is built from the activity's store, so every fragment of the activity
        // shares the same view model instance.
        ViewModelProviderImpl provider = new ViewModelProviderImpl(store, factory, extras);
        KClass modelClass = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(FavouritesViewModel.class);
        String className = modelClass.getQualifiedName();
        // A qualified name is needed to build the store key, and local and anonymous classes have
        // none.
        if (className == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        viewModel = (FavouritesViewModel) provider.getViewModel(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(className));
        Context context = requireContext();
        ContentAdapter adapter = new ContentAdapter(2);
        adapter.context = context;
        adapter.owner = this;
        this.adapter = adapter;

        // The view model and adapter must both exist by this point, because the observer attached
        // below may deliver a value straight away.
        getRecyclerView().setAdapter(this.adapter);

        View btnFilter = view.findViewById(R.id.btn_filter);
        btnFilter.setOnClickListener(new FilterClickListener(this, 0));

        getRecyclerView().setOnKeyListener(new KeyNavigationListener(this, btnFilter, 1));

        // The observer is tied to the view lifecycle, so it stops once the view is destroyed, even
        // if the fragment itself survives.
        viewModel.favourites.observe(getViewLifecycleOwner(), new ChangeObserver(25, this));
    }

    /**
     * Example: with showMovies false and showSeries true, a list of types movie, series, show
     * keeps series and show, since any type other than exactly "movie" counts as a series.
     */
    public final void applyFilter() {
        if (favourites == null) return;

        ArrayList arrayList = new ArrayList();

        for (Object objFav : favourites) {
            FavModel fav = (FavModel) objFav;
            boolean isMovie = fav.getType().equals("movie");
            if ((isMovie && showMovies) || (!isMovie && showSeries)) {
                arrayList.add(fav);
            }
        }

        ContentAdapter adapter = this.adapter;
        // The adapter's items are replaced outright and the whole set is redrawn; the stored
        // favourites list is left unchanged.
        adapter.items = arrayList;
        adapter.notifyDataSetChanged();
    }
}
