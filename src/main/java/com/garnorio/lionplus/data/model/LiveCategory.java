package com.garnorio.lionplus.data.model;

/**
 * A live TV category ("package"). locked is not sent by the panel: the local store fills it from
 * the category's lock setting.
 */
public class LiveCategory {

    public String id;
    public String categoryName;
    public Boolean locked;

    public LiveCategory() {
    }

    public LiveCategory(String id, String categoryName) {
        this.id = id;
        this.categoryName = categoryName;
    }

    public String getId() {
        return id;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public Boolean getLocked() {
        return locked;
    }

    public void setLocked(Boolean locked) {
        this.locked = locked;
    }
}
