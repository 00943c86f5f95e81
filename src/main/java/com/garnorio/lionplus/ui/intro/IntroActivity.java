/*
 * Runs the intro screen: onCreate places a TV or mobile intro fragment, then builds a shared
 * remote-config manager if none exists and starts a fetch. Once the permission request with code 1
 * is granted, onRequestPermissionsResult prepares the fragment's login form, resolves and stores a
 * device MAC address if none is saved, and asks the view model to activate when credentials or an
 * activation code are stored. A successful activation leads to proceedAfterVpnCheck, which either
 * starts a VPN connection or goes straight to HomeActivity. vpnManager is bound on resume and
 * unbound on pause and destroy, and the flags vpnConnecting, ready and configLoading carry state
 * between these callbacks.
 */
package com.garnorio.lionplus.ui.intro;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.media3.common.ChangeObserver;

import com.google.android.gms.tasks.Tasks;
import com.garnorio.lionplus.QuickPlayerApp;
import com.garnorio.lionplus.data.model.AppUpdateConfig;
import com.garnorio.lionplus.ui.home.HomeActivity;
import com.garnorio.lionplus.utils.FirebaseConfigManager;
import com.garnorio.lionplus.utils.NativeConfig;
import com.garnorio.lionplus.utils.NativeDecryption;
import com.nova.plus.R;

import device.DeviceIdUtils;

import de.blinkt.openvpn.core.OpenVPNService;

import vpn.VpnManager;

import java.io.FileReader;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.net.NetworkInterface;
import java.security.MessageDigest;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import androidx.fragment.app.FragmentManager;

import remoteconfig.ConfigLoadCallback;

import base.BaseActivity;
import base.BaseViewModel;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.firebase.remoteconfig.RemoteConfigComponent;

import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

import introscreen.IntroCheckedListener;
import introscreen.IntroFragment;
import introscreen.IntroView;
import introscreen.MobileIntroFragment;
import introscreen.TvIntroFragment;

import listeners.ViewClickListener;

import app.viewmodel.ViewModelFactory;

import repository.AppContainer;

import app.prefs.PrefsStore;

import databinding.ActivityIntroBinding;

public class IntroActivity extends BaseActivity implements IntroView
{
    public static final int INITIAL_STATE;
    /**
     * Placeholder that every candidate address below is compared against; a match counts the same
     * as having no address when the final value is chosen.
     */
    private static final String NO_MAC_ADDR = "02:00:00:00:00:00";
    public ViewModelFactory viewModelFactory;
    /**
     * True once proceedAfterVpnCheck has started a VPN connection; navigateToHome clears it, and a
     * denied VPN permission in onActivityResult navigates home only while it is set.
     */
    public boolean vpnConnecting = false;
    public VpnManager vpnManager;
    public volatile boolean ready = false;
    /**
     * onResume retries loadRemoteConfig only when both ready and configLoading are false. They are
     * volatile, so a write made on another thread is seen here.
     */
    public volatile boolean configLoading = false;
    public boolean vpnPending = false;
    public IntroViewModel viewModel;

    /**
     * Requests six permissions under request code 1, the same code onRequestPermissionsResult
     * checks. Only the first result decides whether form setup runs or the activity finishes.
     */
    public static void requestAppPermissions(final IntroActivity act) {
        androidx.core.app.ActivityCompat.requestPermissions(act, new String[]{
                Manifest.permission.INTERNET,
                Manifest.permission.ACCESS_NETWORK_STATE,
                Manifest.permission.RECEIVE_BOOT_COMPLETED,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.REQUEST_INSTALL_PACKAGES
        }, 1);
    }

    static {
        INITIAL_STATE = 0;
    }

