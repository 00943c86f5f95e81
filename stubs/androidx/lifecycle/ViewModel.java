// Stand-in for androidx.lifecycle.ViewModel: a screen's state holder, cleared when its store is cleared.
package androidx.lifecycle;

public abstract class ViewModel {

    // Called once when the owning ViewModelStore is cleared (the activity is finishing).
    protected void onCleared() {
    }

    // Used by ViewModelStore.clear(); reaches the protected hook from the same package.
    final void performClear() {
        onCleared();
    }
}
