package introscreen;

import com.nova.plus.R;

/** Intro form laid out for TV (form and device info side by side). */
public class TvIntroFragment extends IntroFragment {
    @Override
    public int layoutRes() {
        return R.layout.fragment_intro_tv;
    }
}
