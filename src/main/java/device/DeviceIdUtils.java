package device;

import java.net.NetworkInterface;
import java.security.SecureRandom;

/** MAC helpers for IntroActivity's device id resolution. */
public final class DeviceIdUtils {
    private DeviceIdUtils() { }

    public static boolean isNullOrEmpty(String s) {
        return s == null || s.isEmpty();
    }

    /** Lower-case "aa:bb:..." address of the named interface, or "" when absent or unreadable. */
    public static String getInterfaceMac(String name) {
        try {
            NetworkInterface ni = NetworkInterface.getByName(name);
            byte[] b = ni == null ? null : ni.getHardwareAddress();
            if (b == null) return "";
            StringBuilder sb = new StringBuilder();
            for (byte x : b) {
                if (sb.length() > 0) sb.append(':');
                sb.append(String.format("%02x", x & 0xFF));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }

    /** A random locally administered unicast address (last resort). */
    public static String randomMacAddress() {
        byte[] b = new byte[6];
        new SecureRandom().nextBytes(b);
        b[0] = (byte) ((b[0] & ~0x01) | 0x02);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 6; i++) {
            if (i > 0) sb.append(':');
            sb.append(String.format("%02x", b[i] & 0xFF));
        }
        return sb.toString();
    }
}
