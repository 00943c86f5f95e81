package base;

import androidx.lifecycle.ViewModel;

import com.garnorio.lionplus.data.model.ItemSettings;
import com.garnorio.lionplus.utils.NativeConfig;

import java.lang.ref.WeakReference;
import java.util.List;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import providers.ViewModelFactoryBase;
import repository.AppContainer;

/**
 * Base of the app's view models: the data manager, the scheduler provider, the screen that shows
 * the model (held weakly), the rx subscriptions and the item settings helpers shared by the screens.
 */
public abstract class BaseViewModel extends ViewModel {
    public final AppContainer repository;
    public final ViewModelFactoryBase schedulerProvider;
    public final CompositeDisposable disposables = new CompositeDisposable();
    // The attached screen; callers read it with get() and cast it to their activity.
    public WeakReference viewRef = new WeakReference(null);
    // Written from native callbacks on background threads too, so a plain volatile flag.
    public volatile boolean isLoading;

    public BaseViewModel(AppContainer repository, ViewModelFactoryBase schedulerProvider) {
        this.repository = repository;
        this.schedulerProvider = schedulerProvider;
    }

    public void setLoading(boolean loading) {
        isLoading = loading;
    }

    public void attach(Object view) {
        viewRef = new WeakReference(view);
    }

    /**
     * Stores a lock setting for each category of a group ({id, name} pairs): locked when the name
     * holds one of the configured locked keywords. A category that already has a lock row keeps it
     * (the user's own lock or unlock survives a refresh).
     */
    public void saveItemGroup(String group, List items) {
        NativeConfig config = NativeConfig.getInstance();
        int count = config.getLockedKeywordCount();
        for (Object item : items) {
            String[] pair = (String[]) item;
            io.reactivex.rxjava3.internal.observers.BlockingMultiObserver existing = new io.reactivex.rxjava3.internal.observers.BlockingMultiObserver(1);
            repository.localSource.observeItemSettings(pair[0], group, "item_type_lock").subscribe(existing);
            if (!((List) existing.blockingGet()).isEmpty()) continue;
            String name = pair[1] == null ? "" : pair[1].toLowerCase();
            boolean locked = false;
            for (int i = 0; i < count && !locked; i++) {
                String keyword = config.getLockedKeyword(i);
                locked = keyword != null && !keyword.isEmpty() && name.contains(keyword.toLowerCase());
            }
            repository.localSource.saveItemSettings(new ItemSettings(pair[0], group, "item_type_lock", locked ? "item_action_true" : "item_action_false"));
        }
    }

    // Upsert: a setting with no row yet (a first lock) is stored too.
    public void updateItem(String id, String group, String type, String action) {
        repository.localSource.saveItemSettings(new ItemSettings(id, group, type, action));
    }

    // A lock row holds "item_action_false" once unlocked, so the value is read, not just the row.
    public boolean isItemLocked(String id, String group) {
        return Boolean.TRUE.equals(repository.localSource.isLiveFavourite(id, group, "item_type_lock"));
    }

    @Override
    protected void onCleared() {
        disposables.dispose();
        super.onCleared();
    }
}
