package u7;

// Stands in for RemoteConfigComponent: hands out the one default remote config.
public class k_2 {
    private b_2 config;

    public synchronized b_2 c() {
        if (config == null) config = new b_2();
        return config;
    }
}
