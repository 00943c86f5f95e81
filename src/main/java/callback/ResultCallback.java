package callback;

/** Marker for the settings screen as its view model's navigator. */
public interface ResultCallback {
}
