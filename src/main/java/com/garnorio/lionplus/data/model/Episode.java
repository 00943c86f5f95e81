/*
 * Holds one episode as plain public fields read back through getters; season lets one flat episode
 * list be split into seasons.
 */
package com.garnorio.lionplus.data.model;

/**
 * One episode of a series, as listed in the series info answer.
 */
public class Episode {

    public String id;
    /**
     * Both are ints, so an episode whose number or season was never set reports 0.
     */
    public int episodeNum;
    public int season;
    public String title;
    public String plot;
    public String icon;
    public String streamUrl;

    public Episode() {
    }

    public String getId() {
        return id;
    }

    public int getEpisodeNum() {
        return episodeNum;
    }

    public int getSeason() {
        return season;
    }

    public String getTitle() {
        return title;
    }

    public String getPlot() {
        return plot;
    }

    public String getIcon() {
        return icon;
    }

    public String getStreamUrl() {
        return streamUrl;
    }
}
