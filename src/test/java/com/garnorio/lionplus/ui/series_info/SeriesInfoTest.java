/*
 * Checks the series info screen: its season and episode lists, playing an episode and the
 * watch-history entry this writes, and how the screen treats bad answers. start() builds
 * SeriesInfoActivity from an intent and keeps its fragment in f. play() clicks an episode and
 * reads back the first stored entry.
 */
package com.garnorio.lionplus.ui.series_info;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import com.garnorio.lionplus.Host;
import com.garnorio.lionplus.data.model.WatchHistory;
import com.garnorio.lionplus.ui.series.SeriesTest;
import com.nova.plus.R;
import java.util.List;
import io.reactivex.rxjava3.internal.observers.BlockingMultiObserver;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import seriesinfo.*;

@RunWith(RobolectricTestRunner.class)
public class SeriesInfoTest {
    static SeriesListFragment f;

    static void start(Intent in) throws Exception {
        f = (SeriesListFragment) Robolectric.buildActivity(SeriesInfoActivity.class, in).setup().get().getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        Host.settle(1000);
    }

    /**
     * Joins the text of every row, each followed by "|".
     */
    static String rows(ListView l) {
        String s = "";
        for (int i = 0; i < l.getCount(); i++) s += l.getItemAtPosition(i) + "|";
        return s;
    }

    static String play(int i) throws Exception {
        f.episodeList.performItemClick(null, i, i);
        Host.settle(1500);
        BlockingMultiObserver o = new BlockingMultiObserver(1);
        f.viewModel.repository.localSource.observeFavourites().subscribe(o);
        List<WatchHistory> l = (List) o.blockingGet();
        WatchHistory h = l.get(0);
        // The count and the fields are joined, e.g. one entry for series 801, episode 801202,
        // season 2, number 2 gives "1801/801202/2/2".
        return l.size() + h.getContentId() + "/" + h.getLastEpisodeId() + "/" + h.getSeasonId() + "/" + h.getEpisodeNum();
    }

    @Test
    public void s8_seasonsEpisodesPlayAndHistory() throws Exception {
        SeriesTest.start();
        // Clicking the first series (801) on the series screen starts the intent this test
        // launches next.
        SeriesTest.f.recyclerView.getChildAt(0).performClick();
        start(shadowOf(SeriesTest.f.requireActivity()).getNextStartedActivity());
        // Title, two seasons, and three episodes in season 1.
        assertEquals("Harbor DetectivesSeason 1|Season 2|3", f.titleView.getText() + rows(f.seasonList) + f.episodeList.getCount());
        f.seasonList.performItemClick(null, 1, 1);
        assertEquals("Episode 3 - Harbor Detectives S2E3", f.episodeList.getItemAtPosition(2));
        assertEquals("1801/801202/2/2", play(1));
        assertEquals("series/801202.mp4", shadowOf(f.requireActivity()).getNextStartedActivity().getStringExtra("url"));
        f.seasonList.performItemClick(null, 0, 0);
        // Playing in season 1 updates the single entry to episode 801103, number 3, so the count
        // stays 1.
        assertEquals("1801/801103/1/3", play(2));
    }

    @Test
    public void answers() throws Exception {
        Host.panel();
        // With leanback, the info screen uses SeriesDetailFragment.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature("android.software.leanback", true);
        start(new Intent(RuntimeEnvironment.getApplication(), SeriesInfoActivity.class).putExtra("id", "802"));
        assertTrue(f instanceof SeriesDetailFragment);
        assertEquals("Cold Files", f.titleView.getText().toString());
        SeriesInfoViewModel vm = f.viewModel;
        Object shown = vm.responseLiveData.getValue();
        // Bad answers end loading without replacing the shown response.
        for (String bad : new String[]{"", "{bad}"}) {
            vm.setLoading(true);
            vm.onSeriesInfoDataReceived(bad);
            assertFalse(bad, vm.isLoading);
        }
        Host.settle(200);
        assertSame(shown, vm.responseLiveData.getValue());
        // An answer with only a name sets the title and leaves both lists empty.
        vm.onSeriesInfoDataReceived("{\"info\":{\"name\":\"Nine\"}}");
        Host.settle(200);
        assertEquals("Nine", f.titleView.getText() + rows(f.seasonList) + rows(f.episodeList));
    }
}
