package u7;

// Stands in for FirebaseRemoteConfigSettings(.Builder): minimum fetch interval in seconds.
public class g_2 {
    public long a = 43200L;
}
