package com.garnorio.lionplus.ui.intro;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import app.prefs.PrefsStore;
import com.garnorio.lionplus.Host;
import com.garnorio.lionplus.ui.home.HomeActivity;
import com.garnorio.lionplus.utils.FirebaseConfigManager;
import com.nova.plus.R;
import introscreen.IntroFragment;
import java.net.NetworkInterface;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class IntroTest {
    /**
     * Calls the private initializeVpnConfig through reflection with the given JSON; tests call it
     * before launching, so the activity they then start sees that config, and "{}" serves as the
     * reset.
     */
    public static void cfg(String json) throws Exception {
        java.lang.reflect.Method m = FirebaseConfigManager.class.getDeclaredMethod("initializeVpnConfig", String.class);
        m.setAccessible(true);
        m.invoke(new FirebaseConfigManager(), json);
    }

    /**
     * VPN enabled with a single server named A.
     */
    public static final String VPN = "{\"vpnEnabled\":true,\"vpnServers\":[{\"name\":\"A\",\"configUrl\":\"http://v/a.ovpn\"}]}";
    /**
     * The activity a successful activation, or the VPN step that follows it, is expected to start.
     */
    static final String H = HomeActivity.class.getName();

    @After
    public void reset() throws Exception {
        cfg("{}");
        // Stops the VPN service, so a connection made in one test does not carry into the next.
        de.blinkt.openvpn.core.OpenVPNService.stop();
    }

    static IntroActivity start() throws Exception {
        Host.panel();
        return Host.launch(IntroActivity.class);
    }

    static void answer(IntroActivity a, boolean grant) throws Exception {
        // Answers the request with code 1, the code that a1 finds the activity asking with; 0 and
        // -1 are PERMISSION_GRANTED and PERMISSION_DENIED, and the single array slot pairs with
        // the one result.
        a.onRequestPermissionsResult(1, new String[1], new int[]{grant ? 0 : -1});
        Host.settle(500);
    }

    static void click(IntroFragment f) throws Exception {
        f.requireView().findViewById(R.id.activate_btn).performClick();
        Host.settle(300);
    }

    static PrefsStore p(IntroActivity a) { return a.viewModel.repository.preferences; }

    /**
     * Reads the next started activity; the caller expects one to have started, and an intent that
     * names no component gives null.
     */
    static String next(Activity a) {
        Intent i = shadowOf(a).getNextStartedActivity();
        return i.getComponent() == null ? null : i.getComponent().getClassName();
    }

    @Test
    public void a1_startLoadsConfigAndAsksPermissions() throws Exception {
        IntroActivity a = start();
        assertNotNull(a.getCurrentFragment());
        // After launch the fragment shows, ready is set, and the activity has asked for INTERNET
        // with request code 1.
        assertTrue(a.ready);
        org.robolectric.shadows.ShadowActivity.PermissionsRequest r = shadowOf(a).getLastRequestedPermission();
        assertEquals(1, r.requestCode);
        assertEquals("android.permission.INTERNET", r.requestedPermissions[0]);
    }

    @Test
    public void a2_permissionAnswer() throws Exception {
        IntroActivity a = start();
        answer(a, true);
        IntroFragment f = a.getCurrentFragment();
        var p = p(a);
        String mac = p.getMacAddress();
        // The stored MAC must be six colon-separated hex pairs, for example "0a:1b:2c:3d:4e:5f".
        assertTrue(mac, mac.matches("([0-9a-fA-F]{2}:){5}[0-9a-fA-F]{2}"));
        // The eth0 interface address (lower case) wins.
        NetworkInterface n = NetworkInterface.getByName("eth0");
        byte[] b = n == null ? null : n.getHardwareAddress();
        // Only checked when the host has an eth0 with a 6-byte hardware address; formatting those
        // bytes with %02x gives the expected lower-case text.
        if (b != null && b.length == 6) assertEquals(String.format("%02x:%02x:%02x:%02x:%02x:%02x", b[0], b[1], b[2], b[3], b[4], b[5]), mac);
        assertEquals(mac, f.macAddressText.getText().toString());
        // The same MAC also serves as the serial number, and with the activation-code layout the
        // code field shows while the password field stays hidden.
        assertEquals(mac, p(a).getSerialNumber());
        assertEquals(View.VISIBLE, f.inputLayout.getVisibility());
        assertEquals(View.GONE, f.passwordInput.getVisibility());
        // Resolved once only.
        p.setMacAddress("aa:bb:cc:dd:ee:ff");
        answer(a, true);
        assertEquals("aa:bb:cc:dd:ee:ff", f.macAddressText.getText().toString());
        IntroActivity d = start();
        answer(d, false);
        // A denied permission makes the activity finish.
        assertTrue(d.isFinishing());
    }

    @Test
    public void a3_activateAndLoginRefused() throws Exception {
        IntroActivity a = start();
        answer(a, true);
        IntroFragment f = a.getCurrentFragment();
        click(f);
        assertEquals("", p(a).getActiveCode());
        assertEquals("Activation refused: this code is not active on the panel", f.errorText.getText().toString());
        // Unchecking the code option switches to account login: the password field shows and the
        // first field's hint becomes the username string.
        f.activeCodeCheck.setChecked(false);
        assertEquals(View.VISIBLE, f.passwordInput.getVisibility());
        assertEquals(a.getString(R.string.username), f.usernameInput.getHint().toString());
        f.showPasswordCheck.setChecked(true);
        // Show-password removes the transformation method, so the text shows in plain.
        assertNull(f.passwordInput.getTransformationMethod());
        f.usernameInput.setText("bob");
        f.passwordInput.setText("pw");
        click(f);
        assertEquals("Login refused: unknown username or password", f.errorText.getText().toString());
        // The username is stored even though the login is refused, and the activation type turns
        // false, the account mode.
        assertEquals("bob", p(a).getUsername());
        assertFalse(p(a).getActivationType());
    }

    @Test
    public void a3_answerBranches() throws Exception {
        IntroActivity a = start();
        answer(a, true);
        IntroFragment f = a.getCurrentFragment();
        String bad = a.getString(R.string.not_able_to_login);
        // An empty answer and one that is not JSON both give the not_able_to_login message while a
        // network is up.
        for (String s : new String[]{"", "{not json}"}) {
            f.errorText.setText("");
            a.viewModel.onActivationDataReceived(s);
            assertEquals(s, bad, f.errorText.getText().toString());
        }
        // With no active network, the same empty answer gives no_internet_connection instead, so
        // the network is checked before the generic failure.
        shadowOf(a.getSystemService(android.net.ConnectivityManager.class)).setActiveNetworkInfo(null);
        a.viewModel.onActivationDataReceived("");
        assertEquals(a.getString(R.string.no_internet_connection), f.errorText.getText().toString());
        // Status 102 shows the panel's message and stores no token.
        a.viewModel.onActivationDataReceived("{\"status\":102,\"message\":\"expired\",\"token\":\"t\"}");
        assertEquals("expired", f.errorText.getText().toString());
        assertNull(p(a).getToken());
        // Status 101 stores the token, starts home and finishes the intro.
        a.viewModel.onActivationDataReceived("{\"status\":101,\"message\":\"ok\",\"token\":\"t\",\"username\":\"u\",\"password\":\"p\"}");
        assertEquals("t", p(a).getToken());
        assertEquals(H, next(a));
        assertTrue(a.isFinishing());
    }

    @Test
    public void a4_autoLoginFromStoredAccount() throws Exception {
        IntroActivity a = start();
        var p = p(a);
        p.setActivationType(false);
        p.setUsername("bob");
        p.setPassword("pw");
        answer(a, true);
        IntroFragment f = a.getCurrentFragment();
        assertEquals("bob", f.usernameInput.getText().toString());
        assertEquals("pw", f.passwordInput.getText().toString());
        assertEquals(View.GONE, f.loginOptionsLayout.getVisibility());
        assertEquals("Login refused: unknown username or password", f.errorText.getText().toString());
    }

    @Test
    public void a5_vpnBeforeHome() throws Exception {
        cfg(VPN);
        String ok = "{\"status\":100}";
        IntroActivity a = start();
        p(a).setVpnAutoConnect(true);
        answer(a, true);
        // With VPN on and auto-connect set, status 100 does not start home yet; the started intent
        // names no component, and the status reads vpn_connecting.
        a.viewModel.onActivationDataReceived(ok);
        assertNull(next(a));
        assertEquals(a.getString(R.string.vpn_connecting), a.getCurrentFragment().statusText.getText().toString());
        // RESULT_OK on request 1 connects the VPN and only then starts home.
        a.onActivityResult(1, Activity.RESULT_OK, null);
        assertTrue(a.vpnManager.connected);
        assertEquals(H, next(a));
        IntroActivity b = start();
        answer(b, true);
        b.viewModel.onActivationDataReceived(ok);
        assertNull(next(b));
        // A cancelled VPN request still leads to home, without the VPN.
        b.onActivityResult(1, Activity.RESULT_CANCELED, null);
        assertEquals(H, next(b));
    }
}
