// Stand-in for androidx.fragment.app.Fragment (R8 dropped the Bundle from onCreateView).
package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Lifecycle;

public class Fragment implements LifecycleOwner {
    // Fragment states, in the order the manager moves through them.
    public static final int INITIALIZING = 0;
    public static final int CREATED = 1;
    public static final int VIEW_CREATED = 2;
    public static final int STARTED = 3;
    public static final int RESUMED = 4;

    public int state = INITIALIZING;
    public FragmentActivity host;
    public int containerId;
    public View view;
    public final Lifecycle lifecycle = new Lifecycle();
    public ViewLifecycleOwner viewLifecycleOwner;

    // The lifecycle of the fragment's view: from onViewCreated to onDestroyView.
    public static final class ViewLifecycleOwner implements LifecycleOwner {
        public final Lifecycle lifecycle = new Lifecycle();

        @Override
        public Lifecycle getLifecycle() {
            return lifecycle;
        }
    }

    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    // ── Lifecycle callbacks (the manager calls them in this order) ──────────────
    public void onAttach(Context context) {
    }

    /**
     * Empty callbacks; nothing checks that overrides call super, while the library throws
     * SuperNotCalledException.
     */
    public void onCreate(Bundle savedInstanceState) {
    }

    /**
     * Always null here, where the library inflates the layout id given to its constructor, if any,
     * and also takes a Bundle.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroyView() {
    }

    public void onDestroy() {
    }

    public void onDetach() {
    }

    // ── Host access ────────────────────────────────────────────────────────────
    public final FragmentActivity requireActivity() {
        if (host == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        }
        return host;
    }

    public final Context requireContext() {
        return requireActivity();
    }

    public final View getView() {
        return view;
    }

    public final View requireView() {
        if (view == null) {
            throw new IllegalStateException("Fragment " + this + " did not return a View from onCreateView() or this was called before onCreateView().");
        }
        return view;
    }

    public final Resources getResources() {
        return requireContext().getResources();
    }

    public final String getString(int resId) {
        return getResources().getString(resId);
    }

    public final String getString(int resId, Object... formatArgs) {
        return getResources().getString(resId, formatArgs);
    }

    // getString(resId, args) with the arguments first, as the files call it.
    public final String formatString(Object[] formatArgs, int resId) {
        return getString(resId, formatArgs);
    }

    /**
     * Inflates from the activity's context with no child-fragment factory, unlike the library,
     * which clones the host's inflater and sets one.
     */
    public final LayoutInflater getLayoutInflater() {
        return LayoutInflater.from(requireContext());
    }

    public final LifecycleOwner getViewLifecycleOwner() {
        if (viewLifecycleOwner == null) {
            throw new IllegalStateException("Can't access the Fragment View's LifecycleOwner when getView() is null i.e., before onCreateView() or after onDestroyView()");
        }
        return viewLifecycleOwner;
    }

    public final void startActivity(Intent intent) {
        requireActivity().startActivity(intent);
    }

    public final void startActivity(Intent intent, Bundle options) {
        requireActivity().startActivity(intent, options);
    }
}
