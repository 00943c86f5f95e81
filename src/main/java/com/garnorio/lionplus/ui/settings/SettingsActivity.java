/*
 * Hosts the settings screen with a CatalogViewModel and, on first creation only, places a tablet
 * or phone settings fragment into fragment_container. It also forwards activity results with
 * request code 1 to the VPN settings fragment. When such a result is RESULT_OK and the fragment in
 * settings_content_container is a VpnSettingsFragment with a non-null vpnManager, it calls
 * vpnManager.refresh(). Any other code, result or fragment leaves everything unchanged.
 */
package com.garnorio.lionplus.ui.settings;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.nova.plus.R;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.Fragment;

import app.session.SessionAdapter;

import base.BaseActivity;
import base.BaseViewModel;

import settingsui.SettingsTabletFragment;
import settingsui.SettingsPhoneFragment;
import catalog.CatalogViewModel;

import app.viewmodel.ViewModelFactory;

import callback.ResultCallback;

import vpnui.VpnSettingsFragment;

import vpn.VpnManager;

import databinding.ActivitySettingsBinding;

public class SettingsActivity extends BaseActivity implements ResultCallback {

    public ViewModelFactory viewModelFactory;

    public SessionAdapter settingsDependency;
    @Override
    public final int getLayoutRes() {
        return R.layout.activity_settings;
    }

    @Override
    public final BaseViewModel createViewModel() {
        // The view model is returned but not kept in a field, so this activity reaches it only
        // through BaseActivity.
        return (CatalogViewModel) ViewModelProvider.of(this, viewModelFactory).get(CatalogViewModel.class);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast requires binding to be an ActivitySettingsBinding, and its toolbar is what gets
        // passed to setupToolbar.
        setupToolbar(((ActivitySettingsBinding) binding).toolbar);
        // Only a fresh start adds a fragment, because on recreation the fragment manager restores
        // the one it had.
        if (savedInstanceState == null) {
            BackStackRecord transaction = new BackStackRecord(getSupportFragmentManager());
            // TV devices get SettingsTabletFragment; other devices get SettingsPhoneFragment.
            transaction.replace(R.id.fragment_container, isTvDevice() ? new SettingsTabletFragment() : new SettingsPhoneFragment());
            transaction.commitInternal(false);
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result still goes to super first; only request code 1 gets extra handling here.
        if (requestCode == 1) {
            // A missing fragment gives null, which fails the instanceof test, so no refresh
            // happens.
            Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.settings_content_container);
            if (fragment instanceof VpnSettingsFragment) {
                VpnManager vpnManager = ((VpnSettingsFragment) fragment).vpnManager;
                if (vpnManager != null && resultCode == Activity.RESULT_OK) {
                    vpnManager.refresh();
                }
            }
        }
    }
}
