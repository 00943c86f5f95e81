/*
 * One class whose two final fields, store and target, hold different objects depending on which
 * constructor built the instance, and each method casts them to the types it needs. A method
 * therefore works only on an instance from the matching constructor; any other instance fails with
 * a ClassCastException. The roles are a Glide request-manager cache keyed by Lifecycle, a reused
 * Lottie frame-info callback, per-row counts in SparseIntArrays, an action-mode callback that
 * closes the action bar, result fan-out over two synchronized weak maps, and window-inset dispatch
 * across a ViewPager's children.
 */
package app.overlay;

import android.content.Context;
import android.graphics.Rect;
import android.util.SparseIntArray;
import android.view.ActionMode;
import android.view.Menu;
import android.view.View;

import androidx.lifecycle.viewmodel.ViewModelProviderImpl;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.RequestManager;
import com.google.android.gms.common.api.Status;
import com.garnorio.lionplus.data.local.db.AppDatabase_Impl;

import androidx.appcompat.app.AppCompatDelegateImpl;

import androidx.collection.SimpleArrayMap;

import j$.util.DesugarCollections;

import java.text.DateFormatSymbols;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import com.airbnb.lottie.value.LottieFrameInfo;

import androidx.appcompat.view.menu.MenuWrapperICS;


import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.core.view.ViewCompat;

import values.StaticValue;

public class ViewStateHolder implements androidx.core.view.OnApplyWindowInsetsListener {
    public final Object store;
    public final Object target;

    /**
     * The store map caches one RequestManager per Lifecycle for getRequestManager, and target is
     * the factory that builds missing ones.
     */
    public ViewStateHolder(com.bumptech.glide.manager.RequestManagerRetriever.RequestManagerFactory requestManagerFactory) {
        this.store = new HashMap();
        this.target = requestManagerFactory;
    }

    // Counts the rows needed for the given number of items when each row holds rowSize items.
    public static int countWrappedRows(int binds, int rowSize) {
        int column = 0;
        int line = 0;
        // Each item moves the column forward by one, and filling a row resets the column and
        // counts a finished line. For binds 5 and rowSize 2, lines reach 2 and the column ends at
        // 1, so the result is 2. A rowSize of 1 returns binds, and a rowSize of 0 returns binds
        // plus one.
        for (int c = 0; c < binds; c++) {
            int next = column + 1;
            if (next == rowSize) {
                line++;
                column = 0;
            } else if (next > rowSize) {
                line++;
                column = 1;
            } else {
                column = next;
            }
        }
        return column + 1 > rowSize ? line + 1 : line;
    }

    public RequestManager getRequestManager(Context context, com.bumptech.glide.Glide glide, Lifecycle lifecycle, androidx.fragment.app.FragmentManager requestTracker, boolean startImmediately) {
        // Both checks throw off the main thread, which keeps the unsynchronized HashMap below to
        // one thread.
        com.bumptech.glide.util.Util.assertMainThread();
        com.bumptech.glide.util.Util.assertMainThread();

        HashMap hashMap = (HashMap) store;
        RequestManager requestManager = (RequestManager) hashMap.get(lifecycle);
        // Only a Lifecycle seen for the first time builds a manager, so later calls return the
        // cached one and ignore context, glide and startImmediately.
        if (requestManager == null) {
            com.bumptech.glide.manager.LifecycleLifecycle lifecycleRequestHolder = new com.bumptech.glide.manager.LifecycleLifecycle(lifecycle);
            requestManager = ((com.bumptech.glide.manager.RequestManagerRetriever.RequestManagerFactory) target).build(
                    glide,
                    lifecycleRequestHolder,
                    new shared.RequestListener(this, requestTracker),
                    context
            );
            hashMap.put(lifecycle, requestManager);
            // The observer, built from this holder and the lifecycle, is attached after the map
            // entry exists.
            lifecycleRequestHolder.setObserver(new manager.LifecycleRemover(this, lifecycle));
            if (startImmediately) {
                requestManager.onStart();
            }
        }
        return requestManager;
    }

    /**
     * The argument is ignored, and target must be a StaticValue or null. The kind 4 constructor
     * leaves it null, so the result is then null.
     */
    public Object getTarget(LottieFrameInfo tansformParams) {
        return ((StaticValue) target);
    }

