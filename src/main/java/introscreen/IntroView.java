package introscreen;

/** Marker for the view that IntroViewModel reports to (IntroActivity). */
public interface IntroView {
}
