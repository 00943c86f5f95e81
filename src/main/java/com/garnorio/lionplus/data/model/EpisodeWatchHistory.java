/*
 * One row of the episode_watch_history table, keyed by episodeId, so each episode keeps a single
 * stored position that a later save replaces; seriesId and seasonId tie it to its series and
 * season.
 */
package com.garnorio.lionplus.data.model;

/**
 * The playback position of one series episode.
 */
public class EpisodeWatchHistory {

    public String episodeId;
    public String seriesId;
    public String seasonId;
    public long position;
    public long lastWatchedTimestamp;

    /**
     * EntityRows.read builds rows through this no-argument constructor by reflection, so it must
     * stay.
     */
    public EpisodeWatchHistory() {
    }

    public EpisodeWatchHistory(String episodeId, String seriesId, String seasonId, long position,
                               long lastWatchedTimestamp) {
        this.episodeId = episodeId;
        this.seriesId = seriesId;
        this.seasonId = seasonId;
        this.position = position;
        this.lastWatchedTimestamp = lastWatchedTimestamp;
    }

    public String getEpisodeId() {
        return episodeId;
    }

    public String getSeriesId() {
        return seriesId;
    }

    public String getSeasonId() {
        return seasonId;
    }

    public long getPosition() {
        return position;
    }

    public long getLastWatchedTimestamp() {
        return lastWatchedTimestamp;
    }
}
