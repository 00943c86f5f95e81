/*
 * Base screen for browsing movies by category, with subclasses supplying the grid view. Setup
 * fetches the view model, wires the search box, sort button, category list and movie grid, then
 * observes the view model's category stream. Choosing a category routes to one of three loaders by
 * id, and the results the view model publishes reach the adapters through MoviesCategoryObserver.
 * A category move survives the refresh through moving, moveFromIndex, pendingCategoryId and
 * categoryPosition, which saveCategoryOrder sets and the observer reads and clears.
 */
package com.garnorio.lionplus.ui.movies;

import android.app.ActivityOptions;
import android.content.Context;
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
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.media3.common.ItemTask;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.measurement.ConfirmDialog;
import com.garnorio.lionplus.data.model.Movie;
import com.garnorio.lionplus.data.model.MovieCategory;
import com.garnorio.lionplus.ui.movie_info.MovieInfoActivity;
import com.nova.plus.R;

import java.util.ArrayList;
import java.util.List;

import adapter.CategoryAdapter;
import adapter.ItemClickListener;
import adapter.SeriesGridAdapter;
import androidx.fragment.app.Fragment;
import search.SearchQueryListener;

public abstract class MoviesBaseFragment extends Fragment implements ItemClickListener {
    public MovieCategory selectedCategory;
    public MoviesViewModel viewModel;
    public CategoryAdapter categoryAdapter;
    public ListView categoryList;
    public SeriesGridAdapter movieAdapter;
    public RecyclerView movieRecycler;
    public TextView categoryNameView;
    public SearchView searchView;

    public TextView sortLabel;
    public ArrayList pendingMovies;
    public View sortButton;
    public int sortIndex = 0;
    /**
     * The same index is stored as the view model's sortMode, so entry i is the label for mode i.
     */
    public final String[] sortOptions = {"Default", "Year", "Rating", "A - Z", "Z - A"};
    public final Handler handler = new Handler();
    public int categoryPosition = 0;
    public boolean moving = false;
    /**
     * -1 means no move source; saveCategoryOrder treats any negative value as a cancel.
     */
    public int moveFromIndex = -1;
    /**
     * Holds the id of the last moved category until the category observer finds it in a refreshed
     * list and clears it.
     */
    public String pendingCategoryId = null;
    public int lastColumns = -1;

    /**
     * The ids "-1" and "-2" are loaded by their own routes in loadCategory and are never locked,
     * moved or given a stored order.
     */
    public static boolean isSpecialCategory(MovieCategory movieCategory) {
        String catId = movieCategory.getCatId();
        return "-1".equals(catId) || "-2".equals(catId);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        androidx.fragment.app.FragmentActivity activity = requireActivity();
        ViewModelStore store = activity.getViewModelStore();
        ViewModelProvider.Factory factory = activity.getDefaultViewModelProviderFactory();
        androidx.lifecycle.viewmodel.MutableCreationExtras defaultCreationExtras = activity.getDefaultViewModelCreationExtras();
        ViewModelProviderImpl provider = new ViewModelProviderImpl(store, factory, defaultCreationExtras);
        kotlin.reflect.KClass modelClass = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(MoviesViewModel.class);
        String key = modelClass.getQualifiedName();
        // A null name would leave no lookup key; otherwise the key is the fixed prefix plus this
        // name, so the same class always maps to the same stored instance.
        if (key == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        this.viewModel = (MoviesViewModel) provider.getViewModel(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(key));
        this.categoryList = (ListView) view.findViewById(R.id.rv_packages);
        // Subclasses must assign their grid before calling this, because the adapter is attached
        // to whatever getMovieRecyclerView returns here.
        this.movieRecycler = getMovieRecyclerView();
        this.searchView = (SearchView) view.findViewById(R.id.search_view);
        this.categoryNameView = (TextView) view.findViewById(R.id.tv_category_name);
        this.sortButton = view.findViewById(R.id.btn_sort);
        this.sortLabel = (TextView) view.findViewById(R.id.sort_label);
        EditText searchEditText = (EditText) this.searchView.findViewById(R.id.search_src_text);
        searchEditText.setTextColor(getResources().getColor(R.color.colorPrimary));
        searchEditText.setHintTextColor(getResources().getColor(R.color.grey_light));
        searchEditText.setOnClickListener(new MoviesOnClickListener(this, 3));
        ((ImageView) this.searchView.findViewById(R.id.search_close_btn)).setImageResource(R.drawable.ic_close_white_24dp);
        ((ImageView) this.searchView.findViewById(R.id.search_button)).setImageResource(R.drawable.ic_search_white);
        // Expanding the field and then clearing focus shows the search box open without the
        // keyboard appearing.
        this.searchView.setIconified(false);
        this.searchView.clearFocus();
        this.searchView.setOnQueryTextListener(new SearchQueryListener(3, this));

        this.sortLabel.setText(this.sortOptions[this.sortIndex]);
        this.sortButton.setOnClickListener(new MoviesOnClickListener(this, 2));

        Context context = requireContext();
        CategoryAdapter categoryAdapter = new CategoryAdapter(3);
        categoryAdapter.context = context;
        this.categoryAdapter = categoryAdapter;
        this.categoryList.setAdapter(categoryAdapter);
        this.movieAdapter = new SeriesGridAdapter(requireContext(), this);
        this.movieRecycler.setAdapter(this.movieAdapter);

        this.categoryList.setOnItemLongClickListener(new CategoryLongClickListener(0, this));
        // Only the category stream is observed here; the movie list observer is attached once the
        // first categories arrive.
        this.viewModel.movieLiveData.observe(getViewLifecycleOwner(), new MoviesCategoryObserver(this, 2));
    }

    @Override
    public final void onItemClick(int position, View view) {
        Movie movie = (Movie) this.movieAdapter.items.get(position);
        Intent intent = new Intent(requireContext(), MovieInfoActivity.class);
        intent.putExtra("id", movie.getId());
        startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(requireActivity(), view.findViewById(R.id.iv_poster),
                getString(R.string.transition_poster)).toBundle());
    }

