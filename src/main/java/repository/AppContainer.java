package repository;

import app.prefs.PrefsStore;
import app.repository.LocalDataSource;

import com.garnorio.lionplus.data.model.WatchHistory;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The app's data manager: the preferences and the local database behind one object, plus the auth
 * fields every panel request starts with.
 */
public class AppContainer {
    public final PrefsStore preferences;
    public final LocalDataSource localSource;

    public AppContainer(PrefsStore preferences, LocalDataSource localSource) {
        this.preferences = preferences;
        this.localSource = localSource;
    }

    // ── Panel requests ──────────────────────────────────────────────────────────

    /**
     * The auth fields from the stored account: mac, sn, type (true = active-code mode), then code
     * or username and password by that mode, and token when one is stored. The caller adds "mode".
     */
    public JSONObject getAuthParams() {
        JSONObject params = new JSONObject();
        try {
            params.put("mac", preferences.getMacAddress());
            params.put("sn", preferences.getSerialNumber());
            Boolean activeCodeMode = preferences.getActivationType();
            params.put("type", activeCodeMode);
            if (Boolean.TRUE.equals(activeCodeMode)) {
                params.put("code", preferences.getActiveCode());
            } else {
                params.put("username", preferences.getUsername());
                params.put("password", preferences.getPassword());
            }
            // put() drops a null value, so an absent token leaves no key.
            params.put("token", preferences.getToken());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return params;
    }

    public JSONObject buildRequestParams(String mode) {
        JSONObject params = getAuthParams();
        try {
            params.put("mode", mode);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return params;
    }

    // ── Preferences ─────────────────────────────────────────────────────────────

    // The content was just fetched: its next refresh is scheduled from now.
    public void markUpdated(String id, String type) {
        preferences.scheduleRefresh(id, type);
    }

    public void saveEpgUrl(String url) {
        preferences.setSavedEpgUrl(url);
    }

    public void setMacAddress(String mac) {
        preferences.setMacAddress(mac);
    }

    // The device id is stored as the serial number sent as "sn".
    public void setDeviceId(String deviceId) {
        preferences.setSerialNumber(deviceId);
    }

    public void setMessage(String message) {
        preferences.setMessage(message);
    }

    public void setExpire(String expire) {
        preferences.setExpire(expire);
    }

    public void setUserAgent(String userAgent) {
        preferences.setUserAgent(userAgent);
    }

    public void setUsername(String username) {
        preferences.setUsername(username);
    }

    public void setPassword(String password) {
        preferences.setPassword(password);
    }

    public void setPlayerApi(String playerApi) {
        preferences.setPlayerApi(playerApi);
    }

    public void setHost(String host) {
        preferences.setHost(host);
    }

    public void setEpgApi(String epgApi) {
        preferences.setEpgApi(epgApi);
    }

    public void setTimezone(String timezone) {
        preferences.setTimeZone(timezone);
    }

    public void setToken(String token) {
        preferences.setToken(token);
    }

    // ── Local database (each write goes to the table its model lives in) ────────

    public void saveLiveCategories(List categories) {
        localSource.insertSeriesEpisodes(categories); // table live_categories
    }

    public void saveLiveStreams(List streams) {
        localSource.insertCategories(streams); // table live_streams
    }

    public void saveMovieCategories(List categories) {
        localSource.insertMovies(categories); // table movie_categories
    }

    public void saveMovies(List movies) {
        localSource.insertLiveStreams(movies); // table movies
    }

    // The new guide replaces the stored one in one transaction.
    public void saveEpgPrograms(List programs) {
        localSource.replaceAll(new ArrayList(programs));
    }

    public void saveItemOrder(String id, String group, String order) {
        localSource.saveCustomOrder(id, group, order);
    }

    public void insertWatchHistory(WatchHistory history) {
        localSource.saveWatchHistory(history);
    }
}
