/*
 * One row of the live_streams table, keyed by streamId; EntityRows stores num as INTEGER and the
 * other six fields as TEXT.
 */
package com.garnorio.lionplus.data.model;

/**
 * A live channel. epgChannelId is the XMLTV channel id its programmes carry; streamUrl is played.
 */
public class LiveStream {

    public int num;
    public String streamId;
    public String name;
    public String streamIcon;
    public String categoryId;
    public String epgChannelId;
    public String streamUrl;

    /**
     * Needed by EntityRows.read, which creates each channel from a query row by reflection.
     */
    public LiveStream() {
    }

    public int getNum() {
        return num;
    }

    public String getStreamId() {
        return streamId;
    }

    public String getName() {
        return name;
    }

    public String getStreamIcon() {
        return streamIcon;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getEpgChannelId() {
        return epgChannelId;
    }

    public String getStreamUrl() {
        return streamUrl;
    }
}
