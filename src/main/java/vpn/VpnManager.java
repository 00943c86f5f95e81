package vpn;

import android.app.Activity;
import android.content.Intent;
import android.net.VpnService;

import com.garnorio.lionplus.utils.NativeConfig;

import de.blinkt.openvpn.core.OpenVPNService;

/** Connects the OpenVPN service to the config's VPN server and reports its state to a listener. */
public class VpnManager {
    /** Told the connection state ("CONNECTED", "NOPROCESS") when a connect ends or state is synced. */
    public interface StateListener {
        void onChanged(Object state);
    }

    public final Activity activity;
    public boolean connected;
    public boolean bound;
    public int server;
    public StateListener listener;

    public VpnManager(Activity activity) {
        this.activity = activity;
    }

    public void bind() { bound = true; }

    public void unbind() { bound = false; }

    /** Asks for VPN consent (answer in the activity's onActivityResult, code 1), or starts at once if already given. */
    public void connect(Activity act) {
        Intent consent = VpnService.prepare(act);
        if (consent != null) {
            act.startActivityForResult(consent, 1);
        } else {
            startVpn();
        }
    }

    /** Starts the chosen server from the native config's list. */
    public void startVpn() {
        NativeConfig c = NativeConfig.getInstance();
        if (server < c.getVpnServerCount()) {
            OpenVPNService.start(c.getVpnServerConfigUrl(server), c.getVpnServerUsername(server), c.getVpnServerPassword(server));
        } else {
            OpenVPNService.start(null, null, null);
        }
        updateState(OpenVPNService.lastConnectionState);
    }

    /** Consent given from the settings screen: connect now. */
    public void refresh() {
        startVpn();
    }

    public void updateState(String state) {
        connected = "CONNECTED".equals(state);
        if (listener != null) listener.onChanged(state);
    }
}
