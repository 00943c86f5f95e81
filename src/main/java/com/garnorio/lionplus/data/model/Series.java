/*
 * One row of the series table, keyed by id; it also arrives as the info part of a series_info
 * answer. Every public field is a column, the two local flags included, so they persist across a
 * save and reload.
 */
package com.garnorio.lionplus.data.model;

/**
 * A series. favourite and continueWatching are local flags, not sent by the panel:
 * continueWatching marks a row built from watch history for the "-2" category.
 */
public class Series {

    public String id;
    public String name;
    public String cover;
    public String categoryId;
    public String plot;
    public String backdrop;
    public String genre;
    /**
     * year, rating and releaseDate are TEXT columns, so SQL ordering on them is by characters, not
     * by number or date.
     */
    public String year;
    /**
     * cast is an SQL word, usable as a column only because EntityRows quotes column names.
     */
    public String cast;
    public String rating;
    public String director;
    public String releaseDate;
    /**
     * Stored as an INTEGER column; 0 when never set.
     */
    public int seasonCount;
    /**
     * Written as 1 or 0 by EntityRows.insert and read back as true for any nonzero value.
     */
    public boolean favourite;
    public boolean continueWatching;

    public Series() {
    }

    /**
     * Takes all fifteen fields in declaration order, seasonCount and both flags included.
     */
    public Series(String id, String name, String cover, String categoryId, String plot, String backdrop,
                  String genre, String year, String cast, String rating, String director, String releaseDate,
                  int seasonCount, boolean favourite, boolean continueWatching) {
        this.id = id;
        this.name = name;
        this.cover = cover;
        this.categoryId = categoryId;
        this.plot = plot;
        this.backdrop = backdrop;
        this.genre = genre;
        this.year = year;
        this.cast = cast;
        this.rating = rating;
        this.director = director;
        this.releaseDate = releaseDate;
        this.seasonCount = seasonCount;
        this.favourite = favourite;
        this.continueWatching = continueWatching;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCover() {
        return cover;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getPlot() {
        return plot;
    }

    public String getBackdrop() {
        return backdrop;
    }

    public String getGenre() {
        return genre;
    }

    public String getYear() {
        return year;
    }

    public String getCast() {
        return cast;
    }

    public String getRating() {
        return rating;
    }

    public String getDirector() {
        return director;
    }

    public String getReleaseDate() {
        return releaseDate;
    }

    public int getSeasonCount() {
        return seasonCount;
    }

    public boolean isFavourite() {
        return favourite;
    }

    public boolean isContinueWatching() {
        return continueWatching;
    }
}
