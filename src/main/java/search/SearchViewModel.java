package search;

import base.BaseViewModel;
import providers.ViewModelFactoryBase;
import repository.AppContainer;

/**
 * The search view model that ViewModelFactory builds; it holds only what BaseViewModel gives.
 */
public class SearchViewModel extends BaseViewModel {
    public SearchViewModel(AppContainer appContainer, ViewModelFactoryBase schedulerProvider) {
        super(appContainer, schedulerProvider);
    }
}
