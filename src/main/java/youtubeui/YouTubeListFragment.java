package youtubeui;

/** Trailer player shown on TV/tablet devices. */
public class YouTubeListFragment extends YouTubeFragment {
}
