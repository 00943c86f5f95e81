/*
 * One listener class serves both intro checkboxes and reads the fragment's view fields on every
 * change, so it must only fire after IntroFragment.onViewCreated has looked them up.
 */
package introscreen;

import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CompoundButton;

import com.nova.plus.R;

/** Intro form toggles: kind 0 shows/hides the password, kind 1 switches active-code and username/password mode. */
public final class IntroCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final IntroFragment fragment;
    public final int kind;

    public IntroCheckedListener(IntroFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        // Any kind other than 0 takes the mode-switch branch.
        if (kind == 0) {
            // A null transformation shows the typed text as is, and unchecking puts the masking
            // back.
            fragment.passwordInput.setTransformationMethod(checked ? null : PasswordTransformationMethod.getInstance());
        } else {
            // Same switch as IntroActivity applies after the permission answer.
            fragment.passwordInput.setVisibility(checked ? View.GONE : View.VISIBLE);
            fragment.showPasswordCheck.setVisibility(checked ? View.GONE : View.VISIBLE);
            // Code mode reuses the username field for the activation code, so only its hint
            // changes.
            fragment.usernameInput.setHint(fragment.getString(checked ? R.string.active_code : R.string.username));
        }
    }
}
