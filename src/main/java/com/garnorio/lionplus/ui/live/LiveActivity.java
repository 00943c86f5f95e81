/*
 * Hosts the live TV screen. It creates the LiveViewModel and starts either a network refresh of
 * live streams or a check of the local store. It also installs a shared cookie manager and adds a
 * TV or default live fragment. Back presses, touches and key presses are routed to the fragment in
 * the container, whose public fields for popup, controller, menu, overlay, reorder and channel
 * state the activity reads and changes directly. Anything not consumed there goes to the
 * superclass.
 */
package com.garnorio.lionplus.ui.live;

import android.os.Bundle;
import android.os.Handler;
import io.reactivex.rxjava3.core.Observable;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.nova.plus.R;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.Collections;
import java.util.List;

import io.reactivex.rxjava3.schedulers.Schedulers;
import base.BaseActivity;
import base.BaseViewModel;
import repository.AppContainer;
import io.reactivex.rxjava3.internal.observers.LambdaObserver;
import providers.ViewModelFactoryBase;
import app.viewmodel.ViewModelFactory;

public class LiveActivity extends BaseActivity implements LiveNavigator {

    /**
     * Assigned in createViewModel; onCreate dereferences it right after super.onCreate, so it must
     * be set by then.
     */
    public LiveViewModel viewModel;

    public ViewModelFactory viewModelFactory;



    @Override
    public final int getLayoutRes() {
        return R.layout.activity_live;
    }

    @Override
    public final BaseViewModel createViewModel() {
        // ViewModelProvider scopes the model to this activity, so a recreated activity gets the
        // same instance back.
        viewModel = (LiveViewModel) ViewModelProvider.of(this, viewModelFactory).get(LiveViewModel.class);
        return viewModel;
    }
    /**
     * Process-wide cookie store: the static block limits it to cookies from the server that sent
     * them, and onCreate installs it as the default CookieHandler.
     */
    public static final CookieManager cookieManager = new CookieManager();

    static {
        cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        viewModel.attach(this);
        LiveViewModel model = viewModel;
        model.setLoading(true);
        model.setLoading(true);
        AppContainer container = model.repository;
        // When the stream refresh is due, DataLoader type 1 downloads channels on a new thread;
        // otherwise the local store is consulted first.
        if (container.preferences.isRefreshDue("all", "live_streams")) {
            model.setLoading(true);
            new Thread(new DataLoader(model, 1)).start();
        } else {
            // Checks the local store and fetches live streams from the network when it is empty
            Observable liveStreamsEmpty = container.localSource.observeLiveStreamsFlow()
                    .subscribeOn(Schedulers.io()).observeOn(ViewModelFactoryBase.mainScheduler());
            // Kind 8 gets a Boolean: true starts the same channel download and false continues
            // with loadCategories. Kind 9 only clears loading.
            LambdaObserver observer = new LambdaObserver(new LiveResultHandler(model, 8), new LiveResultHandler(model, 9));
            liveStreamsEmpty.subscribe(observer);
            model.disposables.add(observer);
        }

        // The identity check means the default is replaced only when a different handler is
        // installed, so later onCreate calls leave it alone.
        if (CookieHandler.getDefault() != cookieManager) {
            CookieHandler.setDefault(cookieManager);
        }
        // On recreation the fragment manager restores the existing fragment, so a new one is added
        // only on first creation.
        if (savedInstanceState == null) {
            androidx.fragment.app.BackStackRecord transaction = new androidx.fragment.app.BackStackRecord(getSupportFragmentManager());
            transaction.replace(R.id.fragment_container, isTvDevice() ? new AlternateLiveFragment() : new DefaultLiveFragment());
            transaction.commitInternal(false);
        }
    }

