package measurement;
// Plain stand-in for the measurement runtime: its prefs, logger and event logger.
public class MeasurementRuntime {
    public PrefsStore prefs = new PrefsStore();
    public Logger logger = new Logger();
    public EventLogger eventLogger = new EventLogger();
    public boolean enabled = true;
    public int sessionResets;
    public boolean isEnabled() { return enabled; }
    public MeasurementRuntime lifecycle() { return this; }
    public void resetSession() { sessionResets++; }
    public static void checkStore(PrefsStore p) { check(p); }
    public static void checkLogger(Logger l) { check(l); }
    public static void checkComponent(EventLogger e) { check(e); }
    private static void check(Object o) { if (o == null) throw new IllegalStateException("Component not created"); }
}
