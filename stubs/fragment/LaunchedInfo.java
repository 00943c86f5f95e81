package fragment;
// Stands in for FragmentManager.LaunchedFragmentInfo.
public final class LaunchedInfo {
    public final String who;
    public LaunchedInfo(String who) { this.who = who; }
}
