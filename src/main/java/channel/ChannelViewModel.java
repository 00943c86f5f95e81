package channel;

import base.BaseViewModel;
import providers.ViewModelFactoryBase;
import repository.AppContainer;

/**
 * The channel view model that ViewModelFactory builds; it holds only what BaseViewModel gives.
 */
public class ChannelViewModel extends BaseViewModel {
    public ChannelViewModel(AppContainer appContainer, ViewModelFactoryBase schedulerProvider) {
        super(appContainer, schedulerProvider);
    }
}
