package fragment;
import java.util.ArrayDeque;
import java.util.HashMap;
// Stands in for FragmentManager as its permission-result callback uses it.
public class FragmentRegistry {
    public final ArrayDeque launchedFragments = new ArrayDeque();
    public final Store store = new Store();
    public static final class Store {
        public final HashMap byWho = new HashMap();
        public Object findByWho(String who) { return byWho.get(who); }
    }
}
