package favorites;

import base.BaseViewModel;
import providers.ViewModelFactoryBase;
import repository.AppContainer;

/**
 * The favourites view model that ViewModelFactory builds; it holds only what BaseViewModel gives.
 */
public class FavoritesViewModel extends BaseViewModel {
    public FavoritesViewModel(AppContainer appContainer, ViewModelFactoryBase schedulerProvider) {
        super(appContainer, schedulerProvider);
    }
}