    /**
     * Called after a successful activation. It starts a VPN connection only when a VpnManager
     * exists, the native config enables VPN, the user prefers auto-connect and the manager isn't
     * already connected. In that case it shows the connecting text and returns without navigating.
     * Every other case goes straight to navigateToHome.
     */
    public final void proceedAfterVpnCheck()
    {
        if (vpnManager != null && NativeConfig.getInstance().isVpnEnabled()
                && viewModel.repository.preferences.isVpnAutoConnect()) {
            if (!vpnManager.connected) {
                vpnConnecting = true;
                vpnPending = false;
                IntroFragment frag = getCurrentFragment();
                if (frag != null) {
                    frag.statusText.setText(R.string.vpn_connecting);
                }
                // Returns here, so navigation is left to later VPN callbacks; if the VPN
                // permission is denied, onActivityResult navigates home instead.
                vpnManager.connect(this);
                return;
            }
        }
        navigateToHome();
    }

    /**
     * Clears vpnConnecting before opening HomeActivity, and finishes this activity so Back doesn't
     * return to the intro screen.
     */
    public final void navigateToHome()
    {
        vpnConnecting = false;
        startActivity(new Intent(this, HomeActivity.class));
        finish();
    }

    /**
     * Sets configLoading first so that onResume won't start an overlapping load. The
     * FirebaseConfigManager is created only when QuickPlayerApp.configManager is null and is kept
     * in that static field. Later calls, including those from a recreated activity, reuse it and
     * fetch again with a new ConfigLoadCallback.
     */
    public final void loadRemoteConfig()
    {
        configLoading = true;
        ConfigLoadCallback listener = new ConfigLoadCallback(this);

        if (QuickPlayerApp.configManager == null) {
            FirebaseConfigManager manager = new FirebaseConfigManager();
            com.google.firebase.FirebaseApp app = com.google.firebase.FirebaseApp.getInstance();
            app.checkNotDeleted();
            // Gets the default FirebaseRemoteConfig from the app's component runtime;
            // checkNotDeleted above throws if the FirebaseApp has been deleted.
            FirebaseRemoteConfig remoteConfig = ((RemoteConfigComponent) app.componentRuntime.get(RemoteConfigComponent.class)).getDefault();
            manager.remoteConfig = remoteConfig;
            manager.decryption = new NativeDecryption();
            FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings();
            int[] lookupTable = ConfigFetchHandler.BACKOFF_TIME_DURATIONS_IN_MINUTES;
            // Sets a minimum fetch interval of 60 seconds. The value is copied into a second
            // settings object, and that copy is what gets applied on the remote config's executor.
            settings.minimumFetchInterval = 60L;
            FirebaseRemoteConfigSettings appliedSettings = new FirebaseRemoteConfigSettings();
            appliedSettings.minimumFetchInterval = settings.minimumFetchInterval;
            Tasks.call(remoteConfig.executor, new com.google.firebase.remoteconfig.RemoteConfigCallable(remoteConfig, 2, appliedSettings));
            QuickPlayerApp.configManager = manager;
        }
        // Runs on every call, whether the manager was just built or reused.
        QuickPlayerApp.configManager.fetchConfig(listener);
    }

    // ── Lifecycle ─────────────────────────────────────────────────────────────

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setupToolbar(((ActivityIntroBinding) binding).toolbar);

        // Attaches this activity as the view model's view; IntroViewModel later casts that view
        // back to IntroActivity to call proceedAfterVpnCheck and showError.
        viewModel.attach(this);

