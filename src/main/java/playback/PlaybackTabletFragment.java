package playback;

/** Playback fragment shown on TV/tablet devices. */
public class PlaybackTabletFragment extends PlaybackFragment {
}
