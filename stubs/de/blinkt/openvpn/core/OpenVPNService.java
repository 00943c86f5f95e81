package de.blinkt.openvpn.core;

// Stands in for ics-openvpn's service: no tunnel; V is the last connection state.
public class OpenVPNService {
    public static volatile String V = "NOPROCESS";

    // Starts a connection from an OpenVPN profile URL: without a profile nothing runs.
    public static void start(String configUrl, String username, String password) {
        V = configUrl == null || configUrl.isEmpty() ? "NOPROCESS" : "CONNECTED";
    }

    public static void stop() { V = "NOPROCESS"; }
}