    /**
     * Closes the topmost layer in this order: popup, player controller, menu, then channel
     * overlay, with each one consuming the press. The default back handling runs only when none of
     * them is open.
     */
    @Override
    public final void onBackPressed() {
        BaseLiveFragment outer = (BaseLiveFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        if (outer != null) {
            if (outer.popupView != null && outer.popupView.getVisibility() == View.VISIBLE) {
                outer.closePopup();
                return;
            }
            if (outer.controllerShown) {
                outer.playerView.hideController();
                outer.focusTarget.requestFocus();
                return;
            }
            if (outer.menuView.getVisibility() == View.VISIBLE) {
                outer.closeMenu();
                return;
            }
            // Closing the overlay resets overlayIndex to -1 and reloads the channels of the
            // category at categoryPosition.
            if (outer.isOverlayOpen()) {
                outer.overlayView.setVisibility(View.GONE);
                outer.overlayIndex = -1;
                outer.loadChannels(outer.categoryAdapter.getCategory(outer.categoryPosition).getId());
                return;
            }
        }
        super.onBackPressed();
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        BaseLiveFragment outer = (BaseLiveFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // The fragment's gesture detector sees touches first; if there is no fragment or detector,
        // or the touch is unconsumed, the default handling runs.
        if (outer != null && outer.gestureDetector != null && outer.gestureDetector.onTouchEvent(event)) {
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        BaseLiveFragment outer = (BaseLiveFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        if (outer != null) {
            Handler mHandler = outer.handler;
            // Only key-down events are handled here; key-up events and unmatched keys go to
            // super.dispatchKeyEvent.
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                // In reorder mode keys 19 and 20 move the selected category up or down the list,
                // 66 or 23 commits through finishReorder(true) and back cancels through
                // finishReorder(false). Other keys fall through to the checks below, which skip
                // zapping while reordering.
                if (outer.reorderMode) {
                    if (19 == event.getKeyCode()) {
                        // Upward moves stop at index 2: an item at 3 can move to 2, but items at 0
                        // to 2 stay put. Example: position 3 in a list of 6 swaps entries 3 and 2,
                        // and the selection follows to 2.
                        if (outer.reorderPosition <= 2) return true;
                        // An empty item list counts as absent, so nothing moves, but the key is
                        // still consumed.
                        List list = outer.categoryAdapter.items.isEmpty() ? null : outer.categoryAdapter.items;
                        if (list != null && outer.reorderPosition < list.size()) {
                            Collections.swap(list, outer.reorderPosition, outer.reorderPosition - 1);
                            outer.reorderPosition--;
                            outer.categoryAdapter.items = list;
                            outer.categoryAdapter.notifyDataSetChanged();
                            outer.categoryList.setSelection(outer.reorderPosition);
                        }
                        return true;
                    } else if (20 == event.getKeyCode()) {
                        List list = outer.categoryAdapter.items.isEmpty() ? null : outer.categoryAdapter.items;
                        if (list != null && outer.reorderPosition >= 0 && outer.reorderPosition < list.size() - 1) {
                            Collections.swap(list, outer.reorderPosition, outer.reorderPosition + 1);
                            outer.reorderPosition++;
                            outer.categoryAdapter.items = list;
                            outer.categoryAdapter.notifyDataSetChanged();
                            outer.categoryList.setSelection(outer.reorderPosition);
                        }
                        return true;
                    } else if (66 == event.getKeyCode() || 23 == event.getKeyCode()) {
                        outer.finishReorder(true);
                        return true;
                    } else if (KeyEvent.KEYCODE_BACK == event.getKeyCode()) {
                        outer.finishReorder(false);
                        return true;
                    }
                }
                // Key 20 steps to the previous channel and wraps from position 0 to the last, so
                // with 10 channels 0 becomes 9. A task of kind 0 then runs on the fragment's
                // handler 150 ms later.
                if (20 == event.getKeyCode() && !outer.isOverlayOpen() && !outer.reorderMode && (outer.popupView == null || outer.popupView.getVisibility() != View.VISIBLE)) {
                    outer.playerView.hideController();
                    outer.channelPosition = (outer.channelPosition == 0 ? outer.channelAdapter.getCount() : outer.channelPosition) - 1;
                    outer.playChannel(outer.channelPosition);
                    mHandler.postDelayed(new LiveFragmentTask(outer, 0), 150L);
                    return true;
                } else if (19 == event.getKeyCode() && !outer.isOverlayOpen() && !outer.reorderMode && ((outer.popupView == null || outer.popupView.getVisibility() != View.VISIBLE))) {
                    outer.playerView.hideController();
                    // Key 19 steps to the next channel and wraps from the last back to 0, so with
                    // 10 channels 9 becomes 0.
                    outer.channelPosition = (outer.channelPosition == outer.channelAdapter.getCount() - 1) ? 0 : outer.channelPosition + 1;
                    outer.playChannel(outer.channelPosition);
                    mHandler.postDelayed(new LiveFragmentTask(outer, 5), 150L);
                    return true;
                } else if (KeyEvent.KEYCODE_BACK == event.getKeyCode()) {
                    // Outside reorder mode, back closes the controller, menu or overlay; with a
                    // popup or nothing open, it is left to super.
                    if (outer.controllerShown) {
                        outer.playerView.hideController();
                        outer.focusTarget.requestFocus();
                        return true;
                    } else if (outer.menuView.getVisibility() == View.VISIBLE) {
                        outer.closeMenu();
                        return true;
                    } else if (outer.isOverlayOpen()) {
                        outer.overlayView.setVisibility(View.GONE);
                        outer.overlayIndex = -1;
                        outer.loadChannels(outer.categoryAdapter.getCategory(outer.categoryPosition).getId());
                        return true;
                    }
                } else if (66 == event.getKeyCode() || 23 == event.getKeyCode()) {
                    // While an overlay, reorder mode or the controller is active, 66 and 23 are
                    // not consumed, so the focused view receives them.
                    if (outer.isOverlayOpen() || outer.reorderMode || outer.controllerShown) {
                    } else {
                        outer.handleSelect();
                        return true;
                    }
                } else if (KeyEvent.KEYCODE_DPAD_LEFT == event.getKeyCode()) {
                    // With the channel list focused, left moves focus to the category list without
                    // consuming the event, so super still processes it.
                    if (outer.channelList.isFocused()) {
                        outer.categoryList.requestFocus();
                    } else if (!outer.controllerShown && !outer.isOverlayOpen() && (outer.playerView.getVisibility() == View.VISIBLE && (outer.popupView == null || outer.popupView.getVisibility() != View.VISIBLE))) {
                        outer.infoBar.setVisibility(View.GONE);
                        outer.playerView.showController();
                        outer.playerView.requestFocus();
                        return true;
                    }
                } else if (KeyEvent.KEYCODE_DPAD_RIGHT == event.getKeyCode()) {
                    if (!outer.controllerShown && !outer.isOverlayOpen() && (outer.playerView.getVisibility() == View.VISIBLE && (outer.popupView == null || outer.popupView.getVisibility() != View.VISIBLE))) {
                        outer.infoBar.setVisibility(View.GONE);
                        outer.playerView.showController();
                        outer.playerView.requestFocus();
                        return true;
                    }
                } else if ((KeyEvent.KEYCODE_0 == event.getKeyCode()
                        || KeyEvent.KEYCODE_1 == event.getKeyCode()
                        || KeyEvent.KEYCODE_2 == event.getKeyCode()
                        || KeyEvent.KEYCODE_3 == event.getKeyCode()
                        || KeyEvent.KEYCODE_4 == event.getKeyCode()
                        || KeyEvent.KEYCODE_5 == event.getKeyCode()
                        || KeyEvent.KEYCODE_6 == event.getKeyCode()
                        || KeyEvent.KEYCODE_7 == event.getKeyCode()
                        || KeyEvent.KEYCODE_8 == event.getKeyCode()
                        || KeyEvent.KEYCODE_9 == event.getKeyCode()) && !outer.isOverlayOpen()) {
                    if (outer.numberView.getVisibility() == View.GONE) {
                        outer.numberView.setVisibility(View.VISIBLE);
                    }

                    // The index of the matching key code is the digit appended, so successive
                    // presses build a multi-digit number in numberInput.
                    int[] array = {KeyEvent.KEYCODE_0, KeyEvent.KEYCODE_1, KeyEvent.KEYCODE_2, KeyEvent.KEYCODE_3,
                            KeyEvent.KEYCODE_4, KeyEvent.KEYCODE_5, KeyEvent.KEYCODE_6, KeyEvent.KEYCODE_7,
                            KeyEvent.KEYCODE_8, KeyEvent.KEYCODE_9};
                    for (int i = 0; i < array.length; i++) {
                        if (event.getKeyCode() == array[i]) {
                            outer.numberInput = outer.numberInput + String.valueOf(i);
                            break;
                        }
                    }
                    // The -1 on each side cancels, so a number is accepted when it is no larger
                    // than the channel count. Example: with 50 channels, typing 4 then 2 gives 42,
                    // which resets numberTicks and runs task kind 1 on this thread at once. Typing
                    // 7 then 3 gives 73, which shows the not-found text while numberInput keeps
                    // 73.
                    if (Integer.parseInt(outer.numberInput) - 1 <= outer.channelAdapter.getCount() - 1) {
                        outer.numberTicks = 0;
                        outer.numberView.setText(outer.numberInput);
                        outer.numberTask = new LiveFragmentTask(outer, 1);
                        outer.numberTask.run();
                    } else outer.numberView.setText("No exist data");
                    return true;
                }
            }
        }
        return super.dispatchKeyEvent(event);
    }
}
