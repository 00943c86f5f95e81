package settingsui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.os.Bundle;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.media3.exoplayer.analytics.LoadErrorOrLanguageCallback;

import com.bumptech.glide.ToastHelper;
import com.garnorio.lionplus.data.model.Language;
import com.garnorio.lionplus.utils.NativeConfig;
import com.google.android.gms.internal.measurement.SingleChoiceDialog;
import com.nova.plus.R;

import app.prefs.PrefsStore;
import catalog.CatalogViewModel;
import locale.LocaleHelper;
import androidx.fragment.app.Fragment;
import vpnui.VpnSettingsFragment;

import java.util.ArrayList;

/** Settings menu: language, clear refresh times, VPN (its page goes into settings_content_container). */
public class SettingsPhoneFragment extends Fragment {
    public PrefsStore prefs;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_settings, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The activity's settings view model (same store, same instance) holds the prefs.
        prefs = ((CatalogViewModel) ViewModelProvider.of(requireActivity(), null).get(CatalogViewModel.class)).repository.preferences;
        ArrayList<Language> languages = new ArrayList<>();
        languages.add(new Language("English", "en", "EN"));
        languages.add(new Language("French", "fr", "FR"));
        languages.add(new Language("Spanish", "es", "ES"));
        languages.add(new Language("German", "de", "DE"));
        TextView label = view.findViewById(R.id.language_label);
        String current = LocaleHelper.getLanguage(requireContext());
        int checked = 0;
        String[] names = new String[languages.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = languages.get(i).getName();
            if (languages.get(i).getCode().equals(current)) checked = i;
        }
        label.setText(languages.get(checked).getFlag() + "  " + languages.get(checked).getName());
        final int selected = checked;
        view.findViewById(R.id.btn_language).setOnClickListener(v -> SingleChoiceDialog.show(requireContext(), getString(R.string.language),
                names, selected, new LoadErrorOrLanguageCallback(languages, requireContext(), restartOnLanguage(), requireActivity(), label)));

        // Every list is then fetched again from the panel on its next opening.
        view.findViewById(R.id.btn_clear_refresh).setOnClickListener(v -> {
            prefs.clearRefreshTimes();
            ToastHelper.show(requireContext(), getString(R.string.refresh_cleared));
        });

        View vpn = view.findViewById(R.id.btn_vpn);
        vpn.setVisibility(NativeConfig.getInstance().isVpnEnabled() ? View.VISIBLE : View.GONE);
        // Placed through the activity's manager, where SettingsActivity looks for it on a VPN consent result.
        vpn.setOnClickListener(v -> new androidx.fragment.app.BackStackRecord(requireActivity().getSupportFragmentManager())
                .replace(R.id.settings_content_container, new VpnSettingsFragment()).commitInternal(false));
    }

    /** Phones show a toast and keep the screen; the tablet variant restarts it. */
    public boolean restartOnLanguage() {
        return false;
    }
}
