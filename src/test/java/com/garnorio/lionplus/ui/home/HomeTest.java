package com.garnorio.lionplus.ui.home;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import com.garnorio.lionplus.Host;
import com.garnorio.lionplus.ui.intro.IntroActivity;
import com.garnorio.lionplus.ui.intro.IntroTest;
import com.garnorio.lionplus.utils.BootUpReceiver;
import com.nova.plus.R;
import java.time.Duration;
import locale.LocaleHelper;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowAlertDialog;
import settingsui.SettingsPhoneFragment;
import vpnui.VpnSettingsFragment;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    @After
    public void reset() throws Exception { IntroTest.cfg("{}"); }

    /**
     * Clicks the view and returns the class name of the activity that click started, or null when
     * it started none; Robolectric removes each started intent as it is read, so a later call sees
     * only its own click.
     */
    static String opened(Activity a, int id) throws Exception {
        a.findViewById(id).performClick();
        Host.settle(100);
        Intent i = shadowOf(a).getNextStartedActivity();
        return i == null ? null : i.getComponent().getClassName();
    }

    static String text(Activity a, int id) {
        return ((android.widget.TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Clicks the 0-based item of the latest alert dialog, then gives the app 100 ms to act on the
     * choice.
     */
    static void pick(int item) throws Exception {
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
        Host.settle(100);
    }

    @Test
    public void a6_homeOpensSections() throws Exception {
        Host.panel();
        HomeActivity a = Host.launch(HomeActivity.class);
        int[] ids = {R.id.btn_live, R.id.btn_movies, R.id.btn_series, R.id.btn_settings};
        String[] n = {"Live", "Movies", "Series", "Settings"};
        // Pairs each button with its label, so btn_live must start a class whose name ends in
        // "LiveActivity", and so on for all four.
        for (int k = 0; k < 4; k++) assertTrue(opened(a, ids[k]).endsWith(n[k] + "Activity"));
        // Favourites starts no activity; the check below shows that it swaps a fragment into
        // home_content instead.
        assertNull(opened(a, R.id.btn_favourites));
        assertTrue(a.getSupportFragmentManager().findFragmentById(R.id.home_content).getClass().getName().contains("Favourites"));
    }

    @Test
    public void a7_settings() throws Exception {
        // A config with VPN enabled and one server makes the VPN settings fragment work against a
        // server list.
        IntroTest.cfg(IntroTest.VPN);
        var a = Host.launch(com.garnorio.lionplus.ui.settings.SettingsActivity.class);
        var p = ((SettingsPhoneFragment) a.getSupportFragmentManager().findFragmentById(R.id.fragment_container)).prefs;
        a.findViewById(R.id.btn_language).performClick();
        // Item 1 is the second language entry, which the asserts show is French: the stored
        // language becomes "fr" and the label reads "FR  French".
        pick(1);
        assertEquals("fr", LocaleHelper.getLanguage(a));
        assertEquals("FR  French", text(a, R.id.language_label));
        // A refresh is scheduled first, so the clear button has something to clear, and after it
        // the pair is due again.
        p.scheduleRefresh("1", "movies");
        a.findViewById(R.id.btn_clear_refresh).performClick();
        assertTrue(p.isRefreshDue("1", "movies"));
        a.findViewById(R.id.btn_vpn).performClick();
        Host.settle(200);
        var v = (VpnSettingsFragment) a.getSupportFragmentManager().findFragmentById(R.id.settings_content_container);
        a.findViewById(R.id.vpn_auto_connect).performClick();
        assertTrue(p.isVpnAutoConnect());
        // Request code 1 carries the VPN answer: a cancel leaves the manager disconnected, while
        // RESULT_OK connects it and the status label reads CONNECTED.
        a.onActivityResult(1, Activity.RESULT_CANCELED, null);
        assertFalse(v.vpnManager.connected);
        a.onActivityResult(1, Activity.RESULT_OK, null);
        assertTrue(v.vpnManager.connected);
        assertEquals("CONNECTED", text(a, R.id.vpn_status));
    }

    @Test
    public void a8_bootStartsApp() throws Exception {
        var app = RuntimeEnvironment.getApplication();
        // An intent with any other action must start nothing; only the boot-completed action
        // counts.
        new BootUpReceiver().onReceive(app, new Intent("other"));
        new BootUpReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        var l = shadowOf(Looper.getMainLooper());
        // The main looper's clock moves 3400 ms and no activity has started yet; 200 ms more, 3600
        // ms in all, and the delayed start fires.
        l.idleFor(Duration.ofMillis(3400));
        assertNull(shadowOf(app).getNextStartedActivity());
        l.idleFor(Duration.ofMillis(200));
        Intent i = shadowOf(app).getNextStartedActivity();
        assertEquals(IntroActivity.class.getName(), i.getComponent().getClassName());
        // A start from a receiver has no activity task of its own, so the intent must carry
        // FLAG_ACTIVITY_NEW_TASK.
        assertTrue((i.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        // A second null shows that only one start was queued, so the "other" intent added none.
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
