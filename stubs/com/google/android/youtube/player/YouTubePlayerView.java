package com.google.android.youtube.player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

// Plain stand-in for the YouTube player view: records the cued video id, plays nothing.
public class YouTubePlayerView extends FrameLayout {
    public String videoId;

    public YouTubePlayerView(Context context) { super(context); }
    public YouTubePlayerView(Context context, AttributeSet attrs) { super(context, attrs); }

    public void cueVideo(String id) { videoId = id; }
}
