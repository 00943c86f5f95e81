/*
 * A single click listener class that acts by kind, and only kind 6 does anything. Its owner must
 * be an IntroFragment whose views are already looked up. It saves the typed credentials to the
 * preferences, switches the form to its loading state, then asks the view model to activate.
 */
package listeners;

import android.view.View;

import app.prefs.PrefsStore;

import introscreen.IntroFragment;

/** App click lambdas; kind 6 = intro "activate": store the typed account and send active/login. */
public final class ViewClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;

    public ViewClickListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (kind != 6) return;
        IntroFragment f = (IntroFragment) owner;
        PrefsStore prefs = f.viewModel.repository.preferences;
        boolean codeMode = f.activeCodeCheck.isChecked();
        prefs.setActivationType(codeMode);
        if (codeMode) {
            prefs.setActiveCode(f.usernameInput.getText().toString().trim());
        } else {
            prefs.setUsername(f.usernameInput.getText().toString().trim());
            // The code and username are trimmed, but the password is stored as typed, so spaces in
            // it are kept.
            prefs.setPassword(f.passwordInput.getText().toString());
        }
        // Loading state while the panel answers (showError restores the form).
        f.errorText.setVisibility(View.GONE);
        f.inputLayout.setVisibility(View.GONE);
        f.buttonLayout.setVisibility(View.GONE);
        f.loadingLayout.setVisibility(View.VISIBLE);
        f.progressBar.setVisibility(View.VISIBLE);
        f.viewModel.setLoading(true);
        // The checkbox mode picks the action name, "active" or "login", for the request
        // parameters, which reach loadActivation as a string.
        f.viewModel.loadActivation(f.viewModel.repository.buildRequestParams(codeMode ? "active" : "login").toString());
    }
}
