package playback;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;

import com.nova.plus.R;

/** VOD playback: plays the activity's "url" extra in the player view; VodActivity hands keys to playerView. */
public class PlaybackFragment extends androidx.fragment.app.Fragment {
    public PlayerView playerView;
    public ExoPlayer player;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_playback, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        playerView = (PlayerView) view.findViewById(R.id.player_view);
        player = new ExoPlayer.Builder(requireContext()).build();
        playerView.setPlayer(player);
        Intent intent = requireActivity().getIntent();
        String url = intent.getStringExtra("url");
        // Nothing to play without a stream url; the view stays empty.
        if (url != null) {
            player.setMediaItem(MediaItem.fromUri(url));
            player.prepare();
            player.play();
        }
    }

    @Override
    public void onDestroy() {
        if (player != null) {
            player.release();
        }
        super.onDestroy();
    }
}
