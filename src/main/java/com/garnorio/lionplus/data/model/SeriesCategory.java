package com.garnorio.lionplus.data.model;

/**
 * A series category. The ids "-1" (all) and "-2" (continue watching) are the local specials. locked
 * is not sent by the panel: the local store fills it from the category's lock setting.
 */
public class SeriesCategory {

    public String catId;
    public String catName;
    public Boolean locked;

    public SeriesCategory() {
    }

    public SeriesCategory(String catId, String catName) {
        this.catId = catId;
        this.catName = catName;
    }

    public String getCatId() {
        return catId;
    }

    public String getCatName() {
        return catName;
    }

    public Boolean getLocked() {
        return locked;
    }

    public void setLocked(Boolean locked) {
        this.locked = locked;
    }
}
