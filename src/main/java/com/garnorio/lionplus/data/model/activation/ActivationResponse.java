/*
 * A plain holder for the panel's activation or login answer, read through its getters; no table is
 * created for it, so it is not kept in the local database.
 */
package com.garnorio.lionplus.data.model.activation;

/**
 * The panel's answer to an "active" or "login" request. status 100 or 101 means accepted.
 */
public class ActivationResponse {

    /**
     * An int, so an answer without a status reads as 0, which is neither accepted code.
     */
    public int status;
    public String message;
    public String expire;
    public String userAgent;
    public String username;
    public String password;
    public String playerApi;
    public String host;
    public String epgApi;
    public String timezone;
    public String token;

    /**
     * The no-argument constructor lets the fields be filled after creation.
     */
    public ActivationResponse() {
    }

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getExpire() {
        return expire;
    }

    public String getUserAgent() {
        return userAgent;
    }

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }

    public String getPlayerApi() {
        return playerApi;
    }

    public String getHost() {
        return host;
    }

    public String getEpgApi() {
        return epgApi;
    }

    public String getTimezone() {
        return timezone;
    }

    public String getToken() {
        return token;
    }
}
