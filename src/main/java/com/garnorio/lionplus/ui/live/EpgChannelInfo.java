package com.garnorio.lionplus.ui.live;

import java.util.Objects;

/**
 * EPG metadata of a channel: its key, display name and icon URL.
 */
public final class EpgChannelInfo {
    public final String epgKey;
    public final String displayName;
    public final String iconUrl;

    public EpgChannelInfo(String epgKey, String displayName, String iconUrl) {
        this.epgKey = epgKey;
        this.displayName = displayName;
        this.iconUrl = iconUrl;
    }

    /**
     * Two instances are equal when all three fields match, and any field may be null here.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof EpgChannelInfo)) return false;
        EpgChannelInfo other = (EpgChannelInfo) o;
        if (!Objects.equals(epgKey, other.epgKey)) return false;
        if (!Objects.equals(displayName, other.displayName)) return false;
        if (!Objects.equals(iconUrl, other.iconUrl)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the same three fields as equals, so equal instances hash alike. A null field
        // counts as 0.
        int result = epgKey != null ? epgKey.hashCode() : 0;
        result = 31 * result + (displayName != null ? displayName.hashCode() : 0);
        result = 31 * result + (iconUrl != null ? iconUrl.hashCode() : 0);
        return result;
    }

    @Override
    public final String toString() {
        return "EpgChannelInfo(epgKey=" + epgKey + ", displayName=" + displayName +
                ", iconUrl=" + iconUrl + ")";
    }
}
