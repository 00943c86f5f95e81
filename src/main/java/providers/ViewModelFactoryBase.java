package providers;

import androidx.lifecycle.ViewModelProvider;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Scheduler;

/**
 * One class for two roles that were merged: the plain view-model factory (NewInstanceFactory, the
 * superclass of ViewModelFactory) and the app's scheduler provider that every view model receives.
 * The int is the merged-class id; nothing reads it.
 */
public class ViewModelFactoryBase extends ViewModelProvider.NewInstanceFactory {
    public final int classId;

    public ViewModelFactoryBase(int classId) {
        this.classId = classId;
    }

    // The scheduler that delivers results on the main looper (AndroidSchedulers.mainThread).
    public static Scheduler mainScheduler() {
        return AndroidSchedulers.mainThread();
    }
}
