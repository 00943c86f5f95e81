package androidx.fragment.app;
import java.util.HashMap;
// Stands in for FragmentStore as FragmentManager's permission-result callback uses it.
public final class FragmentStore {
    public final HashMap byWho = new HashMap();
    public Object findFragmentByWho(String who) { return byWho.get(who); }
}
