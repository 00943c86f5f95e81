package measurement;
import android.os.Bundle;
import java.util.ArrayList;
import java.util.HashMap;
// Plain stand-in for the measurement event logger: keeps user properties and logged event names.
public class EventLogger {
    public final HashMap<String, Object> userProperties = new HashMap<>();
    public final ArrayList<String> events = new ArrayList<>();
    public void setUserProperty(long time, Object value, String origin, String name) { userProperties.put(name, value); }
    public void logEvent(long time, Bundle params, String origin, String name) { events.add(name); }
}
