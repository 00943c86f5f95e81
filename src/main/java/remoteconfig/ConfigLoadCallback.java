package remoteconfig;

import com.garnorio.lionplus.ui.intro.IntroActivity;

import initialization.InitCallback;

/** IntroActivity's config-done callback: marks the config ready, then asks for the permissions. */
public final class ConfigLoadCallback implements InitCallback {
    public final IntroActivity act;

    public ConfigLoadCallback(IntroActivity act) {
        this.act = act;
    }

    @Override
    public void onComplete() {
        act.ready = true;
        act.configLoading = false;
        // The permission answer (onRequestPermissionsResult) drives the login form.
        IntroActivity.requestAppPermissions(act);
    }
}
