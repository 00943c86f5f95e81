/*
 * Inflates the trailer layout and, once the view exists, cues the video whose id the hosting
 * activity received in its "id" extra.
 */
package youtubeui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.youtube.player.YouTubePlayerView;
import com.nova.plus.R;

/** Trailer player: cues the activity's "id" extra (a YouTube video id) in the player view. */
public class YouTubeFragment extends androidx.fragment.app.Fragment {
    public YouTubePlayerView playerView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_youtube, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        playerView = (YouTubePlayerView) view.findViewById(R.id.youtube_player);
        // The id is read from the activity's intent, not from fragment arguments, so this fragment
        // only plays something when its activity was started with that extra.
        playerView.cueVideo(requireActivity().getIntent().getStringExtra("id"));
    }
}
