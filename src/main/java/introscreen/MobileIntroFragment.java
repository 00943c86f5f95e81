package introscreen;

import com.nova.plus.R;

/** Intro form laid out for phones (one column). */
public class MobileIntroFragment extends IntroFragment {
    @Override
    public int layoutRes() {
        return R.layout.fragment_intro_mobile;
    }
}
