/*
 * Packs up to five values in shared fields so that one object can be a player analytics event, a
 * media-source load event or a watch-history update. kind records which constructor built it:
 * invoke sends position discontinuities for 0 and load-started events for other kinds, while
 * accept sends load-started for 2. For kind 3, accept fills and saves a WatchHistory entry.
 */
package androidx.media3.exoplayer.analytics;

import androidx.media3.common.Player;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.source.LoadEventInfo;
import androidx.media3.exoplayer.source.MediaLoadData;
import androidx.media3.exoplayer.source.MediaSourceEventListener;

import com.garnorio.lionplus.data.model.Episode;
import com.garnorio.lionplus.data.model.WatchHistory;
import com.garnorio.lionplus.ui.series_info.SeriesInfoViewModel;

import base.BaseViewModel;

import history.HistoryUpdateAction;

/**
 * kind selects the action. The first constructor fixes it at 0 and the third at 3. The second takes
 * it from the caller, and accept only handles 2 there.
 */
public final class PlaybackEventOrHistoryUpdate implements ListenerSet.Event, Consumer, HistoryUpdateAction {
    public final int kind;
    public final Object first;
    public final int number;
    public final Object second;
    public final Object third;

    public PlaybackEventOrHistoryUpdate(AnalyticsListener.EventTime eventTime, Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
        this.kind = 0;
        this.first = eventTime;
        // number holds the discontinuity reason, which invoke passes before the two positions.
        this.number = reason;
        // Old position is stored in second and new position in third, and invoke passes them on in that
        // order.
        this.second = oldPosition;
        this.third = newPosition;
    }

    /**
     * The fourth argument lands in number and is passed on as the int argument of the load-started
     * calls.
     */
    public PlaybackEventOrHistoryUpdate(Object firstArg, LoadEventInfo secondArg, MediaLoadData thirdArg, int fourthArg, int selector) {
        this.kind = selector;
        this.first = firstArg;
        this.second = secondArg;
        this.third = thirdArg;
        this.number = fourthArg;
    }

    /**
     * newMode is kept in number and later written as the season id.
     */
    public PlaybackEventOrHistoryUpdate(SeriesInfoViewModel seriesInfo, String seriesId, int newMode, Episode episode) {
        this.kind = 3;
        this.first = seriesInfo;
        this.second = seriesId;
        this.number = newMode;
        this.third = episode;
    }

    @Override
    public void accept(Object obj) {
        int selector = kind;
        int number = this.number;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (selector) {
            case 2:
                MediaSourceEventListener.EventDispatcher.notifyLoadStarted((MediaSourceEventListener.EventDispatcher) first, (LoadEventInfo) second, (MediaLoadData) third, number, (MediaSourceEventListener) obj);
                return;
            // Reached for every kind except 2, and it needs the fields set by the history
            // constructor.
            default:
                BaseViewModel viewModel = (SeriesInfoViewModel) first;
                String seriesId = (String) second;
                Episode episode = (Episode) third;
                WatchHistory watchHistory = (WatchHistory) obj;
                // Dereferences the view model, so a null one fails before the history entry is
                // touched.
                viewModel.getClass();
                // The entry is stamped with the current time in milliseconds.
                watchHistory.setLastWatchedTimestamp(System.currentTimeMillis());
                // The series id argument is what gets stored as the last episode id.
                watchHistory.setLastEpisodeId(seriesId);
                // The number becomes text, for example 2 becomes "2".
                watchHistory.setSeasonId(String.valueOf(number));
                watchHistory.setEpisodeNum(episode.getEpisodeNum());
                // Saved only after all four fields are set.
                viewModel.repository.insertWatchHistory(watchHistory);
                return;
        }
    }

    @Override
    public void invoke(Object obj) {
        int selector = kind;
        int number = this.number;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (selector) {
            case 0:
                DefaultAnalyticsCollector.notifyPositionDiscontinuity((AnalyticsListener.EventTime) first, number, (Player.PositionInfo) second, (Player.PositionInfo) third, (AnalyticsListener) obj);
                return;
            // Any kind other than 0, including 2, sends a load-started event.
            default:
                DefaultAnalyticsCollector.notifyLoadStarted((AnalyticsListener.EventTime) first, (LoadEventInfo) second, (MediaLoadData) third, number, (AnalyticsListener) obj);
                return;
        }
    }
}
