/*
 * Hosts the movie browsing screen. On first creation it puts a TV or a mobile movies fragment into
 * fragment_container and starts the category load through MoviesViewModel. After that it steers
 * D-pad input for that fragment. Categories come from the panel on a background Thread when their
 * refresh is due; otherwise they come from a local data source request whose results reach
 * MoviesViewModelCallback instances tagged 11 and 12. dispatchKeyEvent reads and writes the
 * fragment's public fields (moving, moveFromIndex, categoryAdapter, categoryList, movieRecycler,
 * sortButton) directly, so those fields must match what the fragment shows.
 */
package com.garnorio.lionplus.ui.movies;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.garnorio.lionplus.data.model.MovieCategory;
import com.nova.plus.R;

import java.util.Collections;
import java.util.List;

import base.BaseActivity;
import base.BaseViewModel;
import databinding.ActivityMoviesBinding;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import app.viewmodel.ViewModelFactory;
import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.FragmentManager;
import io.reactivex.rxjava3.internal.observers.LambdaObserver;
import providers.ViewModelFactoryBase;
import repository.AppContainer;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class MoviesActivity extends BaseActivity implements MoviesHost {

    public ViewModelFactory viewModelFactory;
    /**
     * Set by createViewModel and read in onCreate, so it is non-null only once createViewModel has
     * run.
     */
    public MoviesViewModel viewModel;

    /**
     * Intercepts only ACTION_DOWN events while a fragment is present; every key-up, and every
     * key-down no branch consumes, goes on to super. The cast requires the fragment in
     * fragment_container to be a MoviesBaseFragment. In move mode the key edits the category
     * order; otherwise it only redirects focus out of the movie grid at its leading column or top
     * row.
     */
    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        // 获取当前前台的 Fragment
        MoviesBaseFragment currentFragment = (MoviesBaseFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        if (currentFragment != null) {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                // UP and DOWN return true even when the bounds check blocks the swap, so the key
                // never reaches the default focus search and the selection cannot leave the list
                // while moving.
                if (currentFragment.moving) {
                    // 分类移动模式
                    if (KeyEvent.KEYCODE_DPAD_UP == event.getKeyCode()) {
                        List<MovieCategory> categoryList = currentFragment.categoryAdapter.getItems();
                        if (categoryList != null) {
                            // 向上
                            if (currentFragment.moveFromIndex > 0 && currentFragment.moveFromIndex < categoryList.size() && !MoviesBaseFragment.isSpecialCategory(categoryList.get(currentFragment.moveFromIndex - 1))) {
                                Collections.swap(categoryList, currentFragment.moveFromIndex, currentFragment.moveFromIndex - 1);
                                currentFragment.moveFromIndex--;
                                // Writing the list back to items makes the adapter hold the
                                // swapped order whether or not getItems returned its own list;
                                // setSelection keeps the moved row selected.
                                currentFragment.categoryAdapter.items = categoryList;
                                currentFragment.categoryAdapter.notifyDataSetChanged();
                                currentFragment.categoryList.setSelection(currentFragment.moveFromIndex);
                            }
                        }
                        return true;
                    } else if (KeyEvent.KEYCODE_DPAD_DOWN == event.getKeyCode()) {
                        List<MovieCategory> categoryList = currentFragment.categoryAdapter.getItems();
                        if (categoryList != null) {
                            // 向下
                            if (currentFragment.moveFromIndex >= 0 && currentFragment.moveFromIndex < categoryList.size() - 1) {
                                Collections.swap(categoryList, currentFragment.moveFromIndex, currentFragment.moveFromIndex + 1);
                                currentFragment.moveFromIndex++;
                                currentFragment.categoryAdapter.items = categoryList;
                                currentFragment.categoryAdapter.notifyDataSetChanged();
                                currentFragment.categoryList.setSelection(currentFragment.moveFromIndex);
                            }
                        }
                        return true;
                    } else if (KeyEvent.KEYCODE_DPAD_CENTER == event.getKeyCode() || KeyEvent.KEYCODE_ENTER == event.getKeyCode()) {
                        currentFragment.saveCategoryOrder(true);
                        return true;
                    } else if (KeyEvent.KEYCODE_BACK == event.getKeyCode()) {
                        currentFragment.saveCategoryOrder(false);
                        return true;
                    }
                } else {
                    // 检查 movieRecycler 是否有焦点
                    if (currentFragment.movieRecycler != null && currentFragment.movieRecycler.hasFocus()) {
                        // movieRecycler 有焦点，处理左键移动到分类
                        View focusedItem = currentFragment.movieRecycler.getFocusedChild();
                        if (focusedItem != null) {
                            // focusedPosition is tested against spanCount below: with spanCount 4,
                            // positions 0, 4 and 8 count as the leading column and 0 to 3 as the
                            // top row; a negative value matches neither test.
                            int focusedPosition = RecyclerView.getChildAdapterPosition(focusedItem);
                            int spanCount = currentFragment.getSpanCount();
                            
                            // 根据布局方向确定左键
                            int leftKey = KeyEvent.KEYCODE_DPAD_LEFT;
                            // In right-to-left layouts the leading column sits on the right, so
                            // DPAD_RIGHT takes the role of the left key.
                            if (currentFragment.movieRecycler.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
                                leftKey = KeyEvent.KEYCODE_DPAD_RIGHT;
                            }
                            
                            // 检查是否在最左侧列（根据布局方向调整）
                            if (event.getKeyCode() == leftKey) {
                                // 在最左侧列时，焦点移动到分类列表
                                if (focusedPosition >= 0 && focusedPosition % spanCount == 0) {
                                    currentFragment.categoryList.requestFocus();
                                    return true;
                                }
                            }
                            
                            // 检查是否在最上面一行，按向上键时焦点移动到排序按钮
                            if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_UP) {
                                // 第一行的位置
                                if (focusedPosition >= 0 && focusedPosition < spanCount) {
                                    // 焦点移动到排序按钮
                                    if (currentFragment.sortButton != null) {
                                        currentFragment.sortButton.requestFocus();
                                        return true;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        return super.dispatchKeyEvent(event);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // binding and viewModel are used right after super.onCreate, so both must be ready once it
        // returns.
        super.onCreate(savedInstanceState);
        setupToolbar(((ActivityMoviesBinding) binding).toolbar);

        viewModel.attach(this);
        MoviesViewModel model = viewModel;
        model.setLoading(true);
        model.setLoading(true);
        AppContainer appContainer = model.repository;
        // The ("all", "movie_categories") key is marked updated by
        // MoviesViewModel.onMovieCategoriesDataReceived; while the refresh is due this thread path
        // fetches from the server.
        if (appContainer.preferences.isRefreshDue("all", "movie_categories")) {
            // 需要刷新时在新线程中从服务器加载
            model.setLoading(true);
            new Thread(new androidx.core.app.CatalogueTask(9, model)).start();
        } else {
            CompositeDisposable disposables = model.disposables;
            io.reactivex.rxjava3.core.Observable request = appContainer.localSource.observeHistoryList();
            // The request is chained through C with the background scheduler and u with the main
            // scheduler; the observer goes into the model's disposables so that group holds the
            // subscription.
            io.reactivex.rxjava3.core.Observable scheduled = request.subscribeOn(Schedulers.io()).observeOn(ViewModelFactoryBase.mainScheduler());
            MoviesViewModelCallback onSuccess = new MoviesViewModelCallback(model, 11);
            MoviesViewModelCallback onError = new MoviesViewModelCallback(model, 12);
            LambdaObserver observer = new LambdaObserver(onSuccess, onError);
            scheduled.subscribe(observer);
            disposables.add(observer);
        }

        // Only on first creation: after recreation the fragment manager already holds the restored
        // fragment, and replacing it again would drop its state.
        if (savedInstanceState == null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            BackStackRecord transaction = new BackStackRecord(fragmentManager);
            if (isTvDevice()) {
                // 电视场景，使用 TvMoviesFragment
                transaction.replace(R.id.fragment_container, new TvMoviesFragment());
            } else {
                // 非电视场景，使用 MobileMoviesFragment
                transaction.replace(R.id.fragment_container, new MobileMoviesFragment());
            }
            transaction.commitInternal(false);
        }
    }

    @Override
    public final int getLayoutRes() {
        return R.layout.activity_movies;
    }

    @Override
    public final BaseViewModel createViewModel() {
        // The instance is kept in viewModel as well as returned, because onCreate reads the field.
        viewModel = (MoviesViewModel) ViewModelProvider.of(this, viewModelFactory).get(MoviesViewModel.class);
        return viewModel;
    }
}
