package settings;

import base.BaseViewModel;
import providers.ViewModelFactoryBase;
import repository.AppContainer;

/**
 * The settings view model that ViewModelFactory builds; it holds only what BaseViewModel gives.
 */
public class SettingsViewModel extends BaseViewModel {
    public SettingsViewModel(AppContainer appContainer, ViewModelFactoryBase schedulerProvider) {
        super(appContainer, schedulerProvider);
    }
}