    public final void saveCategoryOrder(boolean save) {
        // Both move fields are reset first, so a save or a cancel always ends the move.
        moving = false;
        int fromIndex = moveFromIndex;
        moveFromIndex = -1;
        // Cancelling, or saving with no move source, reloads categories so the list drops any
        // unsaved order.
        if (!save || fromIndex < 0) {
            viewModel.requestMovieCategories();
            com.bumptech.glide.ToastHelper.show(requireContext(), "Move cancelled");
            return;
        }
        List list = categoryAdapter.getItems();
        if (list != null && !list.isEmpty()) {
            // The moved row is remembered by id, because its index can change once the list is
            // refreshed.
            pendingCategoryId = fromIndex < list.size() ? ((MovieCategory) list.get(fromIndex)).getCatId() : null;
            for (int i = 0; i < list.size(); i++) {
                MovieCategory category = (MovieCategory) list.get(i);
                String catId = category.getCatId();
                // Orders are 1-based positions: with specials at indexes 0 and 1 and three
                // ordinary rows after them, those rows store "3", "4" and "5".
                String order = String.valueOf(i + 1);
                // the special categories "-1" and "-2" get no stored position
                if (!"-1".equals(catId) && !"-2".equals(catId)) {
                    viewModel.repository.saveItemOrder(catId, "item_group_movie_category", order);
                }
            }
            Handler handler = this.handler;
            androidx.core.app.CatalogueTask refreshTask = new androidx.core.app.CatalogueTask(8, this);
            // The task runs 800 ms later; nothing here waits for the saves above to finish.
            handler.postDelayed(refreshTask, 800L);
            if (fromIndex < list.size()) {
                categoryPosition = fromIndex;
            }
            com.bumptech.glide.ToastHelper.show(requireContext(), "Category order saved");
        }
    }

    public int getSpanCount() {
        RecyclerView recycler = movieRecycler;
        // Before setup, or with a layout manager other than GridLayoutManager, one column is
        // reported.
        if (recycler == null) {
            return 1;
        }
        RecyclerView.LayoutManager layoutManager = recycler.getLayoutManager();
        return (layoutManager instanceof GridLayoutManager) ? ((GridLayoutManager) layoutManager).mSpanCount : 1;
    }

    public final void loadCategory(MovieCategory category) {
        String catId = category.getCatId();
        if ("-1".equals(catId)) {
            MoviesViewModel vm = viewModel;
            vm.setLoading(true);
            io.reactivex.rxjava3.disposables.CompositeDisposable disposables = vm.disposables;
            // Results from this stream go to callback variant 5, which publishes them unsorted;
            // errors go to variant 6, which only clears the loading flag.
            io.reactivex.rxjava3.core.Single stream = vm.repository.localSource.observeAllMovies().subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io());
            io.reactivex.rxjava3.core.Scheduler scheduler = providers.ViewModelFactoryBase.mainScheduler();
            MoviesViewModelCallback onNext = new MoviesViewModelCallback(vm, 5);
            MoviesViewModelCallback onError = new MoviesViewModelCallback(vm, 6);
            io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver observer = new io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver(onNext, 1, onError);
            try {
                stream.subscribe(new io.reactivex.rxjava3.internal.operators.single.SingleObserveOn.ObserveOnSingleObserver(observer, scheduler));
            } catch (NullPointerException e2) {
                throw e2;
            } catch (Throwable th) {
                throw errors.ErrorHelper.wrap(th, "subscribeActual failed", th);
            }
            disposables.add(observer);
        } else if ("-2".equals(catId)) {
            this.viewModel.requestAllMovies();
        } else {
            this.viewModel.openCategory(catId);
        }
    }

    @Override
    public final void onItemLongClick(int position) {
        MovieCategory movieCategory = this.selectedCategory;
        // Long presses on movies act only inside the "-2" category, where a confirmation dialog
        // built from the remove_from_continue_watching strings is shown.
        if (movieCategory == null || !"-2".equals(movieCategory.getCatId())) {
            return;
        }
        Movie movie = (Movie) this.movieAdapter.items.get(position);
        if (movie != null) {
            ConfirmDialog.show(requireActivity(), R.string.remove_from_continue_watching, R.string.remove_from_continue_watching_text,
                    new ItemTask(this, 12, movie));
        }
    }

    public final void showKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) requireContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // getSystemService can return null, in which case no keyboard is requested.
        if (imm != null) {
            imm.showSoftInput(view, 0);
        }
    }

    public abstract RecyclerView getMovieRecyclerView();
}
