/*
 * Adapts one object to many Android, AndroidX, Glide, Dagger, RxJava and Play services callback
 * interfaces, with each instance holding a numeric kind and a single target object. Each callback
 * casts target to the type it expects, so the constructor used decides which methods can be called
 * without a ClassCastException. The session methods form a chain: checkForeground and
 * refreshSession can set the startNewSession flag in the runtime prefs, and startSession clears it
 * after storing and logging a new session id. The consent methods fill an EnumMap of ConsentType
 * to ConsentSource, which toString encodes when kind is 11.
 */
package app.session;

import androidx.activity.result.ActivityResultCallback;

import android.app.ActivityManager;
import android.content.ContentProviderClient;
import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.provider.FontProvider;

import com.google.android.gms.common.internal.Preconditions;

import collect.ClassMap;

import com.google.android.gms.tasks.Tasks;
import com.garnorio.lionplus.ui.live.BaseLiveFragment;
import com.garnorio.lionplus.ui.live.LiveResultHandler;
import com.garnorio.lionplus.ui.live.LiveViewModel;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.UnmodifiableIterator;

import androidx.appcompat.app.AppCompatDelegateImpl;

import component.ComponentHolder;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import com.bumptech.glide.load.resource.bitmap.LazyBitmapDrawableResource;

import com.bumptech.glide.load.engine.EngineJob;
import engine.JobPool;
import com.bumptech.glide.load.engine.Resource;

import errors.CodedException;
import errors.ErrorHelper;

import androidx.arch.core.executor.ArchTaskExecutor;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentManager.LaunchedFragmentInfo;

import handlers.ErrorConsumer;

import inject.AppComponent;
import dagger.android.AndroidInjector;

import io.ChannelOpener;

import j$.util.DesugarCollections;
import j$.util.Objects;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;

import jobs.JobListener;


import measurement.ConsentSource;
import measurement.ConsentType;
import measurement.EventLogger;
import measurement.Logger;
import measurement.MeasurementRuntime;
import measurement.PrefsStore;
import measurement.SessionController;
import measurement.SessionHost;
import measurement.SwitchRunnable;

import androidx.appcompat.view.menu.CascadingMenuPopup;
import androidx.appcompat.view.menu.MenuPresenter;
import menu.MenuEntry;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.CascadingMenuPopup.CascadingMenuInfo;

import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver;
import io.reactivex.rxjava3.internal.operators.single.SingleObserveOn;

import com.bumptech.glide.load.Options;

import org.json.JSONObject;

import javax.inject.Provider;

import result.ResultContext;
import com.google.android.gms.tasks.Continuation;

import io.reactivex.rxjava3.schedulers.Schedulers;

import io.reactivex.rxjava3.core.Scheduler;

import split.SplitIterator;
import split.SplitStrategy;
import split.TextSplitter;

import text.Strings;

import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

import ui.BaseFragment;

import com.bumptech.glide.util.pool.FactoryPools;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import app.viewmodel.ViewModelFactory;
import providers.ViewModelFactoryBase;

import androidx.appcompat.widget.MenuItemHoverListener;
import androidx.viewpager.widget.ViewPager;
import androidx.appcompat.widget.SearchView;
import com.bumptech.glide.load.engine.Engine.EngineJobFactory;

