package de.blinkt.openvpn.core;

// Stands in for ics-openvpn's service: no tunnel, only the last connection state.
public class OpenVPNService {
    public static volatile String lastConnectionState = "NOPROCESS";

    // Starts a connection from an OpenVPN profile URL: without a profile nothing runs.
    public static void start(String configUrl, String username, String password) {
        lastConnectionState = configUrl == null || configUrl.isEmpty() ? "NOPROCESS" : "CONNECTED";
    }

    public static void stop() { lastConnectionState = "NOPROCESS"; }
}
