/*
 * Builds the VPN page of the settings screen. The auto-connect checkbox reads and writes the
 * preferences store held by the activity-scoped CatalogViewModel. Each created view gets its own
 * VpnManager, whose listener copies every reported connection state into the status text. The
 * connect button passes the hosting activity to VpnManager.connect, so the consent result goes
 * back to that activity.
 */
package vpnui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.nova.plus.R;

import app.prefs.PrefsStore;
import catalog.CatalogViewModel;
import de.blinkt.openvpn.core.OpenVPNService;
import androidx.fragment.app.Fragment;
import vpn.VpnManager;

/** VPN page of the settings: auto-connect switch, state and connect button. */
public class VpnSettingsFragment extends Fragment {
    public VpnManager vpnManager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_vpn_settings, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The view model comes from the activity's provider, so this is the same repository and
        // preferences store the activity's other fragments get.
        PrefsStore prefs = ((CatalogViewModel) ViewModelProvider.of(requireActivity(), null).get(CatalogViewModel.class)).repository.preferences;
        CheckBox auto = view.findViewById(R.id.vpn_auto_connect);
        auto.setChecked(prefs.isVpnAutoConnect());
        // Each toggle is written straight to the store, with no save step, so the value survives
        // leaving the page.
        auto.setOnCheckedChangeListener((b, on) -> prefs.setVpnAutoConnect(on));
        TextView status = view.findViewById(R.id.vpn_status);
        vpnManager = new VpnManager(requireActivity());
        // The listener must be set before the updateState call below, or the initial state would
        // reach no one and the status text would stay empty until the next change.
        vpnManager.listener = state -> status.setText(String.valueOf(state));
        // Shows whatever state the service last recorded, for example "NOPROCESS" when nothing
        // runs, before any connect attempt is made.
        vpnManager.updateState(OpenVPNService.lastConnectionState);
        // Consent, if asked, comes back to SettingsActivity.onActivityResult, which calls refresh().
        view.findViewById(R.id.vpn_connect).setOnClickListener(v -> vpnManager.connect(requireActivity()));
    }
}
