package com.garnorio.lionplus.data.model;

/**
 * A played channel in the live history: the channel's fields plus when it was watched.
 */
public class LiveStreamHistory {

    public int num;
    public String streamId;
    public String name;
    public String streamIcon;
    public String categoryId;
    public String epgChannelId;
    public String streamUrl;
    public long watchedAt;

    public LiveStreamHistory() {
    }

    public LiveStreamHistory(LiveStream stream, long watchedAt) {
        this.num = stream.num;
        this.streamId = stream.streamId;
        this.name = stream.name;
        this.streamIcon = stream.streamIcon;
        this.categoryId = stream.categoryId;
        this.epgChannelId = stream.epgChannelId;
        this.streamUrl = stream.streamUrl;
        this.watchedAt = watchedAt;
    }

    /** The channel this entry stands for, so history rows can be shown and played as channels. */
    public LiveStream toLiveStream() {
        LiveStream stream = new LiveStream();
        stream.num = num;
        stream.streamId = streamId;
        stream.name = name;
        stream.streamIcon = streamIcon;
        stream.categoryId = categoryId;
        stream.epgChannelId = epgChannelId;
        stream.streamUrl = streamUrl;
        return stream;
    }
}