    public Object applyParams(float norm, float endFrame, Object startValue, Object endValue, float linearProgress, float res, float overallProgress) {
        // The same LottieFrameInfo is overwritten on every call, so the values from the previous
        // call are not kept.
        LottieFrameInfo transformParams = (LottieFrameInfo) this.store;
        // The store must be the LottieFrameInfo made by the StaticValue constructor or by kind 4.
        transformParams.startFrame = norm;
        transformParams.endFrame = endFrame;
        transformParams.startValue = startValue;
        transformParams.endValue = endValue;
        transformParams.linearKeyframeProgress = linearProgress;
        transformParams.interpolatedKeyframeProgress = res;
        transformParams.overallProgress = overallProgress;

        return getTarget(transformParams);
    }

    public void clearCounts() {
        // Needs the default branch of the int constructor, and only store is emptied while target
        // keeps its counts.
        SparseIntArray appKeys = (SparseIntArray) this.store;
        appKeys.clear();
    }

    public void dismissActionMode(androidx.appcompat.view.ActionMode actionMode) {
        // The client callback is told first, with the wrapper for this mode, before the delegate
        // tears down its own UI.
        ViewModelProviderImpl actionModeWrapper = (ViewModelProviderImpl) this.store;
        ((ActionMode.Callback) actionModeWrapper.mWrappedCallback).onDestroyActionMode(actionModeWrapper.getActionModeWrapper(actionMode));

        AppCompatDelegateImpl actionBarDelegate = (AppCompatDelegateImpl) this.target;
        // Drops the pending popup show so it cannot run after the mode has ended.
        if (actionBarDelegate.mActionModePopup != null) {
            View decorView = actionBarDelegate.mWindow.getDecorView();
            Runnable runnable = actionBarDelegate.mShowActionModePopup;
            decorView.removeCallbacks(runnable);
        }

        if (actionBarDelegate.mActionModeView != null) {
            ViewPropertyAnimatorCompat currentAnimator = actionBarDelegate.mFadeAnim;
            // The running fade is cancelled so two animations do not fight over the view's alpha.
            if (currentAnimator != null) {
                currentAnimator.cancel();
            }
            ViewPropertyAnimatorCompat animator = ViewCompat.animate(actionBarDelegate.mActionModeView);
            animator.alpha(0.0f);
            actionBarDelegate.mFadeAnim = animator;
            animator.setListener(new actionbar.CloseListener(2, this));
        }

        // Clearing the mode before asking for insets lets the next inset pass see that no action
        // mode is active.
        actionBarDelegate.mActionMode = null;

        WeakHashMap weakHashMap = ViewCompat.viewMap;
        ViewCompat.requestApplyInsets(actionBarDelegate.mSubDecor);
        actionBarDelegate.onActionModeDismissed();
    }

    public boolean prepareActionMode(androidx.appcompat.view.ActionMode actionMode1, Menu menu1) {
        WeakHashMap weakHashMap = ViewCompat.viewMap;
        // Insets are requested before the client prepares its menu.
        ViewCompat.requestApplyInsets(((AppCompatDelegateImpl) this.target).mSubDecor);

        ViewModelProviderImpl actionModeWrapper = (ViewModelProviderImpl) this.store;
        ActionMode.Callback callback = (ActionMode.Callback) actionModeWrapper.mWrappedCallback;
        androidx.appcompat.view.SupportActionModeWrapper actionMode = actionModeWrapper.getActionModeWrapper(actionMode1);
        SimpleArrayMap simpleArrayMap = (SimpleArrayMap) actionModeWrapper.mMenus;
        Menu menu = (Menu) simpleArrayMap.get(menu1);
        // The wrapper is cached per original menu, so repeated prepares hand the callback the same
        // wrapper. On first use, menu1 must be an androidx.core.internal.view.SupportMenu.
        if (menu == null) {
            menu = new MenuWrapperICS((Context) actionModeWrapper.mContext, (androidx.core.internal.view.SupportMenu) menu1);
            simpleArrayMap.put(menu1, menu);
        }
        return callback.onPrepareActionMode(actionMode, menu);
    }

