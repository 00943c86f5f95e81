// Stand-in for androidx.fragment.app.BackStackRecord (a FragmentTransaction): replace(containerId,
// fragment); commitInternal(allowStateLoss), the body of commit, runs the operations on the main
// looper through the manager.
package androidx.fragment.app;

import java.util.ArrayList;

public class BackStackRecord {
    public final FragmentManager manager;
    public final ArrayList<Object[]> ops = new ArrayList<>();
    public boolean committed;

    public BackStackRecord(FragmentManager manager) {
        this.manager = manager;
    }

    public final BackStackRecord replace(int containerId, Fragment fragment) {
        if (containerId == 0) {
            throw new IllegalArgumentException("Must use non-zero containerViewId");
        }
        ops.add(new Object[]{containerId, fragment});
        return this;
    }

    /**
     * allowStateLoss is ignored and nothing checks for saved state, where the library throws when
     * committing without it after onSaveInstanceState.
     */
    public final int commitInternal(boolean allowStateLoss) {
        if (committed) {
            throw new IllegalStateException("commit already called");
        }
        committed = true;
        final ArrayList<Object[]> toRun = new ArrayList<>(ops);
        manager.enqueue(new Runnable() {
            @Override
            public void run() {
                for (Object[] op : toRun) {
                    manager.replace((Integer) op[0], (Fragment) op[1]);
                }
            }
        });
        return -1;
    }
}
