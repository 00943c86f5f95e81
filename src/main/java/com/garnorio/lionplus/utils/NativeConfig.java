/*
 * Lazily created singleton exposing configuration values kept in the native "app" library: URLs,
 * user agent, update intervals, a lock password, a list of locked keywords and VPN server entries.
 * The keyword and VPN getters take an index and are paired with count getters.
 */
package com.garnorio.lionplus.utils;

public class NativeConfig {

    public static NativeConfig instance;

    static {
        // Runs once when the class initialises; if the library cannot be loaded,
        // UnsatisfiedLinkError makes every use of this class fail.
        System.loadLibrary("app");
    }

    /**
     * Synchronized on the class, so concurrent first calls create one instance.
     */
    public static synchronized NativeConfig getInstance() {
        if (instance == null) {
            instance = new NativeConfig();
        }
        return instance;
    }

    // Native methods for getting application config
    public native String getEpgUrl();
    public native String getUserAgent();
    public native String getBackgroundUrl();
    public native int getLiveStreamHistoryLimit();
    public native int getRefreshContentTime();
    public native int getEpgUpdateTime();
    public native int getLiveCategoriesUpdateTime();
    public native int getLiveStreamsUpdateTime();
    public native int getSeriesCategoriesUpdateTime();
    public native int getSeriesStreamsUpdateTime();
    public native int getMoviesCategoriesUpdateTime();
    public native int getMoviesStreamsUpdateTime();
    public native int getHomeScreenUpdateTime();
    public native String getApplicationLockPassword();
    public native int getLockedKeywordCount();
    public native String getLockedKeyword(int index);

    // VPN configuration
    public native int getVpnServerCount();
    public native String getVpnServerName(int index);
    public native String getVpnServerConfigUrl(int index);
    public native String getVpnServerUsername(int index);
    public native String getVpnServerPassword(int index);
    public native boolean isVpnEnabled();
}
