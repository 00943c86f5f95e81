/*
 * Holds the intro screen's login state and handles the activation reply. isLoggedIn reports
 * whether preferences hold an activation code or a username and password, depending on the saved
 * activation type. onActivationDataReceived parses a JSON reply. On success it saves the account
 * fields into the repository and hands control to IntroActivity.proceedAfterVpnCheck; otherwise it
 * shows an error through IntroActivity.showError.
 */
package com.garnorio.lionplus.ui.intro;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.reflect.TypeToken;
import com.garnorio.lionplus.QuickPlayerApp;
import com.garnorio.lionplus.data.model.activation.ActivationResponse;
import com.nova.plus.R;

import repository.AppContainer;

import providers.ViewModelFactoryBase;

import base.BaseViewModel;

import introscreen.IntroView;

public class IntroViewModel extends BaseViewModel
{
    /**
     * Starts as null; IntroActivity sets it only when the config's appVersion exceeds 28.
     */
    public final MutableLiveData<String> appUpdateUrl = new MutableLiveData<>(null);

    public IntroViewModel(AppContainer b, ViewModelFactoryBase fb) {
        super(b, fb);
    }

    /**
     * Based only on what is stored locally, not on a server check: code mode needs an activation
     * code, and login mode needs both username and password.
     */
    public final boolean isLoggedIn() {
        if (repository.preferences.getActivationType()) {
            return repository.preferences.getActiveCode() != null;
        } else {
            String u = repository.preferences.getUsername();
            String p = repository.preferences.getPassword();
            return u != null && p != null;
        }
    }

    public void onActivationDataReceived(String data)
    {
        try {
            // Treats a reply not shaped like a JSON object as a failed request: an empty string,
            // the literal Null, or text that doesn't start with { and end with }. Only the ends
            // are checked, so malformed content inside is left to Gson, whose JsonSyntaxException
            // is caught below.
            if (!data.isEmpty() && !data.equals("Null") && data.startsWith("{") && data.endsWith("}")) {
                ActivationResponse info = (ActivationResponse) new Gson()
                        .fromJson(data, new TypeToken<ActivationResponse>() {});

                int status  = info.getStatus();
                String msg  = info.getMessage();

                // Statuses 100 and 101 both count as success and store every account field before
                // moving on; any other status shows the server's message.
                if (status == 100 || status == 101) {
                    repository.setMessage(msg);
                    repository.setExpire(info.getExpire());
                    repository.setUserAgent(info.getUserAgent());
                    repository.setUsername(info.getUsername());
                    repository.setPassword(info.getPassword());
                    repository.setPlayerApi(info.getPlayerApi());
                    repository.setHost(info.getHost());
                    repository.setEpgApi(info.getEpgApi());
                    repository.setTimezone(info.getTimezone());
                    repository.setToken(info.getToken());

                    // The cast requires the attached view to be an IntroActivity, which is what
                    // IntroActivity.onCreate attaches.
                    IntroView introView = (IntroView) viewRef.get();
                    ((IntroActivity) introView).proceedAfterVpnCheck();
                } else {
                    setLoading(false);
                    IntroView introView = (IntroView) viewRef.get();
                    ((IntroActivity) introView).showError(msg);
                }
            } else {
                setLoading(false);
                IntroView introView = (IntroView) viewRef.get();
                Context context = QuickPlayerApp.instance.getApplicationContext();
                ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                String errorMsg;
                // Chooses the message by connectivity: with an active network that is connected or
                // connecting, the reply is reported as a login failure; with no network or no
                // ConnectivityManager, it reports no internet.
                if (cm != null) {
                    NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
                    if (activeNetwork != null && activeNetwork.isConnectedOrConnecting()) {
                        errorMsg = context.getString(R.string.not_able_to_login);
                    } else {
                        errorMsg = context.getString(R.string.no_internet_connection);
                    }
                } else {
                    errorMsg = context.getString(R.string.no_internet_connection);
                }
                ((IntroActivity) introView).showError(errorMsg);
            }
        } catch (JsonSyntaxException ex) {
            // A parse failure gets the same connectivity-based message as a malformed reply.
            IntroView introView = (IntroView) viewRef.get();
            Context context = QuickPlayerApp.instance.getApplicationContext();
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            String errorMsg;
            if (cm != null) {
                NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
                if (activeNetwork != null && activeNetwork.isConnectedOrConnecting()) {
                    errorMsg = context.getString(R.string.not_able_to_login);
                } else {
                    errorMsg = context.getString(R.string.no_internet_connection);
                }
            } else {
                errorMsg = context.getString(R.string.no_internet_connection);
            }
            ((IntroActivity) introView).showError(errorMsg);
            ex.getMessage();
        }
    }

    /**
     * Implemented in native code; IntroActivity passes in the output of
     * AppContainer.buildRequestParams as the query string.
     */
    public native void loadActivation(String queryParams);
}
