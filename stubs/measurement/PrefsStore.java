package measurement;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;
// Plain stand-in for the measurement prefs (in memory); a session times out after 30 idle minutes.
public class PrefsStore {
    public static final long SESSION_TIMEOUT_MS = 30 * 60 * 1000L;
    public final AtomicBoolean startNewSession = new AtomicBoolean();
    public final AtomicLong lastActivityTime = new AtomicLong();
    public final AtomicLong sessionId = new AtomicLong();
    public final AtomicReference<String> featureRollouts = new AtomicReference<>("");
    public boolean isSessionTimedOut(long now) { return now - lastActivityTime.get() > SESSION_TIMEOUT_MS; }
}
