/*
 * Persists app settings, credentials and per-playlist refresh deadlines in one private
 * SharedPreferences file, with each value under a fixed PREF_KEY_* key. Getters return the stored
 * value or a fixed default. Setters write through an editor and apply(), which updates memory at
 * once and writes to disk in the background. Refresh deadlines are epoch milliseconds kept under
 * refresh_time_<type>_<playlistId>: scheduleRefresh writes one, isRefreshDue compares it with the
 * clock, and clearRefreshTimes removes every such entry so that all types become due.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.garnorio.lionplus.utils.NativeConfig;

import java.util.Date;
import java.util.Map;

public final class SharedPrefsStore implements PrefsStore {
    /**
     * Backing store for every getter and setter; keys with different prefixes share this one file,
     * which is why clearRefreshTimes filters by prefix.
     */
    public final SharedPreferences prefs;

    public SharedPrefsStore(Context context, String name) {
        // MODE_PRIVATE keeps the file to this app, and instances built with the same name read and
        // write the same data.
        prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    @Override
    public final int getChannelPosition() {
        // Defaults to 0 when nothing is stored, as the player getters also do.
        return prefs.getInt("PREF_KEY_CHANNEL_POSITION", 0);
    }

    @Override
    public final String getToken() {
        return prefs.getString("PREF_KEY_TOKEN", null);
    }

    @Override
    public final String getActiveCode() {
        return prefs.getString("PREF_KEY_ACTIVE_CODE", null);
    }

    @Override
    public final String getUserPassword() {
        // Falls back to the configured application lock password.
        String fallback = NativeConfig.getInstance().getApplicationLockPassword();
           // NativeConfig.getInstance() runs on every call, even when a stored password exists.
           return prefs.getString("PREF_KEY_USER_PASSWORD", fallback);
    }

    @Override
    public final String getPassword() {
        return prefs.getString("PREF_KEY_PASSWORD", null);
    }

    @Override
    public final boolean isVpnAutoConnect() {
        return prefs.getBoolean("PREF_KEY_VPN_AUTO_CONNECT", false);
    }

    @Override
    public final String getUsername() {
        return prefs.getString("PREF_KEY_USERNAME", null);
    }

    @Override
    public final String getExpire() {
        return prefs.getString("PREF_KEY_EXPIRE", null);
    }

    @Override
    public final Boolean getActivationType() {
        // The primitive default true is boxed on return, so this never returns null.
        return prefs.getBoolean("PREF_KEY_ACTIVATION_TYPE", true);
    }

    @Override
    public final String getSavedEpgUrl() {
        return prefs.getString("PREF_KEY_SAVED_EPG_URL", "");
    }

    @Override
    public final String getTimeZone() {
        return prefs.getString("PREF_KEY_TIME_ZONE", null);
    }

    @Override
    public final String getMacAddress() {
        return prefs.getString("PREF_KEY_MAC_ADDRESS", null);
    }

    @Override
    public final int getPlayerSeries() {
        return prefs.getInt("PREF_KEY_PLAYER_SERIES", 0);
    }

    @Override
    public final void setSerialNumber(String v) {
        prefs.edit().putString("PREF_KEY_SERIAL_NUMBER", v).apply();
    }

    @Override
    public final String getSerialNumber() {
        return prefs.getString("PREF_KEY_SERIAL_NUMBER", null);
    }

    @Override
    public final int getPlayerMovies() {
        return prefs.getInt("PREF_KEY_PLAYER_MOVIES", 0);
    }

    @Override
    public final void setToken(String v) {
        prefs.edit().putString("PREF_KEY_TOKEN", v).apply();
    }

    @Override
    public final void setUserPassword(String v) {
        prefs.edit().putString("PREF_KEY_USER_PASSWORD", v).apply();
    }

    @Override
    public final void setActiveCode(String v) {
        prefs.edit().putString("PREF_KEY_ACTIVE_CODE", v).apply();
    }

    @Override
    public final void setVpnAutoConnect(boolean v) {
        prefs.edit().putBoolean("PREF_KEY_VPN_AUTO_CONNECT", v).apply();
    }

    @Override
    public final void setActivationType(Boolean v) {
        // Unboxes v, so passing null throws NullPointerException before anything is written.
        prefs.edit().putBoolean("PREF_KEY_ACTIVATION_TYPE", v).apply();
    }

    @Override
    public final int getPlayerLive() {
        return prefs.getInt("PREF_KEY_PLAYER_LIVE", 0);
    }

    @Override
    public final void setSavedEpgUrl(String v) {
        prefs.edit().putString("PREF_KEY_SAVED_EPG_URL", v).apply();
    }

    @Override
    public final void setPlayerApi(String v) {
        prefs.edit().putString("PREF_KEY_PLAYER_API", v).apply();
    }

    @Override
    public final void setTimeZone(String v) {
        prefs.edit().putString("PREF_KEY_TIME_ZONE", v).apply();
    }

    @Override
    public final void setPlayerSeries(int v) {
        prefs.edit().putInt("PREF_KEY_PLAYER_SERIES", v).apply();
    }

    @Override
    public final void setUserAgent(String v) {
        prefs.edit().putString("PREF_KEY_USER_AGENT", v).apply();
    }

    @Override
    public final void setPlayerMovies(int v) {
        prefs.edit().putInt("PREF_KEY_PLAYER_MOVIES", v).apply();
    }

    @Override
    public final int getPlayerTvArchive() {
        return prefs.getInt("PREF_KEY_PLAYER_TV_ARCHIVE", 0);
    }

    @Override
    public final void setPlayerLive(int v) {
        prefs.edit().putInt("PREF_KEY_PLAYER_LIVE", v).apply();
    }

    @Override
    public final void setExpire(String v) {
        prefs.edit().putString("PREF_KEY_EXPIRE", v).apply();
    }

    @Override
    public final void setEpgApi(String v) {
        prefs.edit().putString("PREF_KEY_EPG_API", v).apply();
    }

    @Override
    public final void setPlayerTvArchive(int v) {
        prefs.edit().putInt("PREF_KEY_PLAYER_TV_ARCHIVE", v).apply();
    }

    @Override
    public final void setUsername(String v) {
        prefs.edit().putString("PREF_KEY_USERNAME", v).apply();
    }

    @Override
    public final void clearRefreshTimes() {
        // Removes all refresh_time_* entries.
        SharedPreferences.Editor ed = prefs.edit();
        // Removals go through the editor, not through the map returned by getAll(), so the map
        // being iterated is left unchanged.
        Map<String, ?> all = prefs.getAll();
        for (String key : all.keySet()) {
            if (key.startsWith("refresh_time_")) {
                ed.remove(key);
            }
        }
        // A single apply() commits all removals together; when no key matches, it applies an empty
        // edit.
        ed.apply();
    }

    @Override
    public final void setMacAddress(String v) {
        prefs.edit().putString("PREF_KEY_MAC_ADDRESS", v).apply();
    }

    @Override
    public final void setMessage(String v) {
        prefs.edit().putString("PREF_KEY_MESSAGE", v).apply();
    }

    @Override
    public final void setHost(String v) {
        prefs.edit().putString("PREF_KEY_HOST", v).apply();
    }

    @Override
    public final boolean isRefreshDue(String playlistId, String type) {
        // Must match the key built in scheduleRefresh: type "movies" and playlist "7" give
        // refresh_time_movies_7.
        String key = "refresh_time_" + type + "_" + playlistId;
        // A missing key reads as 0, so a type that was never scheduled, or was cleared by
        // clearRefreshTimes, is due at once.
        long refreshTime = prefs.getLong(key, 0);
        long currentTime = new Date().getTime();
          // The comparison is strictly greater, so at the exact deadline millisecond the refresh
          // is not yet due.
          return currentTime > refreshTime;
    }

    @Override
    public final void setPassword(String v) {
        prefs.edit().putString("PREF_KEY_PASSWORD", v).apply();
    }

    @Override
    public final void scheduleRefresh(String playlistId, String type) {
        // The base is wall-clock epoch milliseconds, the same scale that isRefreshDue compares
        // against.
        long currentTime = new Date().getTime();
        int refreshTimeMinutes;

        // Switch on the type string to determine update interval.
            NativeConfig nativeConfig = NativeConfig.getInstance();
          // A null type throws NullPointerException here, before any key is written.
          switch (type) {
            case "home_screen":
                  refreshTimeMinutes = nativeConfig.getHomeScreenUpdateTime();
                  break;
              case "live_categories":
                refreshTimeMinutes = nativeConfig.getLiveCategoriesUpdateTime(); 
                  break;
              case "live_streams":
                  refreshTimeMinutes = nativeConfig.getLiveStreamsUpdateTime(); 
                  break;
              case "movie_categories": 
                  refreshTimeMinutes = nativeConfig.getMoviesCategoriesUpdateTime();
                  break;
              case "movies":
                  refreshTimeMinutes = nativeConfig.getMoviesStreamsUpdateTime(); 
                  break;
              case "epg_data": 
                refreshTimeMinutes = nativeConfig.getEpgUpdateTime();
                  break;
              case "series_categories": 
                refreshTimeMinutes = nativeConfig.getSeriesCategoriesUpdateTime();
                  break;
            case "series": 
                refreshTimeMinutes = nativeConfig.getSeriesStreamsUpdateTime();
                  break;
              case "forced_refresh": 
                  refreshTimeMinutes = nativeConfig.getRefreshContentTime();
                  break;
              // Any type not listed above uses the movie streams interval but still gets its own
              // key.
              default: 
                  refreshTimeMinutes = nativeConfig.getMoviesStreamsUpdateTime();
                  break;
          }

          // The cast to long comes before the multiplication, so large minute counts cannot
          // overflow int. For example, 30 minutes gives now + 1,800,000 ms. A zero interval makes
          // the entry due from the next millisecond.
          long nextRefreshTimestamp = currentTime + (long) refreshTimeMinutes * 60 * 1000;
        String key = "refresh_time_" + type + "_" + playlistId;
        // Overwrites any earlier deadline for this type and playlist.
        prefs.edit().putLong(key, nextRefreshTimestamp).apply();
    }
}
