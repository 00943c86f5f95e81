/*
 * Tests refresh scheduling per account and content type in SharedPrefsStore, plus the app-lock
 * password. Config values are set through IntroTest.cfg and reset to an empty object after each
 * test.
 */
package app.prefs;

import static org.junit.Assert.*;

import com.garnorio.lionplus.ui.intro.IntroTest;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class PrefsTest {
    @After
    public void reset() throws Exception { IntroTest.cfg("{}"); }

    @Test
    public void a9_refreshAndLockPassword() throws Exception {
        IntroTest.cfg("{\"applicationLockPassword\":\"4321\",\"liveCategoriesUpdateTime\":2,\"moviesStreamsUpdateTime\":50000}");
        SharedPrefsStore s = new SharedPrefsStore(RuntimeEnvironment.getApplication(), "t");
        // With no stored time for account 7, a refresh is due.
        assertTrue(s.isRefreshDue("7", "live_categories"));
        long t = System.currentTimeMillis();
        s.scheduleRefresh("7", "live_categories");
        s.scheduleRefresh("7", "odd");
        assertFalse(s.isRefreshDue("7", "live_categories"));
        // Times are kept per account, so account 8 and the movies type for account 7 are still
        // due.
        assertTrue(s.isRefreshDue("8", "live_categories"));
        assertTrue(s.isRefreshDue("7", "movies"));
        // A configured live-categories value of 2 is stored as 120000 ms after now, so the setting
        // counts minutes. The 1000 ms tolerance covers the time between reading t and scheduling.
        assertEquals(120000, s.prefs.getLong("refresh_time_live_categories_7", 0) - t, 1000);
        // Unknown type: movie interval, past int range in ms.
        assertEquals(3000000000L, s.prefs.getLong("refresh_time_odd_7", 0) - t, 1000);
        // Setting the time 1 ms in the past makes the refresh due again. The unrelated "keep" key
        // shows below that clearRefreshTimes removes only refresh keys.
        s.prefs.edit().putLong("refresh_time_live_categories_7", System.currentTimeMillis() - 1).putString("keep", "x").apply();
        assertTrue(s.isRefreshDue("7", "live_categories"));
        s.clearRefreshTimes();
        assertTrue(s.isRefreshDue("7", "odd"));
        assertEquals("x", s.prefs.getString("keep", null));
        assertEquals("4321", s.getUserPassword());
        // An empty password is stored and read back as empty, not replaced by the config value.
        s.setUserPassword("");
        assertEquals("", s.getUserPassword());
    }
}