        // Runs only on a fresh start. After recreation the fragment manager restores the existing
        // fragment, and replacing it again would discard that state.
        if (savedInstanceState == null) {
            FragmentManager fm = getSupportFragmentManager();
            androidx.fragment.app.BackStackRecord tx = new androidx.fragment.app.BackStackRecord(fm);
            // Picks the TV fragment when isTvDevice reports a TV, otherwise the mobile one;
            // getCurrentFragment treats both as IntroFragment.
            tx.replace(R.id.fragment_container, isTvDevice()
                    ? new TvIntroFragment()
                    : new MobileIntroFragment());
            // commitInternal(false) is the path a plain commit takes, which doesn't allow state
            // loss.
            tx.commitInternal(false);
        }
        // Starts the config fetch on every onCreate, including recreations; the shared manager is
        // reused.
        loadRemoteConfig();
    }

    @Override
    public final void onDestroy()
    {
        if (vpnManager != null) vpnManager.unbind();
        super.onDestroy();
    }

    @Override
    public final void onPause()
    {
        super.onPause();
        // Unbinding here pairs with bind in onResume, so the binding exists only while the
        // activity is in the foreground.
        if (vpnManager != null) vpnManager.unbind();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // For request code 1, approval starts the VPN. On denial it shows a toast and, if a
        // connection attempt was in progress, falls back to navigating home.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                if (vpnManager != null) vpnManager.startVpn();
            } else {
                com.bumptech.glide.ToastHelper.show(this, "VPN permission denied");
                if (vpnConnecting) navigateToHome();
            }
        }
    }

    @Override
    public final void onResume()
    {
        super.onResume();
        // Retries the config load on return to the screen when the load has neither completed nor
        // is running. Right after onCreate, configLoading is already true, so the fetch isn't
        // duplicated.
        if (!ready && !configLoading) {
            loadRemoteConfig();
        }
        // Re-binds and syncs the manager with OpenVPNService's last connection state, so changes
        // made while it was unbound are reflected.
        if (vpnManager != null) {
            vpnManager.bind();
            vpnManager.updateState(OpenVPNService.lastConnectionState);
        }
    }

    @Override
    public final BaseViewModel createViewModel() {
        // The viewModel field must be set here, because onCreate calls attach on it right
        // after super.onCreate.
        viewModel = (IntroViewModel) ViewModelProvider.of(this, viewModelFactory).get(IntroViewModel.class);
        return viewModel;
    }

    @Override
    public final int getLayoutRes() {
        return R.layout.activity_intro;
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode,
                                                 String[] permissions,
                                                 int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1) {
            // Only the first grant result is checked; if it is denied or the array is empty, the
            // activity finishes.
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                IntroFragment fragment = getCurrentFragment();
                // Without a fragment there is no form to fill, so nothing further runs, including
                // the MAC lookup and auto-login.
                if (fragment == null) {
                    return;
                }

                // The VpnManager is created only once, and only when the native config enables
                // VPN; later grants reuse it.
                if (NativeConfig.getInstance().isVpnEnabled() && vpnManager == null) {
                    vpnManager = new VpnManager(this);
                    vpnManager.listener = new ChangeObserver(26, this);
                    vpnManager.bind();
                }

                // With no stored credentials, the loading views are swapped for the input form.
                if (!fragment.viewModel.isLoggedIn()) {
                    fragment.loadingLayout.setVisibility(View.GONE);
                    fragment.progressBar.setVisibility(View.GONE);
                    fragment.inputLayout.setVisibility(View.VISIBLE);
                    fragment.buttonLayout.setVisibility(View.VISIBLE);
                }

                fragment.showPasswordCheck.setOnCheckedChangeListener(new IntroCheckedListener(fragment, 0));
                fragment.activeCodeCheck.setOnCheckedChangeListener(new IntroCheckedListener(fragment, 1));
                fragment.activeCodeCheck.setChecked(fragment.viewModel.repository.preferences.getActivationType());
                // Activation-code mode hides the password field and the show-password toggle and
                // reuses the username field for the code; the other mode shows both fields with
                // the username hint.
                if (fragment.activeCodeCheck.isChecked()) {
                    fragment.passwordInput.setVisibility(View.GONE);
                    fragment.showPasswordCheck.setVisibility(View.GONE);
                    fragment.usernameInput.setHint(fragment.getString(R.string.active_code));
                } else {
                    fragment.passwordInput.setVisibility(View.VISIBLE);
                    fragment.showPasswordCheck.setVisibility(View.VISIBLE);
                    fragment.usernameInput.setHint(fragment.getString(R.string.username));
                }
                // Prefills the stored values that match the mode; a null value leaves its field
                // untouched.
                if (fragment.viewModel.repository.preferences.getActivationType()) {
                    if (fragment.viewModel.repository.preferences.getActiveCode() != null) {
                        fragment.usernameInput.setText(fragment.viewModel.repository.preferences.getActiveCode());
                    }
                } else {
                    if (fragment.viewModel.repository.preferences.getUsername() != null) {
                        fragment.usernameInput.setText(fragment.viewModel.repository.preferences.getUsername());
                    }
                    if (fragment.viewModel.repository.preferences.getPassword() != null) {
                        fragment.passwordInput.setText(fragment.viewModel.repository.preferences.getPassword());
                    }
                }
                // Shows the stored MAC address, which may still be null on a first run; it is set
                // again after the lookup below.
                fragment.macAddressText.setText(fragment.viewModel.repository.preferences.getMacAddress());
                fragment.usernameInput.requestFocus();
                fragment.requireView().findViewById(R.id.activate_btn).setOnClickListener(new ViewClickListener(6, fragment));
                fragment.updateInputFocus();

                // Users with stored credentials don't get the login-mode options.
                if (fragment.viewModel.isLoggedIn()) {
                    fragment.loginOptionsLayout.setVisibility(View.GONE);
                }

                final IntroViewModel fragmentViewModel = fragment.viewModel;
                final AppContainer container = fragmentViewModel.repository;
                final PrefsStore preferences = container.preferences;
                // Resolve a MAC address for this device, trying several sources in turn
                if (preferences.getMacAddress() == null) {
                    // Runs only when no address is saved. mac collects the result of a chain of
                    // sources, each tried only while mac is still empty: the eth0 sysfs file read
                    // directly, the same file through cat, DeviceIdUtils for eth0, the Wi-Fi
                    // connection info, then DeviceIdUtils for wlan0.
                    String mac = "";
                    try {
                        FileReader fRead = new FileReader("/sys/class/net/eth0/address");
                        StringBuilder sb = new StringBuilder();
                        char[] cbuf = new char[4096];
                        for (int len = fRead.read(cbuf); len >= 0; len = fRead.read(cbuf)) {
                            sb.append(cbuf, 0, len);
                        }
                        fRead.close();
                        // Keeps the first 17 characters, the length of an address such as
                        // AA:BB:CC:DD:EE:FF, which drops the trailing newline. Shorter content
                        // throws, the exception is caught, and mac stays empty.
                        mac = sb.toString().toUpperCase().substring(0, 17);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (DeviceIdUtils.isNullOrEmpty(mac)) {
                        try {
                            // Reads the same file through a shell command, taking only the first
                            // line, trimmed.
                            Process p = Runtime.getRuntime().exec("cat /sys/class/net/eth0/address ");
                            InputStreamReader ir = new InputStreamReader(p.getInputStream());
                            LineNumberReader input = new LineNumberReader(ir);
                            String str = "";
                            while (str != null) {
                                str = input.readLine();
                                if (str != null) {
                                    mac = str.trim();
                                    break;
                                }
                            }
                            input.close();
                            p.destroy();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    if (DeviceIdUtils.isNullOrEmpty(mac)) {
                        mac = DeviceIdUtils.getInterfaceMac("eth0");
                    }
                    if (DeviceIdUtils.isNullOrEmpty(mac)) {
                        try {
                            WifiManager wifiManager = (WifiManager) QuickPlayerApp.instance.getApplicationContext()
                                    .getSystemService(Context.WIFI_SERVICE);
                            // When Wi-Fi is off, the connection info is null or access is refused,
                            // mac becomes NO_MAC_ADDR. That value isn't empty, so the wlan0 step
                            // below is skipped, but the final choice still treats it as no
                            // address.
                            if (wifiManager != null && wifiManager.isWifiEnabled()) {
                                final WifiInfo info = wifiManager.getConnectionInfo();
                                if (info != null) {
                                    mac = info.getMacAddress();
                                } else {
                                    mac = NO_MAC_ADDR;
                                }
                            } else {
                                mac = NO_MAC_ADDR;
                            }
                        } catch (SecurityException e) {
                            mac = NO_MAC_ADDR;
                        }
                    }
                    if (DeviceIdUtils.isNullOrEmpty(mac)) {
                        mac = DeviceIdUtils.getInterfaceMac("wlan0");
                    }
                    // ethMac and m2 are read apart from mac, straight from the eth0 and wlan0
                    // NetworkInterface hardware addresses. Each starts as NO_MAC_ADDR, becomes
                    // empty when the interface has no hardware address, and stays NO_MAC_ADDR when
                    // the interface isn't found or enumeration fails.
                    String ethMac = NO_MAC_ADDR;
                    try {
                        List<NetworkInterface> all = Collections.list(NetworkInterface.getNetworkInterfaces());
                        final Iterator<NetworkInterface> iterator = all.iterator();
                        while (iterator.hasNext()) {
                            final NetworkInterface networkInterface = iterator.next();
                            if (networkInterface.getName()
                                    .equalsIgnoreCase("eth0")) {
                                byte[] macBytes = networkInterface.getHardwareAddress();
                                if (macBytes == null) {
                                    ethMac = "";
                                } else {
                                    final StringBuilder stringBuilder = new StringBuilder();
                                    for (final byte macByte : macBytes) {
                                        // Masking with 0xFF turns the signed byte into 0..255, and
                                        // single digits get a leading zero, so bytes 0x0A and 0xF3
                                        // become 0a and f3. Each is followed by a colon, and the
                                        // last colon is removed below. The output is lowercase,
                                        // unlike the upper-cased sysfs read.
                                        String mh = Integer.toHexString(macByte & 0xFF);
                                        if (mh.length() == 1) {
                                            mh = "0" + mh;
                                        }
                                        stringBuilder.append(mh + ":");
                                    }
                                    if (stringBuilder.length() > 0) {
                                        stringBuilder.deleteCharAt(stringBuilder.length() - 1);
                                    }
                                    ethMac = stringBuilder.toString();
                                }
                                break;
                            }
                        }
                    } catch (Exception e) {
                        e.getMessage();
                    }
                    String m2 = NO_MAC_ADDR;
                    try {
                        // Same scan as above, for wlan0.
                        List<NetworkInterface> all = Collections.list(NetworkInterface.getNetworkInterfaces());
                        Iterator<NetworkInterface> iterator = all.iterator();
                        while (iterator.hasNext()) {
                            final NetworkInterface networkInterface = iterator.next();
                            if (networkInterface.getName()
                                    .equalsIgnoreCase("wlan0")) {
                                byte[] macBytes = networkInterface.getHardwareAddress();
                                if (macBytes == null) {
                                    m2 = "";
                                } else {
                                    final StringBuilder stringBuilder = new StringBuilder();
                                    for (final byte macByte : macBytes) {
                                        String mh2 = Integer.toHexString(macByte & 0xFF);
                                        if (mh2.length() == 1) {
                                            mh2 = "0" + mh2;
                                        }
                                        stringBuilder.append(mh2 + ":");
                                    }
                                    if (stringBuilder.length() > 0) {
                                        stringBuilder.deleteCharAt(stringBuilder.length() - 1);
                                    }
                                    m2 = stringBuilder.toString();
                                }
                                break;
                            }
                        }
                    } catch (Exception e) {
                        e.getMessage();
                    }
                    // Chooses in order ethMac, then mac, then m2, skipping any value that is null,
                    // empty or NO_MAC_ADDR. If all three fail, it derives an address from
                    // ANDROID_ID, and it falls back to a random one when that ID is missing or
                    // hashing throws.
                    String res = "";
                    if (ethMac != null && !ethMac.isEmpty() && !ethMac.equals(NO_MAC_ADDR)) {
                        res = ethMac;
                    } else if (mac == null || mac.isEmpty() || mac.equals(NO_MAC_ADDR)) {
                        if (m2 == null || m2.isEmpty() || m2.equals(NO_MAC_ADDR)) {
                            Context context = QuickPlayerApp.instance.getApplicationContext();
                            try {
                                String aid = Settings.Secure.getString(
                                        context.getContentResolver(),
                                        Settings.Secure.ANDROID_ID);
                                if (aid != null && !aid.isEmpty()) {
                                    // Hashes the ID with SHA-256 and uses the first six bytes, so
                                    // the same ID always yields the same address.
                                    MessageDigest md = MessageDigest.getInstance("SHA-256");
                                    byte[] hash = md.digest(aid.getBytes("UTF-8"));
                                    // Mark the derived address as locally administered and unicast
                                    hash[0] = (byte) ((hash[0] & ~0x01) | 0x02);
                                    // For example, a first hash byte of 0x5b becomes 0x5a when bit
                                    // 0 is cleared and bit 1 is set, and 0x01 becomes 0x02.
                                    StringBuilder sb = new StringBuilder();
                                    for (int i = 0; i < 6; i++) {
                                        if (i > 0) sb.append(":");
                                        // %02x prints a negative byte as its unsigned value, so
                                        // each part is two lowercase hex digits, joined by colons.
                                        sb.append(String.format("%02x", hash[i]));
                                    }
                                    res = sb.toString();
                                } else {
                                    res = DeviceIdUtils.randomMacAddress();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                res = DeviceIdUtils.randomMacAddress();
                            }
                        } else {
                            res = m2;
                        }
                    } else {
                        res = mac;
                    }
                    // Saves the chosen value as both the MAC address and the device ID through the
                    // container.
                    container.setMacAddress(res);
                    container.setDeviceId(res);
                }

                // Reaches the activity through the view model's attached view and refreshes the
                // MAC text now that a value may have been saved; the cast requires that view to be
                // an IntroActivity.
                final IntroView view = (IntroView) fragmentViewModel.viewRef.get();
                IntroActivity act = (IntroActivity) view;
                IntroFragment frag = act.getCurrentFragment();
                if (frag != null) {
                    String macAddr = act.viewModel.repository.preferences.getMacAddress();
                    frag.macAddressText.setText(macAddr);
                }
                // Auto-activation: code mode sends the active request when a code is stored; login
                // mode sends the login request only when both username and password are stored.
                // With nothing stored, loading is turned off and the user fills in the form.
                if (preferences.getActivationType()) {
                    if (preferences.getActiveCode() != null) {
                        fragmentViewModel.setLoading(true);
                        fragmentViewModel.loadActivation(container.buildRequestParams("active").toString());
                    } else {
                        fragmentViewModel.setLoading(false);
                    }
                } else {
                    final String username = preferences.getUsername();
                    final String password = preferences.getPassword();
                    if (username == null || password == null) {
                        fragmentViewModel.setLoading(false);
                    } else {
                        fragmentViewModel.setLoading(true);
                        fragmentViewModel.loadActivation(container.buildRequestParams("login").toString());
                    }
                }

                // Publishes the update URL only when the config's appVersion exceeds 28. Any
                // exception from reading the config is swallowed so it can't interrupt the intro
                // setup.
                final IntroViewModel viewModel3 = fragment.viewModel;
                try {
                    final FirebaseConfigManager manager = QuickPlayerApp.configManager;
                    if (manager != null) {
                        final AppUpdateConfig config = manager.getAppUpdateConfig();
                        if (config != null && config.appVersion > 28) {
                            viewModel3.appUpdateUrl.setValue(config.appUrl);
                        }
                    }
                } catch (Exception ex) {
                }
            } else {
                // The first permission was denied, or no result came back, so the activity closes.
                finish();
            }
        }
    }

    // ── Helpers ───────────────────────────────────────────────────────────────

    public final IntroFragment getCurrentFragment()
    {
        // Returns null when the container holds no fragment yet, which is why callers check for
        // null.
        return (IntroFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /**
     * Moves the screen from loading back to the input form and shows the message; does nothing if
     * no intro fragment is attached.
     */
    public final void showError(String message)
    {
        IntroFragment frag = getCurrentFragment();
        if (frag == null) return;
        frag.loadingLayout.setVisibility(View.GONE);
        frag.progressBar.setVisibility(View.GONE);
        frag.inputLayout.setVisibility(View.VISIBLE);
        frag.buttonLayout.setVisibility(View.VISIBLE);
        frag.updateInputFocus();
        frag.errorText.setText(message);
        frag.errorText.setVisibility(View.VISIBLE);
    }
}
