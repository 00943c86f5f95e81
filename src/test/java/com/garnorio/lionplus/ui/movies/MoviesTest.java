/*
 * Drives the movies screen end to end under Robolectric against the panel that Host starts. It
 * checks what the category list and the movie grid show after fetches, offline relaunches,
 * sorting, search, locking, reordering and watch-history edits, and it also checks the movie info
 * screen. Each helper reads the static fragment f, which start() replaces on every launch, so
 * helpers always act on the most recently launched screen. Lists are compared as comma-terminated
 * id strings built by ids(). Offline cases change the panel.url property and put it back in a
 * finally block.
 */
package com.garnorio.lionplus.ui.movies;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static android.view.KeyEvent.*;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.*;
import com.garnorio.lionplus.Host;
import com.garnorio.lionplus.data.model.*;
import com.garnorio.lionplus.ui.movie_info.MovieInfoActivity;
import com.garnorio.lionplus.ui.vod_exo.VodActivity;
import com.nova.plus.R;
import java.util.List;
import io.reactivex.rxjava3.internal.observers.BlockingMultiObserver;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class MoviesTest {
    /**
     * Group key passed to isItemLocked for movie categories.
     */
    static final String G = "item_group_movie_category";

    static MoviesBaseFragment f;

    /**
     * Host.panel() is called before each launch, and the fragment is looked up in
     * fragment_container only after settling, then kept in f for the helpers.
     */
    static MoviesBaseFragment start() throws Exception {
        Host.panel();
        MoviesActivity a = Host.launch(MoviesActivity.class);
        Host.settle(2500);
        return f = (MoviesBaseFragment) a.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    static String ids(List<?> l) {
        StringBuilder b = new StringBuilder();
        // Movie entries give getId and anything else is cast to MovieCategory, so a list of
        // another type throws ClassCastException; each id gets a trailing comma, e.g. categories
        // -1, -2, 10 give "-1,-2,10," and an empty list gives "".
        for (Object o : l) b.append(o instanceof Movie ? ((Movie) o).getId() : ((MovieCategory) o).getCatId()).append(',');
        return b.toString();
    }

    /**
     * Returns the newest dialog of the run, or null when none has been shown, which lets tests
     * assert that a long press opened nothing.
     */
    static AlertDialog dlg() { return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog(); }

    static String grid() { return ids(f.movieAdapter.items); }

    static void open(int i) throws Exception {
        // Clicks row i with a null view; the position doubles as the row id.
        f.categoryList.performItemClick(null, i, i);
        Host.settle(1500);
    }

    static AlertDialog longPress(int i) {
        // Calls the long-click listener directly instead of simulating a touch, then returns
        // whatever dialog that produced.
        f.categoryList.getOnItemLongClickListener().onItemLongClick(f.categoryList, null, i, i);
        return dlg();
    }

    /**
     * A password dialog must already be the latest dialog; pw is typed into its field and its
     * enter button is pressed.
     */
    static void password(String pw) throws Exception {
        AlertDialog d = dlg();
        ((EditText) d.findViewById(R.id.password)).setText(pw);
        d.findViewById(R.id.enter_password).performClick();
        Host.settle(1500);
    }

    static void offline(boolean off) throws Exception {
        // Offline points panel.url at port 1 on the loopback address, while the tests still expect
        // the rows an earlier online launch showed.
        System.setProperty("panel.url", off ? "http://127.0.0.1:1/" : Host.panel().url());
    }

    @Test
    public void m1_categoriesFetchedThenRead() throws Exception {
        start();
        assertEquals("-1,-2,10,11,12,", ids(f.categoryAdapter.items));
        assertEquals("10", f.selectedCategory.getCatId());
        assertEquals("501,502,503,", grid());
        // After the first launch the "all" movie_categories refresh is no longer due.
        assertFalse(f.viewModel.repository.preferences.isRefreshDue("all", "movie_categories"));
        offline(true);
        try {
            // A second launch with the panel unreachable must still show the same five category
            // rows.
            assertEquals("-1,-2,10,11,12,", ids(start().categoryAdapter.items));
        } finally {
            offline(false);
        }
    }

    @Test
    public void m2_openCategory() throws Exception {
        start();
        // Index 3 is category 11 in -1,-2,10,11,12, whose movies are 504 and 505.
        open(3);
        assertEquals("504,505,", grid());
        offline(true);
        try {
            // Switching to 10 and back to 11 while offline must still show 11's movies.
            open(2);
            open(3);
            assertEquals("504,505,", grid());
        } finally {
            offline(false);
        }
        // Index 0, category -1, lists the movies of every category, so all five ids appear.
        open(0);
        for (String id : "501,502,503,504,505".split(",")) assertTrue(grid().contains(id + ","));
    }

    @Test
    public void m3_sort() throws Exception {
        start();
        String[] want = {"501,502,503,", "502,501,503,", "503,501,502,", "501,503,502,", "502,503,501,"};
        // Option i must give want[i] and set the label to sortOptions[i]; option 0 runs last, so
        // the grid ends in its starting order.
        for (int i : new int[]{1, 2, 3, 4, 0}) {
            f.sortButton.performClick();
            shadowOf(dlg()).clickOnItem(i);
            Host.settle(100);
            assertEquals(want[i], grid());
            assertEquals(f.sortOptions[i], f.sortLabel.getText().toString());
        }
    }

    @Test
    public void m4_search() throws Exception {
        start();
        EditText q = f.searchView.findViewById(R.id.search_src_text);
        // "Letters" finds 507, which is not in the selected category 10, so search reaches beyond
        // the open category.
        q.setText("Letters");
        q.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Host.settle(2500);
        assertTrue(grid().contains("507,"));
        // An empty search brings back category 10's grid.
        q.setText("");
        q.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Host.settle(1500);
        assertEquals("501,502,503,", grid());
    }

    @Test
    public void m5_lockWithPassword() throws Exception {
        start();
        MoviesViewModel vm = f.viewModel;
        vm.repository.preferences.setUserPassword("1234");
        // A password is set first, then category 11 (index 3) is locked from its long-press
        // dialog.
        longPress(3).findViewById(R.id.button_lock).performClick();
        assertTrue(vm.isItemLocked("11", G));
        // A fresh category answer with the same ids must keep 11 locked.
        vm.onMovieCategoriesDataReceived("[{\"catId\":\"10\",\"catName\":\"Action\"},{\"catId\":\"11\",\"catName\":\"Comedy\"},{\"catId\":\"12\",\"catName\":\"Drama\"}]");
        Host.settle(1000);
        assertTrue(vm.isItemLocked("11", G));
        open(3);
        // A wrong password shows the wrong_password toast and leaves category 10's grid in place.
        password("99");
        assertEquals(f.formatString(new Object[]{""}, R.string.wrong_password), ShadowToast.getTextOfLatestToast());
        assertEquals("501,502,503,", grid());
        open(3);
        password("1234");
        // The right password opens 11 but does not unlock it.
        assertEquals("504,505,", grid());
        assertTrue(vm.isItemLocked("11", G));
        AlertDialog d = longPress(3);
        // For a locked category the lock button reads remove_lock, and pressing it asks for the
        // password before unlocking.
        assertEquals(f.getString(R.string.remove_lock), ((TextView) d.findViewById(R.id.button_lock)).getText().toString());
        d.findViewById(R.id.button_lock).performClick();
        password("1234");
        assertFalse(vm.isItemLocked("11", G));
    }

    @Test
    public void m6_reorder() throws Exception {
        // Phone: the order dialog's buttons.
        start();
        // Phone: category 11 (index 3) is moved up one place and saved, so it now comes before 10.
        longPress(3).findViewById(R.id.button_move).performClick();
        dlg().findViewById(R.id.button_up).performClick();
        dlg().findViewById(R.id.button_save).performClick();
        Host.settle(1000);
        assertEquals("-1,-2,11,10,12,", ids(f.categoryAdapter.items));
        // TV: the D-pad, which stops below the special rows and at the bottom.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_LEANBACK, true);
        // A relaunch with the leanback feature must give the TV fragment and keep the saved order
        // -1,-2,11,10,12.
        assertTrue(start() instanceof TvMoviesFragment);
        // Index 4 is category 12; two ups lift it above 10 and then 11, and the third up is
        // stopped below the special rows -1 and -2.
        longPress(4).findViewById(R.id.button_move).performClick();
        key(KEYCODE_DPAD_UP);
        key(KEYCODE_DPAD_UP);
        key(KEYCODE_DPAD_UP);
        assertEquals("-1,-2,12,11,10,", ids(f.categoryAdapter.items));
        // Enter saves the new order.
        key(KEYCODE_ENTER);
        Host.settle(2000);
        // Index 4 is now 10; down is stopped at the bottom and up would lift it above 11, until
        // Back drops the move.
        longPress(4).findViewById(R.id.button_move).performClick();
        key(KEYCODE_DPAD_DOWN);
        key(KEYCODE_DPAD_UP);
        key(KEYCODE_BACK);
        Host.settle(1000);
        // Back drops the unsaved move and shows the order saved by select.
        assertEquals("Move cancelled-1,-2,12,11,10,", ShadowToast.getTextOfLatestToast() + ids(f.categoryAdapter.items));
    }

    static void key(int code) {
        // Requires the activity to consume each key.
        assertTrue(f.requireActivity().dispatchKeyEvent(new KeyEvent(ACTION_DOWN, code)));
    }

    @Test
    public void m7_removeFromContinueWatching() throws Exception {
        start();
        // Watch history for movie 502 in category 10, stamped with the current time.
        WatchHistory h = new WatchHistory("502", "item_group_movie_stream", "Night Pursuit", "10", "", "", "6.8", "Action");
        h.setLastWatchedTimestamp(System.currentTimeMillis());
        f.viewModel.repository.insertWatchHistory(h);
        // A long press on a grid item outside the continue-watching row must open no dialog.
        f.movieRecycler.getChildAt(1).performLongClick();
        assertNull(dlg());
        // Index 1 is category -2, where the recorded movie 502 comes first.
        open(1);
        assertTrue(grid().startsWith("502,"));
        f.movieRecycler.getChildAt(0).performLongClick();
        // Confirming the dialog removes 502 from that row.
        dlg().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Host.settle(1500);
        assertFalse(grid().contains("502,"));
    }

    @Test
    public void m8_movieInfoPlays() throws Exception {
        start();
        // Opens movie info directly with id 503.
        Intent in = new Intent(RuntimeEnvironment.getApplication(), MovieInfoActivity.class).putExtra("id", "503");
        MovieInfoActivity a = Robolectric.buildActivity(MovieInfoActivity.class, in).setup().get();
        Host.settle(1500);
        assertEquals("Iron Harbor", ((TextView) a.findViewById(R.id.tv_title)).getText().toString());
        // Play must start VodActivity with the url movie/503.mp4 and record 503 as the first
        // watch-history entry.
        a.findViewById(R.id.btn_play).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(VodActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("movie/503.mp4", next.getStringExtra("url"));
        Host.settle(1000);
        // Subscribes and blocks until the watch-history stream gives its first list.
        BlockingMultiObserver o = new BlockingMultiObserver(1);
        a.viewModel.repository.localSource.observeWatchHistories().subscribe(o);
        assertEquals("503", ((WatchHistory) ((List) o.blockingGet()).get(0)).getContentId());
    }

    @Test
    public void rules() throws Exception {
        // parseLeadingInt: " 42 " gives 42 and "2019-05-01" gives 2019, but "12ab" gives 0.
        assertEquals(42, MoviesViewModel.parseLeadingInt(" 42 "));
        assertEquals(2019, MoviesViewModel.parseLeadingInt("2019-05-01"));
        assertEquals(0, MoviesViewModel.parseLeadingInt("12ab"));
        start();
        MoviesViewModel vm = f.viewModel;
        // Index 1 is a special category, and a long press on index 0 opens no dialog.
        assertTrue(MoviesBaseFragment.isSpecialCategory(f.categoryAdapter.getMovieCategory(1)));
        assertNull(longPress(0));
        Object shown = vm.categoryLiveData.getValue();
        // Each bad answer must end loading; for "[]" only the movies answer is checked, because
        // the loop breaks before the category call.
        for (String bad : new String[]{"", "[bad]", "[]"}) {
            vm.setLoading(true);
            vm.onMoviesDataReceived(bad);
            assertFalse(bad, vm.isLoading);
            if (bad.equals("[]")) break;
            vm.setLoading(true);
            vm.onMovieCategoriesDataReceived(bad);
            assertFalse(bad, vm.isLoading);
        }
        Host.settle(300);
        // No bad answer may replace the data already shown.
        assertSame(shown, vm.categoryLiveData.getValue());
        // A movies answer for category 90 marks its refresh as not due and puts 590 into
        // categoryLiveData.
        vm.onMoviesDataReceived("[{\"id\":\"590\",\"name\":\"Zed\",\"categoryId\":\"90\"}]");
        Host.settle(1000);
        assertFalse(vm.repository.preferences.isRefreshDue("90", "movies"));
        assertEquals("590,", ids((List) vm.categoryLiveData.getValue()));
    }
}