public class SessionAdapter
        implements FontProvider.ContentQueryWrapper, SearchView.OnQueryTextListener, OnApplyWindowInsetsListener, ResourceTranscoder, MenuPresenter.Callback, MenuItemHoverListener, FactoryPools.Factory, ActivityResultCallback, AndroidInjector, ViewPager.OnPageChangeListener, Continuation, org.chromium.net.FileChannelProvider, ChannelOpener, SplitStrategy {
    public static volatile SessionAdapter instance;
    // Selects which behaviour this instance provides; set by the constructors.
    public final int kind;
    /**
     * The single shared object that every method casts to its own expected type. It is not final,
     * so it can be replaced after construction.
     */
    public Object target;

    /**
     * Stores both values unchecked, so the caller must pair kind with a target of the type the
     * intended callbacks cast to.
     */
    public SessionAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * The context argument is ignored, and target must be a List.
     */
    @Override
    public Object then(ResultContext context) {
        // The list is copied first, so later changes to target do not reach the value handed to
        // Tasks.forResult.
        ArrayList arrayList = new ArrayList();
        arrayList.addAll((List) this.target);
        return Tasks.forResult(arrayList);
    }

    /**
     * Forwards only the menu to the delegate; allMenusAreClosing is not used.
     */
    @Override
    public void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing) {
        ((AppCompatDelegateImpl) this.target).checkCloseActionMenu(menu);
    }

    @Override
    public Resource transcode(Resource resource, Options options) {
        Resources resources = (Resources) this.target;
        // A null input resource yields null rather than a wrapper around the target Resources.
        if (resource != null) {
            return new LazyBitmapDrawableResource(resources, resource);
        }
        return null;
    }

    /**
     * The first matching branch wins: AutoCloseable.close(), then ExecutorService shutdown, then
     * release(). A null target does nothing.
     */
    @Override
    public void close() {
        try {
            ContentProviderClient contentProviderClient = (ContentProviderClient) this.target;
            if (contentProviderClient != null) {
                if (contentProviderClient instanceof AutoCloseable) {
                    ((AutoCloseable) contentProviderClient).close();
                }
                else if (contentProviderClient instanceof ExecutorService) {
                    androidx.media3.decoder.ExecutorServices.close((ExecutorService) contentProviderClient);
                }
                else {
                    contentProviderClient.release();
                }
            }
        } catch (Throwable throwable) {
            // sneakyThrow never returns; the throw keyword only satisfies the compiler. Checked
            // exceptions from close() leave undeclared and unwrapped.
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public void onActivityResult(Object obj) {
        Map map = (Map) obj;
        FragmentManager registry = (FragmentManager) this.target;
        // Each granted flag becomes 0 and each denied flag becomes -1, in the map's iteration
        // order. For example, {A=true, B=false} gives permissions [A, B] and results [0, -1].
        String[] permissions = (String[]) map.keySet().toArray(new String[0]);
        ArrayList grants = new ArrayList(map.values());
        int[] results = new int[grants.size()];
        for (int index = 0; index < grants.size(); index++) {
            results[index] = ((Boolean) grants.get(index)).booleanValue() ? 0 : -1;
        }
        // Takes the oldest pending launch record; when none is queued, the method returns before
        // any fragment lookup.
        LaunchedFragmentInfo info = (LaunchedFragmentInfo) registry.launchedFragments.pollFirst();
        if (info == null) {
            return;
        }
        String who = info.who;
        registry.store.findFragmentByWho(who);
    }

    @Override
    public void onItemHoverExit(MenuBuilder menu, MenuItem menuItem) {
        ((CascadingMenuPopup) this.target).mSubMenuHoverHandler.removeCallbacksAndMessages(menu);
    }

    /**
     * Kind 21 resolves a per-class injector from a ClassMap of Providers; every other kind sets a
     * view model factory on a BaseFragment.
     */
    @Override
    public void inject(Object obj) {
        switch (this.kind) {
            case 21:
                ClassMap classMap = (ClassMap) this.target;
                // The lookup uses the exact runtime class, so an instance of a subclass of a bound
                // class finds no provider here.
                Provider provider = (Provider) classMap.get(obj.getClass());
                if (provider == null) {
                    ArrayList arrayList = new ArrayList();
                    // On a miss, the canonical names of all bound classes that obj is an instance
                    // of are collected for the error. For example, if B extends A and only A is
                    // bound, injecting a B reports [A].
                    UnmodifiableIterator keys = ((ImmutableSet) classMap.keySet()).iterator();
                    while (true) {
                        if (!keys.hasNext()) {
                            break;
                        }
                        Class cls = (Class) keys.next();
                        if (cls.isInstance(obj)) {
                            arrayList.add(cls.getCanonicalName());
                        }
                    }
                    // The names are sorted so the message text does not depend on the set's order.
                    Collections.sort(arrayList);
                    String message;
                    if (arrayList.isEmpty()) {
                        message = Strings.concat("No injector factory bound for Class<", obj.getClass().getCanonicalName(), ">");
                    }
                    else {
                        message = String.format("No injector factory bound for Class<%1$s>. Injector factories were bound for supertypes of %1$s: %2$s. Did you mean to bind an injector factory for the subtype?", obj.getClass().getCanonicalName(), arrayList);
                    }
                    throw new IllegalArgumentException(message);
                }
                AndroidInjector.Builder builder = (AndroidInjector.Builder) provider.get();
                try {
                    // The instance is seeded before build(), so the built injector already holds
                    // obj when inject runs.
                    builder.seedInstance(obj);
                    builder.build().inject(obj);
                    return;
                } catch (ClassCastException e) {
                    // A builder of the wrong type surfaces as a ClassCastException, which is
                    // rethrown with both class names and code 8.
                    throw new CodedException(builder.getClass().getCanonicalName() + " does not implement AndroidInjector.Factory<" + obj.getClass().getCanonicalName() + ">", e, 8);
                }
            default:
                ((BaseFragment) obj).viewModelFactory = (ViewModelFactory) ((ComponentHolder) this.target).component.viewModelFactoryProvider.get();
                return;
        }
    }

    @Override
    public boolean onOpenSubMenu(MenuBuilder menu) {
        // The window callback is notified only when one is set, yet true is returned in either
        // case.
        Window.Callback callback = ((AppCompatDelegateImpl) this.target).mWindow.getCallback();
        if (callback != null) {
            callback.onMenuOpened(108, menu);
        }
        return true;
    }

    @Override
    public Object create() {
        EngineJobFactory holder = (EngineJobFactory) this.target;
        // Builds a fresh EngineJob from the seven fields held by the factory, cast to executor,
        // pool and listener types in that order.
        return new EngineJob((ArchTaskExecutor) holder.first, (ArchTaskExecutor) holder.second, (ArchTaskExecutor) holder.third, (ArchTaskExecutor) holder.fourth, (JobPool) holder.fifth, (JobPool) holder.sixth, (JobListener) holder.seventh);
    }

    @Override
    public boolean onQueryTextSubmit(String str) {
        BaseLiveFragment liveFragment = (BaseLiveFragment) this.target;
        // An empty query does not search. It reloads the currently selected category, so
        // categoryPosition must be a valid row of categoryAdapter.
        if (!str.isEmpty()) {
            LiveViewModel liveViewModel = liveFragment.viewModel;
            CompositeDisposable disposables = liveViewModel.disposables;
            io.reactivex.rxjava3.core.Single search = liveViewModel.repository.localSource.observeStreamSettings(str);
            // The query runs on the io scheduler, and ObserveOnSingleObserver hands the result to
            // the main scheduler for LiveResultHandler.
            io.reactivex.rxjava3.core.Single subscribed = search.subscribeOn(Schedulers.io());
            Scheduler mainScheduler = ViewModelFactoryBase.mainScheduler();
            LiveResultHandler resultHandler = new LiveResultHandler(liveViewModel, 3);
            ErrorConsumer errorHandler = new ErrorConsumer(3);
            ConsumerSingleObserver observer = new ConsumerSingleObserver(resultHandler, 1, errorHandler);
            try {
                subscribed.subscribe(new SingleObserveOn.ObserveOnSingleObserver(observer, mainScheduler));
            } catch (NullPointerException e) {
                // A NullPointerException is rethrown as is; every other failure is wrapped with
                // the "subscribeActual failed" message.
                throw e;
            } catch (Throwable e) {
                throw ErrorHelper.wrap(e, "subscribeActual failed", e);
            }
            // The observer is added to the view model's disposables, so disposing them cancels an
            // in-flight search.
            disposables.add(observer);
        }
        else {
            liveFragment.loadChannels(liveFragment.categoryAdapter.getCategory(liveFragment.categoryPosition).getId());
        }
        String[] names = BaseLiveFragment.NAMES;
        // The keyboard is hidden after both branches, but only when the service exists and a view
        // currently holds focus. Returning true tells SearchView the submit was handled.
        InputMethodManager inputMethodManager = (InputMethodManager) liveFragment.requireContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null && liveFragment.requireActivity().getCurrentFocus() != null) {
            inputMethodManager.hideSoftInputFromWindow(liveFragment.requireActivity().getCurrentFocus().getWindowToken(), 0);
        }
        return true;
    }

    @Override
    public FileChannel openChannel() throws FileNotFoundException {
        // Each call opens a new FileInputStream on the target File. FileNotFoundException
        // propagates to the caller, and closing the channel closes the stream.
        return new FileInputStream((File) this.target).getChannel();
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        WindowInsetsCompat.Impl impl = insets.mImpl;
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) this.target;
        // Work is skipped when equal insets arrive again, which avoids a layout pass on every
        // repeat.
        if (!Objects.equals(coordinatorLayout.mLastInsets, insets)) {
            coordinatorLayout.mLastInsets = insets;
            // For example, a top inset of 24 sets hasTopInset, so the status bar background is
            // drawn and setWillNotDraw(false) keeps onDraw active. A zero inset with no background
            // lets the view skip drawing.
            boolean hasTopInset = insets.getSystemWindowInsetTop() > 0;
            coordinatorLayout.mDrawStatusBarBackground = hasTopInset;
            coordinatorLayout.setWillNotDraw(!hasTopInset && coordinatorLayout.getBackground() == null);
            // Insets that are already consumed are not offered to any child behavior.
            if (!impl.isConsumed()) {
                int childCount = coordinatorLayout.getChildCount();
                for (int index = 0; index < childCount; index++) {
                    View childAt = coordinatorLayout.getChildAt(index);
                    WeakHashMap viewMap = ViewCompat.viewMap;
                    if (childAt.getFitsSystemWindows()) {
                        CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) childAt.getLayoutParams()).mBehavior;
                        // Each fitting child's behavior gets the insets left by the ones before it.
                        if (behavior != null && (insets = behavior.onApplyWindowInsets(coordinatorLayout, childAt, insets)).mImpl.isConsumed()) {
                            break;
                        }
                    }
                }
            }
            // Layout is requested whenever the insets changed, whether or not a behavior consumed
            // them.
            coordinatorLayout.requestLayout();
        }
        // The insets that the behaviors left are returned, so children still receive them.
        return insets;
    }

    @Override
    public Iterator iterateMatches(TextSplitter splitter, CharSequence charSequence) {
        // Returns a new iterator on every call, so separate iterations do not share position.
        return new SplitIterator(this, splitter, charSequence, 0);
    }

    @Override
    public Cursor queryProvider(Uri uri, String[] projection, String[] selectionArgs) {
        // A null client, which the Uri constructor can store, yields null, as does a
        // RemoteException; callers must handle a null Cursor.
        ContentProviderClient contentProviderClient = (ContentProviderClient) this.target;
        if (contentProviderClient == null) {
            return null;
        }
        try {
            // The selection is fixed to "query = ?", so selectionArgs needs exactly one value.
            return contentProviderClient.query(uri, projection, "query = ?", selectionArgs, null, null);
        } catch (RemoteException unused) {
            return null;
        }
    }

    /**
     * No page events are acted on; these three ViewPager callbacks are empty.
     */
    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onItemHoverEnter(MenuBuilder menu, MenuEntry entry) {
        CascadingMenuPopup popup = (CascadingMenuPopup) this.target;
        // The null token clears every pending callback, including switches queued for other menus,
        // before a new one is posted.
        popup.mSubMenuHoverHandler.removeCallbacksAndMessages(null);
        ArrayList popupInfos = popup.mShowingMenus;
        int size = popupInfos.size();
        int index = 0;
        // Finds the hovered menu among the showing menus by identity; a menu that is not showing
        // leaves index at -1 and nothing is posted.
        while (true) {
            if (index >= size) {
                index = -1;
                break;
            } else if (menu == ((CascadingMenuInfo) popupInfos.get(index)).menu) {
                break;
            } else {
                index++;
            }
        }
        if (index == -1) {
            return;
        }
        int nextIndex = index + 1;
        // The info after the hovered menu, or null when that menu is the last one showing.
        CascadingMenuInfo nextInfo = nextIndex < popupInfos.size() ? (CascadingMenuInfo) popupInfos.get(nextIndex) : null;
        // Posted with menu as the token, 200 ms after the current uptime. onItemHoverExit removes
        // callbacks by that same token, so leaving this menu cancels the pending switch.
        popup.mSubMenuHoverHandler.postAtTime(new SwitchRunnable(this, nextInfo, entry, menu, 9), menu, SystemClock.uptimeMillis() + 200);
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrolled(int position, float offset) {
    }

    /**
     * The read-only view is created under the set's lock. The view stays backed by the set, so
     * later additions show through it, and iterating it takes no lock.
     */
    public Set getUnmodifiableSet() {
        Set unmodifiableSet;
        HashSet hashSet = (HashSet) this.target;
        synchronized (hashSet) {
            unmodifiableSet = DesugarCollections.unmodifiableSet(hashSet);
        }
        return unmodifiableSet;
    }

    /**
     * Target must be a SessionController. A new session can only start here after the stored
     * session has timed out.
     */
    public void checkForeground() {
        SessionController controller = (SessionController) this.target;
        controller.checkThread();
        MeasurementRuntime runtime = (MeasurementRuntime) controller.runtime;
        PrefsStore prefs = runtime.prefs;
        MeasurementRuntime.checkStore(prefs);
        if (prefs.isSessionTimedOut(System.currentTimeMillis())) {
            PrefsStore currentPrefs = runtime.prefs;
            MeasurementRuntime.checkStore(currentPrefs);
            // The flag is set before the foreground check. If the app is not in the foreground it
            // stays set, and the next refreshSession call starts the session.
            currentPrefs.startNewSession.set(true);
            ActivityManager.RunningAppProcessInfo runningAppProcessInfo = new ActivityManager.RunningAppProcessInfo();
            ActivityManager.getMyMemoryState(runningAppProcessInfo);
            // 100 is ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND.
            if (runningAppProcessInfo.importance == 100) {
                Logger logger = runtime.logger;
                MeasurementRuntime.checkLogger(logger);
                logger.debugLog.log("Detected application was in foreground");
                startSession(System.currentTimeMillis());
            }
        }
    }

    /**
     * Target must be a MeasurementRuntime; level 3 is Log.DEBUG, checked against the logger's tag.
     */
    public boolean isDebugLoggable() {
        Logger logger = ((MeasurementRuntime) this.target).logger;
        MeasurementRuntime.checkLogger(logger);
        return Log.isLoggable(logger.getTag(), 3);
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 11:
                // Encodes the map as "1" followed by one code per ConsentType, in enum order, so n
                // consent types always give n + 1 characters. Types with no entry contribute the
                // UNSET code.
                StringBuilder sb = new StringBuilder("1");
                for (ConsentType consentType : ConsentType.values()) {
                    ConsentSource source = (ConsentSource) ((EnumMap) this.target).get(consentType);
                    if (source == null) {
                        source = ConsentSource.UNSET;
                    }
                    sb.append(source.code);
                }
                return sb.toString();
            case 17:
                return ((JSONObject) this.target).toString();
            case 26:
                // Wraps the target string in angle brackets; "abc" becomes "<abc>".
                return "<" + ((String) this.target) + ">";
            default:
                return super.toString();
        }
    }

    /**
     * Unlike checkForeground, this also requires checkReady, and it uses the caller's time rather
     * than the clock.
     */
    public void refreshSession(long timeMillis) {
        SessionController controller = (SessionController) this.target;
        controller.checkThread();
        controller.checkReady();
        MeasurementRuntime runtime = (MeasurementRuntime) controller.runtime;
        PrefsStore prefs = runtime.prefs;
        MeasurementRuntime.checkStore(prefs);
        // The timeout check runs before lastActivityTime is overwritten with timeMillis. On
        // timeout, the lifecycle session is reset as well as the flag being set.
        if (prefs.isSessionTimedOut(timeMillis)) {
            MeasurementRuntime.checkStore(prefs);
            prefs.startNewSession.set(true);
            runtime.lifecycle().resetSession();
        }
        MeasurementRuntime.checkStore(prefs);
        prefs.lastActivityTime.set(timeMillis);
        // The flag may also be left set by an earlier checkForeground call that found the app in
        // the background.
        if (prefs.startNewSession.get()) {
            startSession(timeMillis);
        }
    }

    /**
     * The mapping is -30 to TCF, -20 and 0 to API, -10 to MANIFEST, 30 to INITIALIZATION, and any
     * other value to UNSET. For example, 5 stores UNSET.
     */
    public void putSource(ConsentType consentType, int value) {
        ConsentSource source;
        if (value != -30) {
            if (value != -20) {
                if (value == -10) {
                    source = ConsentSource.MANIFEST;
                }
                else if (value != 0) {
                    source = value != 30 ? ConsentSource.UNSET : ConsentSource.INITIALIZATION;
                }
                else {
                    source = ConsentSource.API;
                }
            }
            else {
                source = ConsentSource.API;
            }
        }
        else {
            source = ConsentSource.TCF;
        }
        ((EnumMap) this.target).put(consentType, source);
    }

    public void startSession(long timeMillis) {
        SessionController controller = (SessionController) this.target;
        controller.checkThread();
        MeasurementRuntime runtime = (MeasurementRuntime) controller.runtime;
        // When the runtime is disabled nothing changes, so a set startNewSession flag stays set.
        if (runtime.isEnabled()) {
            PrefsStore prefs = runtime.prefs;
            MeasurementRuntime.checkStore(prefs);
            prefs.lastActivityTime.set(timeMillis);
            // Only elapsedRealtime is logged; the stored and reported values use timeMillis.
            long elapsedRealtime = SystemClock.elapsedRealtime();
            Logger logger = runtime.logger;
            MeasurementRuntime.checkLogger(logger);
            logger.debugLog.logValue(elapsedRealtime, "Session started, time");
            // The session id is timeMillis in whole seconds, truncated; for example, 12345678 ms
            // gives 12345.
            Long sessionId = Long.valueOf(timeMillis / 1000);
            EventLogger eventLogger = runtime.eventLogger;
            MeasurementRuntime.checkComponent(eventLogger);
            // The same id goes to the user property, the stored sessionId and the session event
            // bundle. The flag is cleared before the event is logged.
            eventLogger.setUserProperty(timeMillis, sessionId, "auto", "_sid");
            MeasurementRuntime.checkStore(prefs);
            prefs.sessionId.set(sessionId.longValue());
            prefs.startNewSession.set(false);
            Bundle sessionBundle = new Bundle();
            sessionBundle.putLong("_sid", sessionId.longValue());
            MeasurementRuntime.checkComponent(eventLogger);
            eventLogger.logEvent(timeMillis, sessionBundle, "auto", "_s");
            String rollouts = prefs.featureRollouts.get();
            // The rollout event is logged only when the stored rollout string is non-empty.
            if (!TextUtils.isEmpty(rollouts)) {
                Bundle rolloutBundle = new Bundle();
                rolloutBundle.putString("_ffr", rollouts);
                MeasurementRuntime.checkComponent(eventLogger);
                eventLogger.logEvent(timeMillis, rolloutBundle, "auto", "_ssr");
            }
        }
    }

    public SessionAdapter(boolean initialValue) {
        this.kind = 5;
        this.target = new AtomicBoolean(initialValue);
    }

    /**
     * Kind 6 gets an ArrayList, 9 leaves target null, 11 gets an EnumMap of ConsentType, and every
     * other kind gets a HashSet.
     */
    public SessionAdapter(int kind) {
        this.kind = kind;
        switch (kind) {
            case 6:
                this.target = new ArrayList();
                return;
            case 9:
                return;
            case 11:
                this.target = new EnumMap(ConsentType.class);
                return;
            default:
                this.target = new HashSet();
                return;
        }
    }

    public SessionAdapter(Context context) {
        this.kind = 15;
        // A null context fails here. The application context is stored instead of the given one,
        // so a short-lived context is not retained.
        Preconditions.checkNotNull(context);
        Context applicationContext = context.getApplicationContext();
        Preconditions.checkNotNull(applicationContext);
        this.target = applicationContext;
    }

    public SessionAdapter(Context context, Uri uri) {
        this.kind = 19;
        // The Android API can return null when no provider matches the Uri; close and
        // queryProvider both accept a null target.
        this.target = context.getContentResolver().acquireUnstableContentProviderClient(uri);
    }

    public SessionAdapter(EnumMap enumMap) {
        this.kind = 11;
        // The map is copied, so later changes to the argument do not reach this instance.
        EnumMap copy = new EnumMap(ConsentType.class);
        this.target = copy;
        copy.putAll(enumMap);
    }

    /**
     * The host argument is not stored; only the runtime becomes the target.
     */
    public SessionAdapter(SessionHost host, MeasurementRuntime runtime) {
        this.kind = 13;
        this.target = runtime;
    }

    /**
     * Overwrites any source already stored for that consent type.
     */
    public void putValue(ConsentType consentType, ConsentSource source) {
        ((EnumMap) this.target).put(consentType, source);
    }

    // Rethrows checked exceptions (e.g. from AutoCloseable.close()) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown unchanged.
        throw (T) thrown;
    }
}
