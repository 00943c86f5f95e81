package com.garnorio.lionplus.data.model;

/**
 * One local setting of an item: a lock, a favourite or a custom order. The key is
 * (itemId, itemGroup, itemType); value is "item_action_true"/"item_action_false" or an order number.
 */
public class ItemSettings {

    public String itemId;
    public String itemGroup;
    public String itemType;
    public String value;

    public ItemSettings() {
    }

    public ItemSettings(String itemId, String itemGroup, String itemType, String value) {
        this.itemId = itemId;
        this.itemGroup = itemGroup;
        this.itemType = itemType;
        this.value = value;
    }

    public String getItemId() {
        return itemId;
    }

    public String getItemGroup() {
        return itemGroup;
    }

    public String getItemType() {
        return itemType;
    }

    public String getValue() {
        return value;
    }
}
