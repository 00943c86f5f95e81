// Stand-in for androidx.fragment.app.FragmentManager: keeps the added fragments, runs committed
// transactions on the main looper (or at the host's onStart/onResume, whichever comes first) and
// moves each fragment through its callbacks with the host's state.
package androidx.fragment.app;

import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;

import java.util.ArrayDeque;
import java.util.ArrayList;

public class FragmentManager {
    public final FragmentActivity host;
    public final ArrayList<Fragment> added = new ArrayList<>();
    public final ArrayList<Runnable> pendingActions = new ArrayList<>();
    // The state the host has reached; new fragments are brought up to it.
    public int hostState = Fragment.VIEW_CREATED;
    public boolean destroyed;
    // Fragments' permission requests in launch order, and the store that finds a fragment by its who;
    // the permission-result callback reads them.
    public final ArrayDeque launchedFragments = new ArrayDeque();
    public final FragmentStore store = new FragmentStore();

    // FragmentManager.LaunchedFragmentInfo: the who of the fragment that launched a request.
    public static final class LaunchedFragmentInfo {
        public final String who;
        public LaunchedFragmentInfo(String who) { this.who = who; }
    }

    public FragmentManager(FragmentActivity host) {
        this.host = host;
    }

    // findFragmentById: the fragment most recently added to that container.
    public final Fragment findFragmentById(int id) {
        for (int i = added.size() - 1; i >= 0; i--) {
            Fragment fragment = added.get(i);
            if (fragment.containerId == id) {
                return fragment;
            }
        }
        return null;
    }

    public final void enqueue(Runnable action) {
        pendingActions.add(action);
        // Only the first queued action posts; the run takes every action queued by then.
        if (pendingActions.size() == 1) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    execPendingActions();
                }
            });
        }
    }

    public final void execPendingActions() {
        while (!pendingActions.isEmpty()) {
            Runnable action = pendingActions.remove(0);
            action.run();
        }
    }

    // replace(containerId, fragment): the fragments in that container go, the new one comes up.
    public final void replace(int containerId, Fragment fragment) {
        if (destroyed) {
            return;
        }
        for (Fragment old : new ArrayList<>(added)) {
            if (old.containerId == containerId) {
                remove(old);
            }
        }
        fragment.containerId = containerId;
        added.add(fragment);
        moveToState(fragment, hostState);
    }

    public final void remove(Fragment fragment) {
        moveToState(fragment, Fragment.INITIALIZING);
        added.remove(fragment);
    }

    public final void dispatchState(int state) {
        hostState = state;
        if (state == Fragment.INITIALIZING) {
            destroyed = true;
            pendingActions.clear();
        }
        for (Fragment fragment : new ArrayList<>(added)) {
            moveToState(fragment, state);
        }
    }

    // Steps the fragment up or down one state at a time, calling the callbacks of each step.
    public final void moveToState(Fragment f, int target) {
        while (f.state < target) {
            switch (f.state) {
                case Fragment.INITIALIZING:
                    f.host = host;
                    f.onAttach(host);
                    f.onCreate(null);
                    f.lifecycle.setState(Lifecycle.CREATED);
                    f.state = Fragment.CREATED;
                    break;
                case Fragment.CREATED:
                    createView(f);
                    f.state = Fragment.VIEW_CREATED;
                    break;
                case Fragment.VIEW_CREATED:
                    f.onStart();
                    f.lifecycle.setState(Lifecycle.STARTED);
                    if (f.viewLifecycleOwner != null) {
                        f.viewLifecycleOwner.lifecycle.setState(Lifecycle.STARTED);
                    }
                    f.state = Fragment.STARTED;
                    break;
                default:
                    f.onResume();
                    f.lifecycle.setState(Lifecycle.RESUMED);
                    if (f.viewLifecycleOwner != null) {
                        f.viewLifecycleOwner.lifecycle.setState(Lifecycle.RESUMED);
                    }
                    f.state = Fragment.RESUMED;
                    break;
            }
        }
        while (f.state > target) {
            switch (f.state) {
                case Fragment.RESUMED:
                    if (f.viewLifecycleOwner != null) {
                        f.viewLifecycleOwner.lifecycle.setState(Lifecycle.STARTED);
                    }
                    f.lifecycle.setState(Lifecycle.STARTED);
                    f.onPause();
                    f.state = Fragment.STARTED;
                    break;
                case Fragment.STARTED:
                    if (f.viewLifecycleOwner != null) {
                        f.viewLifecycleOwner.lifecycle.setState(Lifecycle.CREATED);
                    }
                    f.lifecycle.setState(Lifecycle.CREATED);
                    f.onStop();
                    f.state = Fragment.VIEW_CREATED;
                    break;
                case Fragment.VIEW_CREATED:
                    destroyView(f);
                    f.state = Fragment.CREATED;
                    break;
                default:
                    f.lifecycle.setState(Lifecycle.DESTROYED);
                    f.onDestroy();
                    f.onDetach();
                    f.host = null;
                    f.state = Fragment.INITIALIZING;
                    break;
            }
        }
    }

    // onCreateView(inflater, container), the view goes into its container, then onViewCreated(view, null).
    void createView(Fragment f) {
        ViewGroup container = (ViewGroup) host.findViewById(f.containerId);
        if (container == null) {
            throw new IllegalArgumentException("No view found for id 0x" + Integer.toHexString(f.containerId) + " for fragment " + f);
        }
        f.viewLifecycleOwner = new Fragment.ViewLifecycleOwner();
        View view = f.onCreateView(LayoutInflater.from(host), container);
        f.view = view;
        if (view == null) {
            // A fragment without a view has no view lifecycle.
            f.viewLifecycleOwner = null;
            return;
        }
        container.addView(view);
        f.viewLifecycleOwner.lifecycle.setState(Lifecycle.CREATED);
        f.onViewCreated(view, null);
    }

    void destroyView(Fragment f) {
        if (f.viewLifecycleOwner != null) {
            f.viewLifecycleOwner.lifecycle.setState(Lifecycle.DESTROYED);
        }
        f.onDestroyView();
        if (f.view != null && f.view.getParent() instanceof ViewGroup) {
            ((ViewGroup) f.view.getParent()).removeView(f.view);
        }
        f.view = null;
        f.viewLifecycleOwner = null;
    }
}