    public void notifyResult(boolean includeAll, Status status) {
        HashMap hashMap;
        HashMap hashMap2;
        Map storeMap = (Map) this.store;
        synchronized (storeMap) {
            // Each map is copied while holding its own monitor, the lock a synchronized map
            // wrapper uses, so the loops below run over snapshots and never hold a lock while
            // calling out.
            hashMap = new HashMap((Map) this.store);
        }
        Map target = (Map) this.target;
        synchronized (target) {
            hashMap2 = new HashMap((Map) this.target);
        }

        // Any matching entry of the first map ends in a cast failure.
        for (Map.Entry entry : (Set<Map.Entry>) hashMap.entrySet()) {
            // An entry matches when includeAll is true or its value is Boolean true, so values
            // must be Booleans.
            if (includeAll || ((Boolean) entry.getValue()).booleanValue()) {
                entry.getKey().getClass();
                throw new ClassCastException();
            }
        }

        for (Map.Entry entry2 : (Set<Map.Entry>) hashMap2.entrySet()) {
            if (includeAll || ((Boolean) entry2.getValue()).booleanValue()) {
                com.google.android.gms.tasks.TaskCompletionSource resultCallback = (com.google.android.gms.tasks.TaskCompletionSource) entry2.getKey();
                // Each matching TaskCompletionSource gets an ApiException carrying status, and
                // trySetException leaves sources that are already complete unchanged.
                resultCallback.trySetException(new com.google.android.gms.common.api.ApiException(status));
            }
        }
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view1, WindowInsetsCompat x) {
        ViewPager viewPager = (ViewPager) this.target;
        // The pager applies the insets to itself first, and consumed insets are returned
        // untouched.
        WindowInsetsCompat insets = ViewCompat.onApplyWindowInsets(view1, x);
        if (insets.mImpl.isConsumed()) {
            return insets;
        }
        Rect rect = (Rect) this.store;
        rect.left = insets.getSystemWindowInsetLeft();
        rect.top = insets.getSystemWindowInsetTop();
        rect.right = insets.getSystemWindowInsetRight();
        rect.bottom = insets.getSystemWindowInsetBottom();
        int childCount = viewPager.getChildCount();
        // Every child gets the same insets, and each side keeps the smallest value across the
        // pager and all children. With a top inset of 60 and children returning 60 and 0, the top
        // becomes 0.
        for (int i = 0; i < childCount; i++) {
            WindowInsetsCompat childInsets = ViewCompat.dispatchApplyWindowInsets(viewPager.getChildAt(i), insets);
            rect.left = Math.min(childInsets.getSystemWindowInsetLeft(), rect.left);
            rect.top = Math.min(childInsets.getSystemWindowInsetTop(), rect.top);
            rect.right = Math.min(childInsets.getSystemWindowInsetRight(), rect.right);
            rect.bottom = Math.min(childInsets.getSystemWindowInsetBottom(), rect.bottom);
        }
        // The Rect is reused on every call, so its values only hold until the next pass.
        return insets.replaceSystemWindowInsets(rect.left, rect.top, rect.right, rect.bottom);
    }

    public ViewStateHolder(AppDatabase_Impl appDatabase_Impl) {
        this.store = appDatabase_Impl;
        // Keeps the database object in store.
        this.target = new IntBox(0);
    }

    public ViewStateHolder(Locale locale) {
        this.store = locale;
        // Short month names for the locale become target.
        this.target = DateFormatSymbols.getInstance(locale).getShortMonths();
        Calendar instance = Calendar.getInstance(locale);
        // Field 5 is Calendar.DAY_OF_MONTH, so a Gregorian calendar gives 1 to 31 and 31 strings
        // "01" to "31".
        int minimum = instance.getMinimum(5);
        int maximum = instance.getMaximum(5);
        String[] strArr = new String[(maximum - minimum) + 1];
        for (int i = minimum; i <= maximum; i++) {
            strArr[i - minimum] = String.format("%02d", new Object[]{Integer.valueOf(i)});
        }
    }

    public ViewStateHolder(StaticValue targetId) {
        // Pairs a fresh LottieFrameInfo with the value that getTarget returns.
        this.store = new LottieFrameInfo(0);
        this.target = targetId;
    }

    public ViewStateHolder(ViewPager viewPager) {
        // Needed by onApplyWindowInsets, which reads the pager from target and the Rect from
        // store.
        this.target = viewPager;
        this.store = new Rect();
    }

    public ViewStateHolder(int kind) {
        // Kind 4 serves applyParams with a null target. Kind 6 gives notifyResult two synchronized
        // weak-key maps. Every other kind gives two SparseIntArrays.
        switch (kind) {
            case 4:
                this.store = new LottieFrameInfo(0);
                this.target = null;
                return;
            case 6:
                this.store = DesugarCollections.synchronizedMap(new WeakHashMap());
                this.target = DesugarCollections.synchronizedMap(new WeakHashMap());
                return;
            default:
                this.store = new SparseIntArray();
                this.target = new SparseIntArray();
                return;
        }
    }

    /**
     * Needed by dismissActionMode and prepareActionMode, which read the delegate from target and
     * the callback wrapper from store.
     */
    public ViewStateHolder(AppCompatDelegateImpl actionBarDelegate, ViewModelProviderImpl actionModeWrapper) {
        this.target = actionBarDelegate;
        this.store = actionModeWrapper;
    }
}
