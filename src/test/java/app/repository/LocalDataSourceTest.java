/*
 * Runs LocalDataSourceImpl, taken from the application component, against its real store. The
 * tests cover inserts and queries for the catalogue, per-item settings (lock, favourite, custom
 * order), watch and episode history, and transactional replace and clear. The assertions show what
 * each call stores: insertSeriesEpisodes, for example, takes live categories here. The get helper
 * blocks on a reactive source, c joins one field across rows, and mk reads or sets public fields
 * by reflection.
 */
package app.repository;

import static org.junit.Assert.*;

import com.garnorio.lionplus.QuickPlayerApp;
import com.garnorio.lionplus.data.model.*;
import com.garnorio.lionplus.data.model.epg.EpgProgram;
import java.util.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LocalDataSourceTest {
    /**
     * The group, type and action strings that settings rows are keyed on.
     */
    static final String LC = "item_group_live_category", MS = "item_group_movie_stream", SS = "item_group_series_stream",
            LOCK = "item_type_lock", FAV = "item_type_favourite", T = "item_action_true", F = "item_action_false",
            EP = "item_group_series_episode";
    LocalDataSourceImpl s;

    @Before public void open() {
        // Taken again before each test from the component's provider.
        s = (LocalDataSourceImpl) QuickPlayerApp.instance.component.localDataSourceProvider.get();
    }

    @Test public void c10_localDataSource() {
        s.insertSeriesEpisodes(List.of(new LiveCategory("7", "News")));
        s.insertCategories(List.of(ch(2, "20", "BBC", "7"), ch(1, "10", "CNN", "7"), ch(3, "30", "Kids", "8")));
        // This boolean query answers "is it empty": false now that categories exist, and true
        // again after clearAllInTransaction.
        assertEquals(false, get(s.observeLiveStreamsFlow()));
        // Only the streams of category 7, ordered by num: CNN (1) before BBC (2). Kids is in
        // category 8 and left out.
        assertEquals("CNN,BBC", c(s.observeStreamsByCategory("7"), "name"));
    }

    @Test public void catalogue_saveReadAndEmptyChecks() {
        // True on an empty store, and false once movie categories are added.
        assertEquals(true, get(s.observeHistoryList()));
        assertEquals("", c(s.observeMovieCategories(), "catId"));
        s.insertMovies(List.of(new MovieCategory("5", "Drama"), new MovieCategory("6", "Comedy")));
        assertEquals(false, get(s.observeHistoryList()));
        // When any movie category is stored, two entries with ids -1 and -2 come before the stored
        // ones. The list stays empty while none are stored.
        assertEquals("-1,-2,5,6", c(s.observeMovieCategories(), "catId"));
        assertEquals(true, get(s.observeMappedLiveStreams("5")));
        s.insertLiveStreams(List.of(it(new Movie(), "m1", "Alien", "5"), it(new Movie(), "m2", "Heat", "6")));
        assertEquals(false, get(s.observeMappedLiveStreams("5")));
        assertEquals("Alien", c(s.observeMovieStreams("5"), "name"));
        // observeMovieHistory looks a movie up by its id, not by category.
        assertEquals("Heat", c(s.observeMovieHistory("m2"), "name"));
        assertEquals("Alien,Heat", c(s.observeAllMovies(), "name"));

        assertEquals(true, get(s.observeMappedWatchHistories()));
        s.insertWatchHistories(List.of(new SeriesCategory("9", "Crime")));
        assertEquals(false, get(s.observeMappedWatchHistories()));
        s.insertSeries(List.of(it(new Series(), "s1", "Fargo", "9"), it(new Series(), "s2", "Lost", "4")));
        // False means category 9 has series, the same emptiness pattern as above.
        assertEquals(false, get(s.observeEpisodeHistory("9")));
        assertEquals("Fargo", c(s.observeSeriesList("9"), "name"));
        // observeSeriesEpisodes("s2") returns series s2 itself, found by id.
        assertEquals("Lost", c(s.observeSeriesEpisodes("s2"), "name"));
        assertEquals("Fargo,Lost", c(s.observeRecentSeries(), "name"));

        s.insertCategories(List.of(ch(1, "1", "Sky1", "7"), ch(2, "2", "Sky2", "7"), ch(3, "3", "BBC", "7")));
        // The search "sky" matches regardless of case, so Sky1 and Sky2 are returned and BBC is
        // not.
        assertEquals("Sky1,Sky2", c(s.observeStreamSettings("sky"), "name"));
        assertEquals("Sky1,Sky2,BBC", c(s.observeLiveCategories(), "name"));
        // A null list fails with NullPointerException.
        assertThrows(NullPointerException.class, () -> s.insertMovies(null));
    }

    @Test public void settings_lockOrderFavourites() {
        s.insertSeriesEpisodes(List.of(new LiveCategory("1", "A"), new LiveCategory("2", "B"), new LiveCategory("3", "C")));
        // Order values are compared as numbers: 9 before 10 puts 3 ahead of 1, and category 2,
        // which has no order, comes last.
        s.saveCustomOrder("3", LC, "9");
        s.saveCustomOrder("1", LC, "10");
        assertEquals("3,1,2", c(s.observeRecentlyWatched(), "id"));
        // Lowering category 1's order to 1 moves it to the front: 1, 3, 2.
        s.saveCustomOrder("1", LC, "1");
        assertEquals("1,3,2", c(s.observeRecentlyWatched(), "id"));

        s.saveItemSettings(new ItemSettings("2", LC, LOCK, T));
        assertTrue(s.isLiveFavourite("2", LC, LOCK));
        // The locked flags follow the same 1, 3, 2 order, so only category 2 is locked.
        assertEquals("false,false,true", c(s.observeRecentlyWatched(), "locked"));
        s.saveItemSettings(new ItemSettings("2", LC, LOCK, F));
        assertFalse(s.isLiveFavourite("2", LC, LOCK));

        s.insertLiveStreams(List.of(it(new Movie(), "m1", "Alien", "5")));
        s.insertSeries(List.of(it(new Series(), "s1", "Fargo", "9")));
        s.saveItemSettings(new ItemSettings("m1", MS, FAV, T));
        s.saveItemSettings(new ItemSettings("s1", SS, FAV, T));
        // A favourite for m9, which has no stored movie, is left out of the list below.
        s.saveItemSettings(new ItemSettings("m9", MS, FAV, T));
        assertEquals("m1,s1", c(s.observeAllItemSettings(), "id"));
        // The type column comes from the group: movie-stream rows show "movie" and series-stream
        // rows show "series".
        assertEquals("movie,series", c(s.observeAllItemSettings(), "type"));
        assertTrue(s.isMovieFavourite("m1"));
        assertFalse(s.isSeriesFavourite("m1"));
        // Saving the false action removes m1 from favourites, leaving only s1.
        s.saveItemSettings(new ItemSettings("m1", MS, FAV, F));
        assertFalse(s.isMovieFavourite("m1"));
        assertEquals("s1", c(s.observeAllItemSettings(), "id"));
    }

    @Test public void history_limitPositionAndClear() throws Exception {
        // The three-argument form of mk sets fields on the stream. The sleep gives each history
        // write its own timestamp, so the newest-first order is defined.
        for (String id : new String[]{"10", "20", "30", "10"}) {
            get(s.favouriteLiveStream(ch(0, id, "C" + id, "7")));
            Thread.sleep(5);
        }
        // A limit of 2 gives the two newest entries: 10, watched again last, then 30.
        assertEquals("10,30", c(s.observeCategoryStreamsById(2), "streamId"));
        get(s.findCategoryById(30));
        // After findCategoryById(30), stream 30 is gone from the history, so even a limit of 5
        // shows only 10 and 20.
        assertEquals("10,20", c(s.observeCategoryStreamsById(5), "streamId"));

        s.saveWatchHistory(wh("m1", MS, 4200, 1));
        s.saveWatchHistory(wh("m2", MS, 0, 2));
        s.saveWatchHistory(wh("s1", SS, 0, 3));
        // Movie-group history with the newest timestamp first: m2 (2) before m1 (1). Series
        // history is read separately through observeFavourites.
        assertEquals("m2,m1", c(s.observeWatchHistories(), "contentId"));
        assertEquals("s1", c(s.observeFavourites(), "contentId"));
        assertEquals(4200L, (long) s.getLastWatchedPosition("m1", MS));
        // Positions are keyed by id and group, so the same id under the series group gives 0.
        assertEquals(0L, (long) s.getLastWatchedPosition("m1", SS));
        s.saveEpisodeHistory(new EpisodeWatchHistory("e1", "s1", "1", 900, 5));
        // Episode positions come from episode history, reached through the episode group.
        assertEquals(900L, (long) s.getLastWatchedPosition("e1", EP));
        assertNotNull(get(s.findSettings("m1", MS)));
        // Settings lookups also match on group, so m1 under the series group finds nothing.
        assertNull(get(s.findSettings("m1", SS)));

        // clearAllCaches empties the queue, the watch history and the episode positions, which
        // read back as 0.
        s.clearAllCaches();
        assertTrue(s.isQueueEmpty());
        assertEquals("", c(s.observeFavourites(), "contentId"));
        assertEquals(0L, (long) s.getLastWatchedPosition("e1", EP));
    }

    @Test public void transactions_epgReplaceAndClear() {
        // The second replaceAll swaps out the first program, leaving only Film.
        s.replaceAll(new ArrayList(List.of(epg("a", "News"))));
        s.replaceAll(new ArrayList(List.of(epg("b", "Film"))));
        assertEquals("Film", c(s.getAllHistory(), "title"));
        ArrayList bad = new ArrayList(List.of(epg("c", "Quiz")));
        bad.add(null);
        // A null row makes the whole replace fail, and Film is still there afterwards, so the
        // delete is rolled back with the failed insert.
        assertThrows(RuntimeException.class, () -> s.replaceAll(bad));
        assertEquals("Film", c(s.getAllHistory(), "title"));

        s.insertMovies(List.of(new MovieCategory("5", "Drama")));
        s.insertCategories(List.of(ch(1, "10", "CNN", "7")));
        s.saveWatchHistory(wh("m1", MS, 10, 1));
        s.saveItemSettings(new ItemSettings("7", LC, LOCK, T));
        // Clears the catalogue tables but keeps watch history and item settings, as the next four
        // checks show.
        s.clearAllInTransaction();
        assertEquals(true, get(s.observeHistoryList()));
        assertEquals(true, get(s.observeLiveStreamsFlow()));
        assertEquals("m1", c(s.observeWatchHistories(), "contentId"));
        assertTrue(s.isLiveFavourite("7", LC, LOCK));
    }

    /**
     * Subscribes one blocking observer to a Single, a DeferredResult or an Observable and returns
     * the first value. A source that never emits would block the test.
     */
    static Object get(Object src) {
        io.reactivex.rxjava3.internal.observers.BlockingMultiObserver o = new io.reactivex.rxjava3.internal.observers.BlockingMultiObserver(1);
        if (src instanceof io.reactivex.rxjava3.core.Single) ((io.reactivex.rxjava3.core.Single) src).subscribe(o);
        else if (src instanceof reactive.DeferredResult) ((reactive.DeferredResult) src).subscribe(o);
        else ((io.reactivex.rxjava3.core.Observable) src).subscribe(o);
        return o.blockingGet();
    }

    /**
     * A List is used as is, and anything else is first resolved through get. The result is field f
     * of each row joined with commas, so an empty result is "".
     */
    static String c(Object rows, String f) {
        StringJoiner j = new StringJoiner(",");
        for (Object row : (List) (rows instanceof List ? rows : get(rows))) j.add("" + mk(row, f));
        return j.toString();
    }

    // mk(o, f): field f; mk(o, f, v, ...) sets fields.
    static <E> E mk(E o, Object... kv) {
        try {
            // With one argument the field is read. Otherwise the arguments are taken as name and
            // value pairs and set in turn.
            if (kv.length == 1) return (E) o.getClass().getField((String) kv[0]).get(o);
            for (int i = 0; i < kv.length; i += 2) o.getClass().getField((String) kv[i]).set(o, kv[i + 1]);
            return o;
        } catch (ReflectiveOperationException e) {
            // Reflection failures become AssertionError, so a wrong field name fails the test
            // rather than being reported as an error.
            throw new AssertionError(e);
        }
    }

    /**
     * The one-line builders below fill the public fields each query reads.
     */
    static LiveStream ch(int num, String id, String name, String cat) { return mk(new LiveStream(), "num", num, "streamId", id, "name", name, "categoryId", cat); }

    static <E> E it(E o, String id, String name, String cat) { return mk(o, "id", id, "name", name, "categoryId", cat); }

    static WatchHistory wh(String id, String group, long pos, long ts) { return mk(new WatchHistory(), "contentId", id, "itemGroup", group, "position", pos, "lastWatchedTimestamp", ts); }

    static EpgProgram epg(String ch, String title) { return mk(new EpgProgram(), "channelId", ch, "title", title); }
}
