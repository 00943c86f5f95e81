package profile;

import base.BaseViewModel;
import providers.ViewModelFactoryBase;
import repository.AppContainer;

/**
 * The profile view model that ViewModelFactory builds; it holds only what BaseViewModel gives.
 */
public class ProfileViewModel extends BaseViewModel {
    public ProfileViewModel(AppContainer appContainer, ViewModelFactoryBase schedulerProvider) {
        super(appContainer, schedulerProvider);
    }
}
