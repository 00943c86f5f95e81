/*
 * Checks which player or YouTube fragment each activity picks on phone and TV, how keys reach the
 * player, and how the download service is set up. It also checks the custom grid focus search, the
 * focus frame and the string adapter. start() launches an activity with one string extra and
 * returns the fragment in fragment_container. tv() switches the leanback feature that decides
 * between the phone and TV fragments.
 */
package com.garnorio.lionplus.ui.vod_exo;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import android.view.*;
import androidx.recyclerview.widget.RecyclerView;
import com.garnorio.lionplus.Host;
import com.garnorio.lionplus.ui.youtube.YouTubePlayerActivity;
import com.garnorio.lionplus.utils.*;
import com.nova.plus.R;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import playback.*;
import youtubeui.*;

@RunWith(RobolectricTestRunner.class)
public class PlaybackTest {
    /**
     * k and v become the intent's only extra; v may be null.
     */
    static Object start(Class<? extends Activity> c, String k, String v) throws Exception {
        var a = Robolectric.buildActivity(c, new Intent(RuntimeEnvironment.getApplication(), c).putExtra(k, v)).setup().get();
        Host.settle(300);
        return ((base.BaseActivity) a).getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    static void tv(boolean on) {
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature("android.software.leanback", on);
    }

    @Test
    public void p1_vodPlaysAndKeysGoToPlayer() throws Exception {
        var f = (PlaybackFragment) start(VodActivity.class, "url", "http://m");
        var a = f.requireActivity();
        assertTrue(f instanceof PlaybackPhoneFragment && f.player.playing);
        assertEquals("http://m", f.player.mediaItem.uri);
        // DPAD_DOWN must be consumed and show the controls; play/pause must be consumed and pause
        // playback.
        assertTrue(a.dispatchKeyEvent(new KeyEvent(0, KeyEvent.KEYCODE_DPAD_DOWN)) && f.playerView.controllerShown);
        assertTrue(a.dispatchKeyEvent(new KeyEvent(0, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE)));
        assertFalse(f.player.playing);
        tv(true);
        // On TV, a null url still gives the tablet fragment, with no media item.
        var g = (PlaybackFragment) start(VodActivity.class, "url", null);
        assertTrue(g instanceof PlaybackTabletFragment && g.player.mediaItem == null);
        // On TV, the YouTube activity gives the list fragment.
        assertTrue(start(YouTubePlayerActivity.class, "id", "a") instanceof YouTubeListFragment);
        tv(false);
    }

    @Test
    public void p2_downloadService() {
        var s = Robolectric.buildService(DemoDownloadService.class).create().get();
        // The first listener is a DownloadListener and the scheduler uses job id 1; the
        // notification for no downloads uses the done icon on a registered channel.
        assertTrue(s.getDownloadManager().listeners.get(0) instanceof download.DownloadListener);
        assertEquals(1, ((androidx.media3.exoplayer.scheduler.PlatformScheduler) s.getScheduler()).jobId);
        var n = s.getForegroundNotification(List.of(), 0);
        assertEquals(R.drawable.ic_download_done, n.getSmallIcon().getResId());
        assertNotNull(s.getSystemService(android.app.NotificationManager.class).getNotificationChannel(n.getChannelId()));
    }

    @Test
    public void p3_trailer() throws Exception {
        var f = (YouTubeFragment) start(YouTubePlayerActivity.class, "id", "v");
        assertFalse(f instanceof YouTubeListFragment);
        // On phone, the trailer fragment loads the given video id.
        assertEquals("v", f.playerView.videoId);
    }

    @Test
    public void c9_gridFocusFrameAndStrings() {
        var c = RuntimeEnvironment.getApplication();
        var rv = new RecyclerView(c);
        rv.setAdapter(new RecyclerView.Adapter<>() {
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup p, int t) { return new RecyclerView.ViewHolder(new View(c)) {}; }
            public void onBindViewHolder(RecyclerView.ViewHolder h, int i) {}
            public int getItemCount() { return 9; }
        });
        // Three columns over nine items in a 300 by 300 layout give rows 0-2, 3-5 and 6-8.
        var g = new GridLayoutManager(c, null, 0, 0);
        g.mSpanCount = 3;
        rv.setLayoutManager(g);
        rv.layout(0, 0, 300, 300);
        String s = "";
        // Directions are View focus constants (130 down, 17 left, 66 right, 33 up); from 4, down
        // gives 7 and left gives 3, right from 5 gives none, and 7 down and 1 up stay where they
        // are.
        for (int[] m : new int[][] {{4, 130}, {4, 17}, {5, 66}, {7, 130}, {1, 33}}) {
            var v = g.onFocusSearchFailed(g.findViewByPosition(m[0]), m[1], null, null);
            s += (v == null ? -1 : RecyclerView.getChildAdapterPosition(v)) + ",";
        }
        assertEquals("7,3,-1,7,1,", s);
        var f = new FocusFixFrameLayout(c, null);
        f.setFocusableInTouchMode(true);
        f.requestFocus();
        f.clearFocus();
        // Without a parent, clearFocus leaves the frame focused; once it has a parent, clearFocus
        // drops the focus.
        assertTrue(f.isFocused());
        new android.widget.FrameLayout(c).addView(f);
        f.clearFocus();
        assertFalse(f.isFocused());
        // A JSON null reads as an empty string.
        assertEquals("", new StringAdapter().read(new com.google.gson.stream.JsonReader(new java.io.StringReader("null"))));
    }
}
