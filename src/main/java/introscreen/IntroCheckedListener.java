package introscreen;

import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CompoundButton;

import com.nova.plus.R;

/** Intro form toggles: kind 0 shows/hides the password, kind 1 switches active-code and username/password mode. */
public final class IntroCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final IntroFragment f;
    public final int kind;

    public IntroCheckedListener(IntroFragment f, int kind) {
        this.f = f;
        this.kind = kind;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        if (kind == 0) {
            f.passwordInput.setTransformationMethod(checked ? null : PasswordTransformationMethod.getInstance());
        } else {
            // Same switch as IntroActivity applies after the permission answer.
            f.passwordInput.setVisibility(checked ? View.GONE : View.VISIBLE);
            f.showPasswordCheck.setVisibility(checked ? View.GONE : View.VISIBLE);
            f.usernameInput.setHint(f.getString(checked ? R.string.active_code : R.string.username));
        }
    }
}
