package androidx.media3.common;

import androidx.lifecycle.Observer;

/**
 * The app's R8-merged listener lambdas (LiveData observer and VPN state listener); the kind picks the body.
 */
public final class ChangeObserver implements Observer, vpn.VpnManager.StateListener {

    public final int kind;
    public final Object owner;

    public ChangeObserver(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object value) {
        switch (kind) {
            case 26: {
                // VPN state: a connect started before Home has ended (connected or not), so go on to Home.
                com.garnorio.lionplus.ui.intro.IntroActivity act = (com.garnorio.lionplus.ui.intro.IntroActivity) owner;
                if (act.vpnConnecting) act.navigateToHome();
                break;
            }
            case 25: {
                // New favourites list: keep it, show it through the filter, then focus the first item.
                app.favourites.FavouritesBaseFragment f = (app.favourites.FavouritesBaseFragment) owner;
                f.favourites = (java.util.List) value;
                f.applyFilter();
                f.getRecyclerView().post(new app.favourites.DeferredAction(0, f));
                break;
            }
            default:
                break;
        }
    }
}
