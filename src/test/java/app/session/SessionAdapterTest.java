/*
 * Tests SessionAdapter, which takes on a different role depending on a kind number or the type of
 * the object it wraps. Alongside it the file covers the tint drawables, the roles of
 * ViewStateHolder and several continuation classes. Most checks build framework objects directly,
 * set their public fields, call one adapter method and compare the fields or calls that result.
 * Dynamic proxies record callbacks where a real listener would be needed.
 */
package app.session;

import static app.overlay.ViewStateHolder.countWrappedRows;
import static org.junit.Assert.*;

import android.content.Context;
import android.database.*;
import android.graphics.*;
import android.graphics.drawable.*;
import android.net.Uri;
import android.view.*;
import androidx.lifecycle.Lifecycle;
import app.coroutine.*;
import app.overlay.ViewStateHolder;
import app.tint.*;
import com.bumptech.glide.RequestManager;
import java.lang.reflect.Proxy;
import java.util.*;
import measurement.*;
import menu.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import com.google.android.gms.tasks.TaskCompletionSource;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.FlowCollector;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.CascadingMenuPopup;

@RunWith(RobolectricTestRunner.class)
public class SessionAdapterTest {
    Context c = RuntimeEnvironment.getApplication();

    /**
     * A content provider whose query returns one row holding the selection followed by the first
     * selection argument, so the test can read back the query that was built.
     */
    public static class P extends android.content.ContentProvider {
        public boolean onCreate() { return true; }
        public String getType(Uri u) { return null; }
        public Uri insert(Uri u, android.content.ContentValues v) { return null; }
        public int delete(Uri u, String s, String[] a) { return 0; }
        public int update(Uri u, android.content.ContentValues v, String s, String[] a) { return 0; }
        /**
         * The double-brace subclass adds its row while it is being constructed, so the cursor is
         * never empty.
         */
        public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return new MatrixCursor(p) {{ addRow(new Object[] {s + a[0]}); }}; }
    }

    @Test
    public void c5_tint() {
        var t = TintLayerDrawable.create(com.nova.plus.R.drawable.ic_download_done, Color.RED, c);
        var d = new ShapeDrawable();
        d.setIntrinsicWidth(20);
        d.setIntrinsicHeight(20);
        t.drawable = d;
        t.setBounds(0, 0, 200, 40);
        t.draw(new Canvas(Bitmap.createBitmap(200, 40, Bitmap.Config.ARGB_8888)));
        // On draw, the 20 by 20 child keeps its own size and is given left 80 and top 0 within the
        // 200 by 40 bounds.
        assertEquals(new Rect(80, 0, 100, 20), d.getBounds());
        // The layer's tint filter is put on the child's paint during draw. After
        // setTintList(null), the next draw removes it.
        assertSame(t.tintColorFilter, d.getPaint().getColorFilter());
        t.setTintList(null);
        t.draw(new Canvas(Bitmap.createBitmap(200, 40, Bitmap.Config.ARGB_8888)));
        assertNull(d.getPaint().getColorFilter());
        var p = new TintDrawable();
        var l = new TintLayerDrawable(new Drawable[] {new TintClipDrawable(p)});
        l.setId(0, android.R.id.progress);
        // getTintLayer looks through the clip wrapper and returns the inner TintDrawable.
        assertSame(p, l.getTintLayer(android.R.id.progress));
        p.tintMode = PorterDuff.Mode.SRC_IN;
        l.getDrawable(0).setTint(Color.BLUE);
        // Tinting the wrapper reaches the inner drawable, and a filter is built because a tint
        // mode is set.
        assertNotNull(p.tintColorFilter);
    }

    @Test
    public void c6_viewStateHolder() {
        // Gives 2, 1 and 0, which match integer division of the first argument by the second for
        // these inputs.
        assertEquals("210", "" + countWrappedRows(5, 2) + countWrappedRows(3, 3) + countWrappedRows(2, 3));
        var h = new ViewStateHolder((g, lh, n, x) -> new RequestManager());
        var life = new Lifecycle();
        RequestManager rm = h.getRequestManager(null, null, life, null, true);
        // The first call, passed true, starts the manager. A second call for the same lifecycle
        // returns the same object.
        assertTrue(rm.started && rm == h.getRequestManager(null, null, life, null, false));
        life.setState(Lifecycle.DESTROYED);
        // Once the lifecycle is destroyed, a new manager replaces the cached one.
        assertNotSame(rm, h.getRequestManager(null, null, life, null, false));
        var bd = new androidx.appcompat.app.AppCompatDelegateImpl();
        var an = new View(c);
        bd.mActionModeView = an;
        bd.mActionMode = "m";
        var got = new ArrayList<>();
        var cw = new androidx.lifecycle.viewmodel.ViewModelProviderImpl(null, null, null);
        // The wrapped callback proxy appends every argument it receives to got.
        cw.mWrappedCallback = Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] {ActionMode.Callback.class}, (o, me, x) -> got.addAll(List.of(x)));
        cw.mContext = c;
        cw.mActionModes = new HashMap();
        cw.mMenus = new androidx.collection.SimpleArrayMap();
        var aw = new ViewStateHolder(bd, cw);
        var md = new androidx.appcompat.view.ActionMode() {};
        var mi = Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] {androidx.core.internal.view.SupportMenu.class}, (o, me, x) -> me.getName().equals("equals") ? o == x[0] : 7);
        // Both prepare calls return true, since the menu proxy answers any call except equals with
        // 7.
        assertTrue(aw.prepareActionMode(md, (Menu) mi) && aw.prepareActionMode(md, (Menu) mi));
        aw.dismissActionMode(md);
        // Five arguments are logged: a mode and a menu from each prepare call, then the mode from
        // dismiss. The same wrapper objects are handed out each time.
        assertTrue(got.size() == 5 && got.get(0) == got.get(2) && got.get(2) == got.get(4) && got.get(1) == got.get(3));
        assertTrue(((androidx.appcompat.view.SupportActionModeWrapper) got.get(0)).mWrappedObject == md && ((Menu) got.get(1)).size() == 7);
        // Dismissing clears the delegate's action mode and attaches a fade animation to the action
        // mode view, with the holder as its listener.
        assertTrue(bd.mActionMode == null && bd.mFadeAnim.listener.owner == aw && bd.mFadeAnim.view == an);
        var pg = new androidx.viewpager.widget.ViewPager(c);
        var kid = new View(c);
        pg.addView(new View(c));
        pg.addView(kid);
        // The second page's listener answers any insets with 2, 0, 6, 9.
        androidx.core.view.ViewCompat.viewMap.put(kid, (androidx.core.view.OnApplyWindowInsetsListener) (v, x) -> new androidx.core.view.WindowInsetsCompat(2, 0, 6, 9));
        var ph = new ViewStateHolder(pg);
        var ins = new androidx.core.view.WindowInsetsCompat(10, 48, 4, 5);
        var out = ph.onApplyWindowInsets(pg, ins);
        // The combined result has left 2, top 0, right 4 and bottom 5.
        assertEquals("2045", "" + out.left + out.top + out.right + out.bottom);
        ins.mImpl.consumed = true;
        // Insets already marked consumed come back as the same object.
        assertSame(ins, ph.onApplyWindowInsets(pg, ins));
        var pr = new ViewStateHolder(6);
        TaskCompletionSource a = new TaskCompletionSource(), b = new TaskCompletionSource();
        ((Map) pr.target).put(a, true);
        ((Map) pr.target).put(b, false);
        // Only the source mapped to true receives the failure status.
        pr.notifyResult(false, new com.google.android.gms.common.api.Status(8));
        assertTrue(a.error != null && b.error == null);
    }

    @Test
    public void c7_sessionAdapterRoles() throws Exception {
        var f = new ui.BaseFragment();
        ((com.garnorio.lionplus.QuickPlayerApp) c).component.fragmentInjector.inject(f);
        assertNotNull(f.viewModelFactory);
        var got = new ArrayList<>();
        var m = new collect.ClassMap();
        // For String, the provider's builder records the seeded instance, and the injector it
        // builds records the injected one, so inject("x") logs "x" twice.
        m.put(String.class, (javax.inject.Provider) () -> new dagger.android.AndroidInjector.Builder() {
            public void seedInstance(Object o) { got.add(o); }
            public dagger.android.AndroidInjector build() { return got::add; }
        });
        m.put(Number.class, null);
        var s = new SessionAdapter(21, m);
        s.inject("x");
        assertEquals(List.of("x", "x"), got);
        // Integer has no usable entry, and the error message names Integer and the registered
        // Number key.
        assertTrue(assertThrows(IllegalArgumentException.class, () -> s.inject(3)).getMessage().contains("of java.lang.Integer: [java.lang.Number]"));
        var k = new SessionAdapter(11);
        int[] v = {-30, -20, 30, 99};
        // Assigns the values -30, -20, 30 and 99 to the first four consent types in order. The
        // assertion below fixes the resulting text.
        for (int i = 0; i < 4; i++) k.putSource(ConsentType.values()[i], v[i]);
        assertEquals("11240", k.toString());
        var r = new MeasurementRuntime();
        var sc = new SessionAdapter(0, new SessionController(r));
        r.prefs.featureRollouts.set("f1");
        // Calls at 3,600,000 ms and then 3,700,000 ms. The stored session id stays 3600, the first
        // call's time in seconds. The first call logs "_s" and the second "_ssr".
        sc.refreshSession(3_600_000L);
        sc.refreshSession(3_700_000L);
        assertEquals(3600L, r.prefs.sessionId.get());
        assertEquals(List.of("_s", "_ssr"), r.eventLogger.events);
        r.enabled = false;
        // With measurement disabled, a foreground check only flags that a new session should
        // start.
        sc.checkForeground();
        assertTrue(r.prefs.startNewSession.get());
        assertFalse(new SessionAdapter(null, r).isDebugLoggable());
        var closed = new ArrayList<>();
        var n = new MenuBuilder[3];
        // Each menu proxy records itself on any call made to it, so closed lists the menus that
        // were touched.
        for (int i = 0; i < 3; i++) n[i] = (MenuBuilder) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] {MenuBuilder.class}, (p, me, a) -> closed.add(p));
        var d = new androidx.appcompat.app.AppCompatDelegateImpl();
        new SessionAdapter(0, d).onCloseMenu(n[0], true);
        // The delegate role stores the menu it was told about.
        assertSame(n[0], d.closedMenu);
        var cp = new CascadingMenuPopup();
        cp.mShowingMenus.add(new CascadingMenuPopup.CascadingMenuInfo(n[0]));
        cp.mShowingMenus.add(new CascadingMenuPopup.CascadingMenuInfo(n[1]));
        var h = new SessionAdapter(0, cp);
        h.onItemHoverEnter(n[0], null);
        h.onItemHoverExit(n[0], null);
        h.onItemHoverEnter(n[2], null);
        com.garnorio.lionplus.Host.settle(300);
        h.onItemHoverEnter(n[0], null);
        com.garnorio.lionplus.Host.settle(300);
        // After the hover enters, the exit and the waits, only the second showing menu was called.
        assertEquals(List.of(n[1]), closed);
        var fr = new androidx.fragment.app.FragmentManager(null);
        fr.launchedFragments.add(new androidx.fragment.app.FragmentManager.LaunchedFragmentInfo("w"));
        // A permission result removes the pending launched-fragment entry.
        new SessionAdapter(0, fr).onActivityResult(Map.of("p", true));
        assertTrue(fr.launchedFragments.isEmpty());
        var cl = new androidx.coordinatorlayout.widget.CoordinatorLayout(c);
        var in = new androidx.core.view.WindowInsetsCompat(0, 24, 0, 0);
        var kid = new View(c);
        kid.setFitsSystemWindows(true);
        var kp = new androidx.coordinatorlayout.widget.CoordinatorLayout.LayoutParams(1, 1);
        var used = new androidx.core.view.WindowInsetsCompat(0, 0, 0, 0);
        used.mImpl.consumed = true;
        // The behaviour returns the consumed insets only for the exact object dispatched by the
        // test.
        kp.mBehavior = new androidx.coordinatorlayout.widget.CoordinatorLayout.Behavior() {
            public androidx.core.view.WindowInsetsCompat onApplyWindowInsets(androidx.coordinatorlayout.widget.CoordinatorLayout p, View v, androidx.core.view.WindowInsetsCompat i) { return i == in ? used : null; }
        };
        cl.addView(kid, kp);
        cl.addView(new View(c) {{ setFitsSystemWindows(true); }}, kp);
        // Both children fit system windows and share the same params and behaviour. The consumed
        // insets returned by the behaviour become the layout's result.
        assertSame(used, new SessionAdapter(0, cl).onApplyWindowInsets(cl, in));
        // Applying insets also turns on the status bar background, stores the insets and enables
        // drawing.
        assertTrue(cl.mDrawStatusBarBackground && cl.mLastInsets == in && !cl.willNotDraw());
        Robolectric.setupContentProvider(P.class, "fx");
        var q = new SessionAdapter(c, Uri.parse("content://fx"));
        var cu = q.queryProvider(Uri.parse("content://fx"), new String[] {"n"}, new String[] {"S"});
        // The provider echoes the selection "query = ?" followed by the argument "S".
        assertTrue(cu.moveToFirst() && cu.getString(0).equals("query = ?S"));
        q.close();
        // An authority with no provider gives a null cursor, not an exception.
        assertNull(new SessionAdapter(c, Uri.parse("content://no")).queryProvider(null, null, null));
        var l = new ArrayList<>(List.of("a"));
        // then keeps its own copy of the list, so the later "b" is not seen.
        var t = (result.ResultContext) new SessionAdapter(0, l).then(null);
        l.add("b");
        assertEquals(List.of("a"), t.result);
        var vs = new SessionAdapter(0);
        var u = vs.getUnmodifiableSet();
        ((Set) vs.target).add("v1");
        assertTrue(u.contains("v1"));
        var vh = new com.bumptech.glide.load.engine.Engine.EngineJobFactory();
        var ex = new androidx.arch.core.executor.ArchTaskExecutor[] {new androidx.arch.core.executor.ArchTaskExecutor(), new androidx.arch.core.executor.ArchTaskExecutor(), new androidx.arch.core.executor.ArchTaskExecutor(), new androidx.arch.core.executor.ArchTaskExecutor()};
        engine.JobPool p1 = new engine.JobPool() {}, p2 = new engine.JobPool() {};
        jobs.JobListener jl = new jobs.JobListener() {};
        vh.first = ex[0]; vh.second = ex[1]; vh.third = ex[2]; vh.fourth = ex[3]; vh.fifth = p1; vh.sixth = p2; vh.seventh = jl;
        // create builds an EngineJob from the factory's fields: the four executors, the two pools
        // and the listener.
        var jf = (com.bumptech.glide.load.engine.EngineJob) new SessionAdapter(0, vh).create();
        assertTrue(Arrays.equals(ex, jf.executors) && jf.first == p1 && jf.second == p2 && jf.listener == jl);
        var parts = new ArrayList<>();
        // Splitting "a,,b" on commas keeps the empty middle part.
        new SessionAdapter(0).iterateMatches(new split.TextSplitter(","), "a,,b").forEachRemaining(parts::add);
        assertEquals(List.of("a", "", "b"), parts);
        // Kind 17 prints the wrapped JSON and kind 26 puts its text in angle brackets.
        assertEquals("{\"a\":1}<x>", new SessionAdapter(17, new org.json.JSONObject().put("a", 1)) + "" + new SessionAdapter(26, "x"));
        // Without such a kind, toString falls back to the default class name and hash.
        assertTrue(vs.toString().startsWith("app.session.SessionAdapter@"));
        var res = new SessionAdapter(0, c.getResources());
        com.bumptech.glide.load.engine.Resource rh = new com.bumptech.glide.load.engine.Resource() {};
        // transcode wraps the resource with the adapter's Resources, and a null resource gives
        // null.
        var dr = (com.bumptech.glide.load.resource.bitmap.LazyBitmapDrawableResource) res.transcode(rh, null);
        assertTrue(dr.resources == c.getResources() && dr.bitmapResource == rh && res.transcode(null, null) == null);
    }

    @Test
    public void c8_continuationsResumeOwner() throws Exception {
        // Five continuation types, each wrapping a source that returns the continuation it is
        // handed.
        ContinuationImpl[] k = {
            new BlockContinuation(new BlockSource() { public Object invoke(FlowCollector s, ContinuationImpl c) { return c; } }, null),
            new FetchContinuation(new data.FetchSource() { public Object invoke(FlowCollector s, ContinuationImpl c) { return c; } }, null),
            new LoadContinuation(new data.LoadSource() { public Object invoke(FlowCollector s, ContinuationImpl c) { return c; } }, null),
            new ResumeContinuation(new sources.ResumeSource() { public Object invoke(FlowCollector s, ContinuationImpl c) { return c; } }, null),
            new SyncContinuation(new SyncSource() { public Object invoke(FlowCollector s, ContinuationImpl c) { return c; } }, null)};
        String out = "";
        for (var x : k) {
            var r = x.invokeSuspend("v");
            // A result equal to the continuation itself adds nothing. After it, the continuation's
            // result and label fields are read by reflection.
            out += (r == x ? "" : r) + "," + x.getClass().getField("result").get(x) + x.getClass().getField("label").get(x) + ";";
        }
        // Each continuation returns itself, stores "v" as its result and has its label at
        // Integer.MIN_VALUE, the int with only the sign bit set.
        assertEquals(",v-2147483648;".repeat(5), out);
    }
}
