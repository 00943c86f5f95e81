/*
 * One row of the movies table, keyed by id, and the object the movie screens work with. EntityRows
 * stores every public field, the two local flags included, so the flags survive a save and reload.
 */
package com.garnorio.lionplus.data.model;

/**
 * A movie (VOD stream). favourite and continueWatching are local flags, not sent by the panel:
 * continueWatching marks a row built from watch history for the "-2" category.
 */
public class Movie {

    public String id;
    public String name;
    public String categoryId;
    public String streamIcon;
    public String backdrop;
    /**
     * year, rating and duration are text columns, so ordering by them in SQL compares characters,
     * and "9" sorts after "10".
     */
    public String year;
    public String plot;
    public String rating;
    public String genre;
    public String duration;
    /**
     * cast is an SQL word; it works as a column only because createTable and insert quote every
     * column name.
     */
    public String cast;
    public String streamUrl;
    /**
     * SQLite has no boolean, so insert writes these as 1 or 0 and read turns any nonzero value
     * back into true.
     */
    public boolean favourite;
    public boolean continueWatching;

    public Movie() {
    }

    /**
     * Takes all fourteen fields in declaration order, with both flags passed explicitly.
     */
    public Movie(String id, String name, String categoryId, String streamIcon, String backdrop, String year,
                 String plot, String rating, String genre, String duration, String cast, String streamUrl,
                 boolean favourite, boolean continueWatching) {
        this.id = id;
        this.name = name;
        this.categoryId = categoryId;
        this.streamIcon = streamIcon;
        this.backdrop = backdrop;
        this.year = year;
        this.plot = plot;
        this.rating = rating;
        this.genre = genre;
        this.duration = duration;
        this.cast = cast;
        this.streamUrl = streamUrl;
        this.favourite = favourite;
        this.continueWatching = continueWatching;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getStreamIcon() {
        return streamIcon;
    }

    public String getBackdrop() {
        return backdrop;
    }

    public String getYear() {
        return year;
    }

    public String getPlot() {
        return plot;
    }

    public String getRating() {
        return rating;
    }

    public String getGenre() {
        return genre;
    }

    public String getDuration() {
        return duration;
    }

    public String getCast() {
        return cast;
    }

    public String getStreamUrl() {
        return streamUrl;
    }

    public boolean isFavourite() {
        return favourite;
    }

    public boolean isContinueWatching() {
        return continueWatching;
    }
}
