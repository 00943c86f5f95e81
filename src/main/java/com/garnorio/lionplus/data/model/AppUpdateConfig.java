package com.garnorio.lionplus.data.model;

/**
 * The remote app-update settings: the newest app version and where to get it.
 */
public class AppUpdateConfig {

    public int appVersion;
    public String appUrl;

    public AppUpdateConfig() {
    }
}
