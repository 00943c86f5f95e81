// Stand-in for androidx.fragment.app.BackStackRecord (a FragmentTransaction): h(id, fragment) =
// replace(containerId, fragment); d(allowStateLoss) = commit, which runs the operations on the main
// looper through the manager.
package n1;

import java.util.ArrayList;

public class a_2 {
    public final e0_2 manager;
    public final ArrayList<Object[]> ops = new ArrayList<>();
    public boolean committed;

    public a_2(e0_2 manager) {
        this.manager = manager;
    }

    public final a_2 h(int containerId, p_2 fragment) {
        if (containerId == 0) {
            throw new IllegalArgumentException("Must use non-zero containerViewId");
        }
        ops.add(new Object[]{containerId, fragment});
        return this;
    }

    public final int d(boolean allowStateLoss) {
        if (committed) {
            throw new IllegalStateException("commit already called");
        }
        committed = true;
        final ArrayList<Object[]> toRun = new ArrayList<>(ops);
        manager.enqueue(new Runnable() {
            @Override
            public void run() {
                for (Object[] op : toRun) {
                    manager.replace((Integer) op[0], (p_2) op[1]);
                }
            }
        });
        return -1;
    }
}
