/*
 * Contract for the app's persisted settings: credentials, activation and expiry data, player
 * choices per content type, EPG and VPN options, and per-playlist refresh deadlines.
 */
package app.prefs;

/** Interface for accessing and managing SharedPreferences key-value pairs. */
public interface PrefsStore {

    int getChannelPosition();

    String getToken();

    void setPlayerSeries(int player);

    void setExpire(String expire);

    String getActiveCode();

    String getSavedEpgUrl();

    int getPlayerTvArchive();

    int getPlayerMovies();

    /**
     * Boxed Boolean: SharedPrefsStore returns true when nothing is stored and cannot accept null
     * on write.
     */
    Boolean getActivationType();

    void setMacAddress(String macAddress);

    String getUserPassword();

    void setUsername(String username);

    void setPassword(String password);

    void setSavedEpgUrl(String url);

    String getExpire();

    String getTimeZone();

    int getPlayerSeries();

    void setPlayerMovies(int player);

    void setSerialNumber(String serialNumber);

    // The stored device id, sent as "sn" with every panel request.
    String getSerialNumber();

    void setMessage(String message);

    void setToken(String token);

    void setPlayerTvArchive(int player);

    void setEpgApi(String epgApi);

    int getPlayerLive();

    void setVpnAutoConnect(boolean autoConnect);

    void setActivationType(Boolean activationType);

    void setPlayerApi(String playerApi);

    boolean isVpnAutoConnect();

    String getPassword();

    void setPlayerLive(int player);

    void setActiveCode(String activeCode);

    /**
     * Stores the next deadline for this type and playlist, and isRefreshDue with the same two
     * arguments reads it back.
     */
    void scheduleRefresh(String playlistId, String type);

    void setUserPassword(String password);

    void setUserAgent(String userAgent);

    String getUsername();

    /**
     * Drops all deadlines, so isRefreshDue returns true for any pair until scheduleRefresh is
     * called again.
     */
    void clearRefreshTimes();

    void setHost(String host);

    String getMacAddress();

    boolean isRefreshDue(String playlistId, String type);

    void setTimeZone(String timeZone);
}
