package com.garnorio.lionplus.ui.live;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;

import android.app.Dialog;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import com.garnorio.lionplus.Host;
import com.garnorio.lionplus.data.model.LiveCategory;
import com.garnorio.lionplus.data.model.LiveStream;
import com.garnorio.lionplus.data.model.epg.EpgProgram;
import com.nova.plus.R;
import epg.EpgParser;
import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LiveTest {
    static final List<String> NEWS = asList("World News 24", "City News");
    LiveActivity a;
    BaseLiveFragment f;
    LiveViewModel vm;

    @Before
    public void up() throws Exception {
        Host.panel();
        a = Host.launch(LiveActivity.class);
        f = (BaseLiveFragment) a.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        vm = f.viewModel;
        // Polls up to 60 times at 250 ms, about 15 s, until the channel list has rows and loading
        // reads TRUE, then settles once more so what follows is shown.
        for (int i = 0; i < 60 && !(f.channelList.getCount() > 0 && Boolean.TRUE.equals(vm.loading.getValue())); i++) Host.settle(250);
        Host.settle(250);
    }

    /**
     * Maps each adapter item to its display name; the lists hold only LiveCategory or LiveStream
     * items, and any other type would fail the cast.
     */
    static List<String> rows(ListView l) {
        List<String> r = new ArrayList<>();
        for (int i = 0; i < l.getCount(); i++) {
            Object o = l.getItemAtPosition(i);
            r.add(o instanceof LiveCategory ? ((LiveCategory) o).getCategoryName() : ((LiveStream) o).getName());
        }
        return r;
    }

    /**
     * Sends only the key-down event, which is what the screen acts on in these tests.
     */
    void key(int c) {
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, c));
    }

    static void tap(ListView l, int i) throws Exception {
        // Passes no row view and uses the position as the item id, then gives the load or the
        // playback 600 ms.
        l.performItemClick(null, i, i);
        Host.settle(600);
    }

    static void hold(ListView l, int i) {
        // Calls the list's long-click listener directly, so the list must have one set.
        l.getOnItemLongClickListener().onItemLongClick(l, null, i, i);
    }

    static void press(int id) throws Exception {
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        Host.settle(300);
    }

    String uri() {
        return f.player.mediaItem.uri;
    }

    @Test
    public void l1_loadFromPanelThenStore() throws Exception {
        // History and Favourites come first, then the three panel categories; the channel list
        // opens on News.
        assertEquals(asList("History", "Favourites", "News", "Sports", "Kids"), rows(f.categoryList));
        assertEquals(NEWS, rows(f.channelList));
        // After a load both lists are marked fresh, so neither refresh is due.
        assertFalse(vm.repository.preferences.isRefreshDue("all", "live_streams"));
        assertFalse(vm.repository.preferences.isRefreshDue("all", "live_categories"));
        // Port 1 accepts no connection, so the second activity can only fill its lists from the
        // store; the finally restores the panel URL for later tests.
        System.setProperty("panel.url", "http://127.0.0.1:1/api");
        try {
            LiveActivity b = Host.launch(LiveActivity.class);
            Host.settle(1000);
            BaseLiveFragment g = (BaseLiveFragment) b.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
            assertEquals(5, g.categoryList.getCount());
            assertEquals(NEWS, rows(g.channelList));
        } finally {
            System.setProperty("panel.url", Host.panel().url());
        }
    }

    @Test
    public void l2_category() throws Exception {
        // Position 3 is Sports.
        tap(f.categoryList, 3);
        assertEquals(asList("Sport One", "Football Live", "Tennis Plus"), rows(f.channelList));
    }

    @Test
    public void l3_playZapAndNumbers() throws Exception {
        // Playing the first channel gives live/101.ts; a down key zaps to 102 and an up key back
        // to 101.
        tap(f.channelList, 0);
        assertTrue(f.player.playing);
        assertEquals("live/101.ts", uri());
        key(KeyEvent.KEYCODE_DPAD_DOWN);
        assertEquals("live/102.ts", uri());
        key(KeyEvent.KEYCODE_DPAD_UP);
        assertEquals("live/101.ts", uri());
        // Digit 2 shows "2"; after the 2600 ms wait the screen tunes channel 2, live/102.ts, and
        // hides the number.
        key(KeyEvent.KEYCODE_2);
        assertEquals("2", f.numberView.getText().toString());
        Host.settle(2600);
        assertEquals("live/102.ts", uri());
        assertEquals(View.GONE, f.numberView.getVisibility());
        // Typing 1 then 2 asks for channel 12, which the list lacks, so "No exist data" shows, the
        // channel stays and the typed input is cleared.
        key(KeyEvent.KEYCODE_1);
        key(KeyEvent.KEYCODE_2);
        assertEquals("No exist data", f.numberView.getText().toString());
        Host.settle(2600);
        assertEquals("live/102.ts", uri());
        assertEquals("", f.numberInput);
        key(KeyEvent.KEYCODE_9);
        Host.settle(2600);
        assertEquals(View.GONE, f.numberView.getVisibility());
        // A lone 0 leaves the channel on live/102.ts.
        key(KeyEvent.KEYCODE_0);
        Host.settle(2600);
        assertEquals("live/102.ts", uri());
    }

    @Test
    public void l4_epgDownloadedGroupedShownAndCached() throws Exception {
        assertTrue(vm.loading.getValue());
        // The EPG downloaded at start holds 4 programmes for news24.tv, and tapping City News
        // shows its programme in the info bar.
        assertEquals(4, vm.getEpgForChannel("news24.tv").size());
        tap(f.channelList, 1);
        assertTrue(f.infoProgram.getText().toString().startsWith("City News programme"));
        EpgProgram p = new EpgProgram();
        p.channelId = "x.tv";
        // One stored programme for x.tv: the next run uses the store, not the download, so
        // news24.tv turns empty.
        vm.repository.saveEpgPrograms(asList(p));
        epg();
        assertEquals(1, vm.getEpgForChannel("x.tv").size());
        assertTrue(vm.getEpgForChannel("news24.tv").isEmpty());
        // A stored EPG URL that differs from the panel's makes the next run download again,
        // replacing x.tv with the four news24.tv programmes.
        vm.repository.saveEpgUrl("http://127.0.0.1:1/old");
        epg();
        assertTrue(vm.getEpgForChannel("x.tv").isEmpty());
        assertEquals(4, vm.getEpgForChannel("news24.tv").size());
        assertEquals(28, vm.repository.localSource.getAllHistory().size());
    }

    void epg() throws Exception {
        // Runs DataLoader with argument 2 on its own thread and joins it, so the work has ended
        // before settle delivers the main-thread updates.
        Thread t = new Thread(new DataLoader(vm, 2));
        t.start();
        t.join();
        Host.settle(100);
    }

    @Test
    public void epgTimesAndGrouping() throws Exception {
        // start carries an offset, stop is UTC; the programme without a channel is left out.
        String x = "<tv><programme channel=\"a\" start=\"20260101100000 +0100\" stop=\"20260101110000\"><title>A</title></programme>"
                + "<programme><title>N</title></programme><programme channel=\"a\"><title>C</title><desc>d</desc></programme></tv>";
        // Start 10:00 at +0100 is 09:00 UTC and stop 11:00 is read as UTC, so the span is 2 h =
        // 7200000 ms; the programme with no channel is dropped, leaving one channel key.
        vm.groupEpgByChannel(EpgParser.parse(new ByteArrayInputStream(x.getBytes())));
        assertEquals(1, vm.epgByChannel.size());
        List<EpgProgram> as = vm.getEpgForChannel("a");
        assertEquals(7200000L, as.get(0).stop - as.get(0).start);
        assertEquals("d", as.get(1).desc);
        // A null channel id gives an empty list rather than failing.
        assertTrue(vm.getEpgForChannel(null).isEmpty());
    }

    @Test
    public void l5_search() throws Exception {
        assertEquals(NEWS, rows(f.channelList));
        f.searchView.setIconified(false);
        // "sport" finds "Sport One", so the match ignores case; an empty query brings back the
        // News channels.
        f.searchView.searchSrcText.setText("sport");
        f.searchView.submit();
        Host.settle(600);
        assertEquals(asList("Sport One"), rows(f.channelList));
        f.searchView.searchSrcText.setText("");
        f.searchView.submit();
        Host.settle(600);
        assertEquals(NEWS, rows(f.channelList));
    }

    @Test
    public void l6_reorder() throws Exception {
        // Long-pressing Sports opens its menu; the move button starts reorder mode.
        hold(f.categoryList, 3);
        press(R.id.button_move);
        assertTrue(f.reorderMode);
        key(KeyEvent.KEYCODE_DPAD_UP);
        key(KeyEvent.KEYCODE_DPAD_UP);
        // Two up keys leave Sports at position 2, just below Favourites, which it does not pass.
        List<String> moved = asList("History", "Favourites", "Sports", "News", "Kids");
        assertEquals(moved, rows(f.categoryList));
        // Enter keeps the new order and ends reorder mode.
        key(KeyEvent.KEYCODE_ENTER);
        assertFalse(f.reorderMode);
        hold(f.categoryList, 4);
        press(R.id.button_move);
        // A down then an up leave Kids at position 3.
        key(KeyEvent.KEYCODE_DPAD_DOWN);
        key(KeyEvent.KEYCODE_DPAD_UP);
        assertEquals("Kids", rows(f.categoryList).get(3));
        // Back ends the move without keeping it, so the order is again the one saved by Enter.
        key(KeyEvent.KEYCODE_BACK);
        Host.settle(600);
        assertFalse(f.reorderMode);
        assertEquals(moved, rows(f.categoryList));
    }

    @Test
    public void l7_lockedCategory() throws Exception {
        // Sets the password "1234" that unlocks a locked category.
        vm.repository.preferences.setUserPassword("1234");
        hold(f.categoryList, 4);
        press(R.id.button_lock);
        // Lock Kids, open Sports, then tap Kids, which asks for the password.
        tap(f.categoryList, 3);
        tap(f.categoryList, 4);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.password)).setText("0000");
        press(R.id.enter_password);
        // A wrong password shows a toast and keeps the Sports channels, with Football Live second.
        assertEquals("Wrong password", ShadowToast.getTextOfLatestToast());
        assertEquals("Football Live", rows(f.channelList).get(1));
        tap(f.categoryList, 4);
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.password)).setText("1234");
        // The right password opens Kids and its two channels show.
        press(R.id.enter_password);
        Host.settle(300);
        assertEquals(asList("Cartoon Time", "Junior TV"), rows(f.channelList));
        assertFalse(vm.isItemLocked("3", "item_group_live_category"));
    }

    @Test
    public void l8_historyAndFavourite() throws Exception {
        // Plays City News, then opens Kids and marks its first channel, Cartoon Time, as a
        // favourite from the long-press menu.
        tap(f.channelList, 1);
        tap(f.categoryList, 4);
        hold(f.channelList, 0);
        a.findViewById(R.id.btn_favourite).performClick();
        Host.settle(300);
        tap(f.categoryList, 0);
        // History lists Cartoon Time then City News, and Favourites only Cartoon Time.
        assertEquals(asList("Cartoon Time", "City News"), rows(f.channelList));
        tap(f.categoryList, 1);
        assertEquals(asList("Cartoon Time"), rows(f.channelList));
    }

    @Test
    public void l9_backLayers() throws Exception {
        // A long press on a channel opens the menu: select would play the focused channel, or go
        // to the overlay's list while it is open.
        hold(f.channelList, 0);
        a.findViewById(R.id.btn_categories).performClick();
        hold(f.channelList, 0);
        a.findViewById(R.id.btn_guide).performClick();
        hold(f.channelList, 0);
        f.playerView.showController();
        // Each back closes one layer in turn: the popup, then the player controller, then the
        // menu, then the overlay, and only the last one finishes the activity.
        a.onBackPressed();
        assertEquals(View.GONE, f.popupView.getVisibility());
        assertTrue(f.controllerShown);
        a.onBackPressed();
        assertFalse(f.controllerShown);
        assertEquals(View.VISIBLE, f.menuView.getVisibility());
        a.onBackPressed();
        assertEquals(View.GONE, f.menuView.getVisibility());
        assertTrue(f.isOverlayOpen());
        a.onBackPressed();
        assertFalse(f.isOverlayOpen());
        assertFalse(a.isFinishing());
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }

    @Test
    public void answersNotListsAreRejected() throws Exception {
        // An empty live answer turns loading off, as does an empty category answer after loading
        // is set on again.
        vm.onLiveDataReceived("");
        assertFalse(vm.isLoading);
        vm.setLoading(true);
        vm.onLiveCategoriesDataReceived("");
        assertFalse(vm.isLoading);
        // A valid list delivered on a background thread shows its category once the main looper
        // has run.
        Thread t = new Thread(() -> vm.onLiveCategoriesDataReceived("[{\"id\":\"9\",\"categoryName\":\"Music\"}]"));
        t.start();
        t.join();
        Host.settle(600);
        assertTrue(rows(f.categoryList).contains("Music"));
    }
}
