package playback;

/** Playback fragment shown on phones. */
public class PlaybackPhoneFragment extends PlaybackFragment {
}
