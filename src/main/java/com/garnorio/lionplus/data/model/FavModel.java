package com.garnorio.lionplus.data.model;

/**
 * One favourite as listed on the favourites screen; type is "movie" or "series".
 */
public class FavModel {

    public String id;
    public String name;
    public String icon;
    public String type;

    public FavModel() {
    }

    public FavModel(String id, String name, String icon, String type) {
        this.id = id;
        this.name = name;
        this.icon = icon;
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public String getType() {
        return type;
    }
}
