/*
 * Runs the series screen under Robolectric against Host's panel. It checks the category list, the
 * series grid and the header name through fetches, offline relaunches, sorting, search, locking,
 * TV reordering and continue-watching removal. As in the movies test, helpers act on the static
 * fragment f that each start() replaces, and lists are compared as comma-terminated id strings.
 * start() and f are public so the series info test can open this screen first and click into a
 * series.
 */
package com.garnorio.lionplus.ui.series;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.KeyEvent;
import android.widget.EditText;
import com.garnorio.lionplus.Host;
import com.garnorio.lionplus.data.model.*;
import com.nova.plus.R;
import java.util.List;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class SeriesTest {
    /**
     * Group key passed to isItemLocked for series categories.
     */
    static final String G = "item_group_series_category";
    public static BaseSeriesFragment f;

    public static void start() throws Exception {
        Host.panel();
        f = (BaseSeriesFragment) Host.launch(SeriesActivity.class).getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        Host.settle(1500);
    }

    static String ids(List<?> l) {
        String s = "";
        // A null list gives ""; Series items give getId and other items are cast to
        // SeriesCategory.
        if (l != null) for (Object o : l) s += (o instanceof Series ? ((Series) o).getId() : ((SeriesCategory) o).getCatId()) + ",";
        return s;
    }

    static String grid() { return ids(f.seriesAdapter.items); }

    static String cats() { return ids(f.categoryAdapter.items); }

    static AlertDialog dlg() { return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog(); }

    static void open(int i) throws Exception {
        f.categoryList.performItemClick(null, i, i);
        Host.settle(1000);
    }

    /**
     * Long-presses category i and presses the given button in its options dialog.
     */
    static void options(int i, int button) {
        f.categoryList.getOnItemLongClickListener().onItemLongClick(f.categoryList, null, i, i);
        dlg().findViewById(button).performClick();
    }

    static void password(String pw) throws Exception {
        ((EditText) dlg().findViewById(R.id.password)).setText(pw);
        dlg().findViewById(R.id.enter_password).performClick();
        Host.settle(1000);
    }

    /**
     * Opens the sort dialog and picks option i.
     */
    static void sort(int i) throws Exception {
        f.sortButton.performClick();
        shadowOf(dlg()).clickOnItem(i);
        Host.settle(100);
    }

    static void key(int... codes) {
        // Sends one key-down event (action 0) per code; unlike the movies helper, it does not
        // check that the key was consumed.
        for (int c : codes) f.requireActivity().dispatchKeyEvent(new KeyEvent(0, c));
    }

    static void offline(boolean off) throws Exception {
        System.setProperty("panel.url", off ? "http://127.0.0.1:1/" : Host.panel().url());
    }

    static void watched(String id) {
        // Records a watch-history entry for the id in category 20, which places it in the
        // continue-watching row.
        f.viewModel.repository.insertWatchHistory(new WatchHistory(id, "item_group_series_stream", "S" + id, "20", "", "", "7", ""));
    }

    @Test
    public void s1_categoriesFetchedThenRead() throws Exception {
        start();
        // Categories -1,-2,20,21 with 20 selected and its series 801 and 802.
        assertEquals("-1,-2,20,21,|20|801,802,", cats() + "|" + f.selectedCategory.getCatId() + "|" + grid());
        offline(true);
        try {
            start();
            // A relaunch with the panel unreachable gives the same lists.
            assertEquals("-1,-2,20,21,801,802,", cats() + grid());
        } finally {
            offline(false);
        }
    }

    @Test
    public void s2_openCategory() throws Exception {
        start();
        open(3);
        // Index 3 is category 21, which holds series 803 under the header Family.
        assertEquals("803,Family", grid() + f.categoryNameView.getText());
        offline(true);
        try {
            open(2);
            open(3);
            // Switching to 20 and back to 21 offline still shows 803.
            assertEquals("803,", grid());
        } finally {
            offline(false);
        }
        open(0);
        assertEquals("801,802,803,", grid());
        watched("802");
        // Index 1 lists only watched series under the header Continue watching.
        open(1);
        assertEquals("802,Continue watching", grid() + f.categoryNameView.getText());
    }

    @Test
    public void s3_sort() throws Exception {
        start();
        open(3);
        open(0);
        // In category -1 with all three series, sort option 4 gives 803,801,802.
        sort(4);
        assertEquals("803,801,802,", grid());
        // An answer where each mode gives its own order; it comes sorted by the chosen mode.
        f.viewModel.onSeriesDataReceived("[{\"id\":\"1\",\"name\":\"B\",\"year\":\"2020\",\"rating\":\"7\",\"categoryId\":\"20\"},"
                + "{\"id\":\"2\",\"name\":\"C\",\"year\":\"2018\",\"rating\":\"8\",\"categoryId\":\"20\"},"
                + "{\"id\":\"3\",\"name\":\"A\",\"year\":\"2019\",\"rating\":\"9\",\"categoryId\":\"20\"}]");
        Host.settle(100);
        String[] want = {"1,2,3,", "1,3,2,", "3,2,1,", "3,1,2,", "2,1,3,"};
        // Option 4 is still chosen, so the answer arrives as 2,1,3, matching names C,B,A; likewise
        // option 2 gives 3,2,1 for ratings 9,8,7 and option 3 gives 3,1,2 for names A,B,C.
        assertEquals(want[4], grid());
        for (int i : new int[]{1, 2, 3, 0}) {
            sort(i);
            assertEquals(want[i] + f.sortOptions[i], grid() + f.sortLabel.getText());
        }
    }

    @Test
    public void s4_search() throws Exception {
        start();
        EditText e = f.searchView.findViewById(R.id.search_src_text);
        for (String q : new String[]{"Farm", ""}) {
            e.setText(q);
            // 3 is EditorInfo.IME_ACTION_SEARCH; "Farm" finds 803 and the empty query restores
            // 801,802.
            e.onEditorAction(3);
            Host.settle(1500);
            assertEquals(q + (q.isEmpty() ? "801,802," : "803,"), q + grid());
        }
        // Searching does not clear the due refresh for category 21's series.
        assertTrue(f.viewModel.repository.preferences.isRefreshDue("21", "series"));
    }

    @Test
    public void s5_lockWithPassword() throws Exception {
        start();
        SeriesViewModel vm = f.viewModel;
        vm.repository.preferences.setUserPassword("1234");
        options(3, R.id.button_lock);
        assertTrue(vm.isItemLocked("21", G));
        open(3);
        password("99");
        // A wrong password shows the toast and leaves category 20's grid.
        assertEquals("Wrong password801,802,", ShadowToast.getTextOfLatestToast() + grid());
        open(3);
        password("1234");
        assertEquals("803,", grid());
        // Removing the lock with an empty password leaves it locked; only 1234 removes it.
        for (String pw : new String[]{"", "1234"}) {
            assertTrue(vm.isItemLocked("21", G));
            options(3, R.id.button_lock);
            password(pw);
        }
        assertFalse(vm.isItemLocked("21", G));
    }

    @Test
    public void s6_reorderOnTv() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature("android.software.leanback", true);
        start();
        assertTrue(f instanceof TvSeriesFragment);
        options(3, R.id.button_move);
        // 19 is KEYCODE_DPAD_UP: 21 moves above 20, and the second up is stopped below the special
        // rows.
        key(19, 19);
        assertEquals("-1,-2,21,20,", cats());
        // 66 is KEYCODE_ENTER, which saves the order.
        key(66);
        Host.settle(1500);
        assertEquals("-1,-2,21,20,", cats());
        options(2, R.id.button_move);
        // 20 is KEYCODE_DPAD_DOWN: 21 goes from index 2 to 3, and the second down is stopped at
        // the bottom.
        key(20, 20);
        assertEquals(3, f.movingFromIndex);
        // 4 is KEYCODE_BACK, which drops the move and shows the saved order.
        key(4);
        Host.settle(1000);
        assertEquals("Move cancelled-1,-2,21,20,", ShadowToast.getTextOfLatestToast() + cats());
    }

    @Test
    public void s7_removeFromContinueWatching() throws Exception {
        start();
        watched("801");
        watched("802");
        // Outside continue watching, a long press opens no dialog.
        f.recyclerView.getChildAt(1).performLongClick();
        assertNull(dlg());
        open(1);
        assertEquals("801,802,", grid());
        f.recyclerView.getChildAt(1).performLongClick();
        // Confirming removes 802, the second continue-watching entry.
        dlg().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Host.settle(1000);
        assertEquals("801,", grid());
    }

    @Test
    public void answers() throws Exception {
        start();
        SeriesViewModel vm = f.viewModel;
        // Bad series and category answers must end loading and leave both lists as first loaded.
        for (String bad : new String[]{"", "[bad]", "[]"}) {
            vm.onSeriesDataReceived(bad);
            vm.setLoading(true);
            vm.onSeriesCategoriesDataReceived(bad);
            Host.settle(300);
            assertFalse(bad, vm.isLoading);
        }
        assertEquals("-1,-2,20,21,801,802,", cats() + grid());
    }
}
