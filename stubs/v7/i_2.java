package v7;

// Stands in for ConfigFetchHandler: its backoff table (minutes).
public class i_2 {
    public static final int[] j = {2, 4, 8, 16, 32, 64, 128, 256};
}
