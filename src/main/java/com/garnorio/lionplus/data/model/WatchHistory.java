/*
 * The continue-watching record for one movie or series, stored in watch_history under the pair of
 * contentId and itemGroup. Saving it goes through INSERT OR REPLACE, so the latest save for a pair
 * overwrites the earlier one. The constructor sets the identity and display fields once, and the
 * playback fields change through the setters.
 */
package com.garnorio.lionplus.data.model;

/**
 * The last watched state of a movie or series (continue watching), keyed by contentId and
 * itemGroup ("item_group_movie_stream" or "item_group_series_stream").
 */
public class WatchHistory {

    public String contentId;
    public String itemGroup;
    public String title;
    public String categoryId;
    public String icon;
    public String backdrop;
    public String rating;
    public String genre;
    /**
     * Playback progress; both stay 0 until setPosition and setLastWatchedTimestamp are called.
     */
    public long position;
    public long lastWatchedTimestamp;
    /**
     * The episode fields point a series back to where it stopped; they stay null, null and 0
     * unless their setters run.
     */
    public String lastEpisodeId;
    public String seasonId;
    public int episodeNum;

    public WatchHistory() {
    }

    /**
     * Leaves the progress and episode fields at their defaults of 0 and null, so a caller must set
     * them before saving for the row to carry progress.
     */
    public WatchHistory(String contentId, String itemGroup, String title, String categoryId, String icon,
                        String backdrop, String rating, String genre) {
        this.contentId = contentId;
        this.itemGroup = itemGroup;
        this.title = title;
        this.categoryId = categoryId;
        this.icon = icon;
        this.backdrop = backdrop;
        this.rating = rating;
        this.genre = genre;
    }

    public String getContentId() {
        return contentId;
    }

    public String getItemGroup() {
        return itemGroup;
    }

    public String getTitle() {
        return title;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getIcon() {
        return icon;
    }

    public String getBackdrop() {
        return backdrop;
    }

    public String getRating() {
        return rating;
    }

    public String getGenre() {
        return genre;
    }

    public long getPosition() {
        return position;
    }

    public long getLastWatchedTimestamp() {
        return lastWatchedTimestamp;
    }

    public String getLastEpisodeId() {
        return lastEpisodeId;
    }

    public String getSeasonId() {
        return seasonId;
    }

    public int getEpisodeNum() {
        return episodeNum;
    }

    public void setPosition(long position) {
        this.position = position;
    }

    public void setLastWatchedTimestamp(long lastWatchedTimestamp) {
        this.lastWatchedTimestamp = lastWatchedTimestamp;
    }

    public void setLastEpisodeId(String lastEpisodeId) {
        this.lastEpisodeId = lastEpisodeId;
    }

    public void setSeasonId(String seasonId) {
        this.seasonId = seasonId;
    }

    public void setEpisodeNum(int episodeNum) {
        this.episodeNum = episodeNum;
    }
}
