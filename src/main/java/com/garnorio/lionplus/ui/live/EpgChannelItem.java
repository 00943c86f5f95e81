/*
 * Turns an EpgChannelInfo into a list item whose display name is wrapped in <big> and rendered as
 * styled text.
 */
package com.garnorio.lionplus.ui.live;

import android.os.Build;
import android.text.Html;
import android.text.Spanned;

import items.DisplayItem;

public final class EpgChannelItem implements DisplayItem {
    public final String epgKey;
    public final Spanned displayName;
    public final String iconUrl;
    public EpgChannelItem(EpgChannelInfo channelInfo) {
        this.epgKey = channelInfo.epgKey;
        String html = "<big>" + channelInfo.displayName + "</big>";
        Spanned spannedTitle;
        // API 24 and later use the overload that takes flags (0 is legacy mode), and older
        // releases only have the one-argument form.
        if (Build.VERSION.SDK_INT >= 24) {
            spannedTitle = Html.fromHtml(html, 0);
        } else {
            spannedTitle = Html.fromHtml(html);
        }
        this.displayName = spannedTitle;
        this.iconUrl = channelInfo.iconUrl;
    }
}
