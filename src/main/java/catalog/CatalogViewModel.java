package catalog;

import base.BaseViewModel;
import providers.ViewModelFactoryBase;
import repository.AppContainer;

/** The settings screen's view model: gives its fragments the app's stores. */
public class CatalogViewModel extends BaseViewModel {
    public CatalogViewModel(AppContainer repository, ViewModelFactoryBase schedulerProvider) {
        super(repository, schedulerProvider);
    }
}
