/*
 * Runs the shared series-browsing screen: it takes a SeriesViewModel scoped to the host activity,
 * wires up the category list, the series grid, the search box and the sort button, and then
 * watches the view model's categories. Subclasses supply the grid through getRecyclerView, which
 * onViewCreated calls, so a subclass must set up its grid before it calls super. Loading a
 * category goes by its id: "-1" subscribes straight to the repository's recent series, "-2" asks
 * for continue-watching, and any other id loads that category. Move mode keeps its state in
 * isMoving, movingFromIndex and movedCatId, and endMoveMode either reloads the categories or saves
 * their positions.
 */
package com.garnorio.lionplus.ui.series;

import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.lifecycle.viewmodel.ViewModelProviderImpl;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelProvider;
import androidx.media3.common.ItemTask;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.measurement.ConfirmDialog;
import com.garnorio.lionplus.data.model.Series;
import com.garnorio.lionplus.data.model.SeriesCategory;
import com.garnorio.lionplus.ui.movies.CategoryLongClickListener;
import com.garnorio.lionplus.ui.series_info.SeriesInfoActivity;
import com.nova.plus.R;

import androidx.fragment.app.FragmentActivity;
import adapter.CategoryAdapter;
import adapter.SeriesGridAdapter;
import adapter.ItemClickListener;
import kotlin.reflect.KClass;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import errors.ErrorHelper;
import androidx.lifecycle.viewmodel.MutableCreationExtras;
import androidx.fragment.app.Fragment;
import search.SearchQueryListener;
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.internal.operators.single.SingleObserveOn;
import providers.ViewModelFactoryBase;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseSeriesFragment extends Fragment implements ItemClickListener {
    public SeriesViewModel viewModel;
    public CategoryAdapter categoryAdapter;
    public SeriesGridAdapter seriesAdapter;
    public ListView categoryList;
    public RecyclerView recyclerView;
    public SearchView searchView;
    public TextView categoryNameView;
    public ArrayList seriesItems;
    public View sortButton;
    public TextView sortLabel;
    /**
     * Index into sortOptions, so it must stay between 0 and 4; it starts at 0, which shows
     * "Default".
     */
    public int sortIndex = 0;
    public final String[] sortOptions = {"Default", "Year", "Rating", "A - Z", "Z - A"};

    /**
     * The no-argument Handler binds to the looper of the thread that builds the fragment;
     * endMoveMode uses it for its delayed post.
     */
    public final Handler handler = new Handler();
    public SeriesCategory selectedCategory;
    public int selectedCategoryIndex = 0;
    public boolean isMoving = false;


    /**
     * -1 means no move started; endMoveMode treats any negative value as nothing to save.
     */
    public int movingFromIndex = -1;
    public String movedCatId = null;

    // "-1" and "-2" are the built-in categories
    public static boolean isSpecialCategory(SeriesCategory category) {
        return "-1".equals(category.getCatId()) || "-2".equals(category.getCatId());
    }
    public int lastPosition = -1;

    /**
     * Called from onViewCreated, so it must return the subclass's grid already set up; a null
     * result fails at setAdapter.
     */
    public abstract RecyclerView getRecyclerView();

    /**
     * Returns the GridLayoutManager span count, or 1 when there is no view yet or another layout
     * manager is used; for example, a three-column grid gives 3.
     */
    public int getSpanCount() {
        RecyclerView rv = recyclerView;
        if (rv == null) return 1;
        RecyclerView.LayoutManager lm = rv.getLayoutManager();
        return (lm instanceof GridLayoutManager) ? ((GridLayoutManager) lm).mSpanCount : 1;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Resolve the view model from the hosting activity's store
        FragmentActivity hostActivity = requireActivity();
        // Building the key from the default-key prefix and the class's qualified name matches what
        // ViewModelProvider.get uses, so this fragment shares one instance with its activity and
        // with anything else that asks by the default key.
        ViewModelStore store = hostActivity.getViewModelStore();
        ViewModelProvider.Factory factory = hostActivity.getDefaultViewModelProviderFactory();
        MutableCreationExtras extras = hostActivity.getDefaultViewModelCreationExtras();
        ViewModelProviderImpl provider = new ViewModelProviderImpl(store, factory, extras);
        KClass modelClass = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(SeriesViewModel.class);
        String className = modelClass.getQualifiedName();
        // getQualifiedName is null for local or anonymous classes, which cannot form a key.
        if (className == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        viewModel = (SeriesViewModel) provider.getViewModel(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(className));
        categoryList = view.findViewById(R.id.rv_packages);
        recyclerView = getRecyclerView();
        searchView = view.findViewById(R.id.search_view);
        categoryNameView = view.findViewById(R.id.tv_category_name);
        sortButton = view.findViewById(R.id.btn_sort);
        sortLabel = view.findViewById(R.id.sort_label);
        EditText searchEditText = searchView.findViewById(R.id.search_src_text);
        searchEditText.setTextColor(getResources().getColor(R.color.colorPrimary));
        searchEditText.setHintTextColor(getResources().getColor(R.color.grey_light));

        searchEditText.setOnClickListener(new SeriesViewClickListener(this, 2));

        // White close and search icons
        ImageView closeBtn = searchView.findViewById(R.id.search_close_btn);
        closeBtn.setImageResource(R.drawable.ic_close_white_24dp);

        ImageView searchBtn = searchView.findViewById(R.id.search_button);
        searchBtn.setImageResource(R.drawable.ic_search_white);
        // Expanding the field keeps it shown, and clearing focus stops the keyboard from opening
        // as soon as the screen appears.
        searchView.setIconified(false);
        searchView.clearFocus();
        searchView.setOnQueryTextListener(new SearchQueryListener(5, this));
        sortLabel.setText(sortOptions[sortIndex]);

        sortButton.setOnClickListener(new SeriesViewClickListener(this, 3));
        // The adapter gets its context through a field rather than its constructor, so it is set
        // before the list uses it.
        categoryAdapter = new CategoryAdapter(2);
        categoryAdapter.context = requireContext();
        categoryList.setAdapter(categoryAdapter);
        seriesAdapter = new SeriesGridAdapter(requireContext(), this);
        recyclerView.setAdapter(seriesAdapter);

        categoryList.setOnItemLongClickListener(new CategoryLongClickListener(1, this));

        // Observing with the view lifecycle owner stops delivery once the view is destroyed; it
        // starts last, after every adapter the observer may touch exists.
        viewModel.categories.observe(getViewLifecycleOwner(), new SeriesFragmentObserver(this, 3));
    }

    /**
     * Clears the move flags first, so every path, early returns included, leaves move mode off.
     */
    public final void endMoveMode(boolean saveOrder) {

        isMoving = false;

        int originalIndex = movingFromIndex;
        movingFromIndex = -1;

        // Without a save or a start index, reloading the categories puts back the stored order and
        // drops the on-screen move.
        if (!saveOrder || originalIndex < 0) {

            viewModel.loadCategories();

            com.bumptech.glide.ToastHelper.show(requireContext(), "Move cancelled");
            return;
        }

        List<SeriesCategory> currentList = categoryAdapter.getItems();

        // An empty adapter returns here with no delayed post and no toast.
        if (currentList == null || currentList.isEmpty()) return;

        // A start index past the end of a list that shrank leaves no category to select by id.
        movedCatId = originalIndex < currentList.size() ? currentList.get(originalIndex).getCatId() : null;

        // Positions are saved 1-based and still count the built-ins; for the list [-1, -2, A, B],
        // A is saved as "3" and B as "4".
        for (int i = 0; i < currentList.size(); i++) {
            SeriesCategory cat = currentList.get(i);
            String catId = cat.getCatId();

            // Built-in categories keep their fixed place
            if (!"-1".equals(catId) && !"-2".equals(catId)) {
                viewModel.repository.saveItemOrder(
                        catId,
                        "item_group_series_category",
                        String.valueOf(i + 1)
                );
            }
        }

        // Posts follow-up work on the handler 800 ms after the positions are saved.
        handler.postDelayed(new androidx.core.app.CatalogueTask(10, this), 800);

        // Selects the index the moved category started from, the same index movedCatId was read
        // from.
        if (originalIndex < currentList.size()) {
            selectedCategoryIndex = originalIndex;
        }

        com.bumptech.glide.ToastHelper.show(requireContext(), "Category order saved");
    }

    public final void loadCategory(SeriesCategory category) {
        String catId = category.getCatId();
        if ("-1".equals(catId)) {
            SeriesViewModel model = viewModel;
            // Loading goes on before subscribing; SeriesCallback kind 3 publishes the list and
            // clears it, and kind 4 clears it on error.
            model.setLoading(true);
            CompositeDisposable disposables = model.disposables;
            io.reactivex.rxjava3.core.Single source = model.repository.localSource.observeRecentSeries();
            // The work runs on the io scheduler and the results come back on the main scheduler,
            // because the callback sets LiveData values, which must happen on the main thread.
            io.reactivex.rxjava3.core.Single backgroundSource = source.subscribeOn(Schedulers.io());
            Scheduler callbackScheduler = ViewModelFactoryBase.mainScheduler();
            SeriesCallback onSuccess = new SeriesCallback(model, 3);
            SeriesCallback onError = new SeriesCallback(model, 4);
            ConsumerSingleObserver observer = new ConsumerSingleObserver(onSuccess, 1, onError);
            try {
                backgroundSource.subscribe(new SingleObserveOn.ObserveOnSingleObserver(observer, callbackScheduler));
            } catch (NullPointerException e) {
                throw e;
            } catch (Throwable e) {
                throw ErrorHelper.wrap(e, "subscribeActual failed", e);
            }
            // Adding the observer to the view model's disposables ties its disposal to theirs.
            disposables.add(observer);
        } else if ("-2".equals(catId)) {
            viewModel.loadContinueWatching();
        } else {
            viewModel.loadSeriesByCategory(catId);
        }
    }

    public final void showKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) requireContext().getSystemService(android.content.Context.INPUT_METHOD_SERVICE);
        // Does nothing if the service is not available.
        if (imm != null) imm.showSoftInput(view, 0);
    }

    @Override
    public final void onItemLongClick(int position) {
        // Only the continue-watching category offers removal; a null entry at that adapter
        // position is ignored.
        if (selectedCategory != null && "-2".equals(selectedCategory.getCatId())) {
            Series series = (Series) seriesAdapter.items.get(position);
            if (series != null) {
                ConfirmDialog.show(requireActivity(), R.string.remove_from_continue_watching, R.string.remove_from_continue_watching_text, new ItemTask(this, 13, series));
            }
        }
    }

    @Override
    public final void onItemClick(int position, View view) {
        // The position indexes the adapter's current items, and the clicked item view must contain
        // iv_poster for the shared-element transition.
        Series series = (Series) seriesAdapter.items.get(position);
        Intent detailIntent = new Intent(requireContext(), SeriesInfoActivity.class);
        detailIntent.putExtra("id", series.getId());
        Bundle bundle = ActivityOptions.makeSceneTransitionAnimation(requireActivity(),
                view.findViewById(R.id.iv_poster), getString(R.string.transition_poster)).toBundle();
        startActivity(detailIntent, bundle);
    }
}
