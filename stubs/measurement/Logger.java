package measurement;
// Plain stand-in for the measurement logger: writes to logcat under its tag.
public class Logger {
    public final DebugLog debugLog = new DebugLog();
    public String getTag() { return "FA"; }
    public final class DebugLog {
        public void log(String msg) { android.util.Log.d(getTag(), msg); }
        public void logValue(long value, String msg) { android.util.Log.d(getTag(), msg + ": " + value); }
    }
}
