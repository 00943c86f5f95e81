// Stand-in for androidx.lifecycle.ViewModelStore: view models of one owner, kept by key.
package androidx.lifecycle;

import java.util.HashMap;
import java.util.Map;

public class ViewModelStore {
    public final Map<String, ViewModel> map = new HashMap<>();

    public final void put(String key, ViewModel viewModel) {
        // A model replaced under the same key is cleared, as the real store does.
        ViewModel old = map.put(key, viewModel);
        if (old != null && old != viewModel) {
            old.performClear();
        }
    }

    public final ViewModel get(String key) {
        return map.get(key);
    }

    public final void clear() {
        for (ViewModel viewModel : map.values()) {
            viewModel.performClear();
        }
        map.clear();
    }
}
