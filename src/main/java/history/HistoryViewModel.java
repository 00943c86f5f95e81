package history;

import base.BaseViewModel;
import providers.ViewModelFactoryBase;
import repository.AppContainer;

/** View model of the YouTube trailer screen. */
public class HistoryViewModel extends BaseViewModel {
    public HistoryViewModel(AppContainer repository, ViewModelFactoryBase schedulerProvider) {
        super(repository, schedulerProvider);
    }
}
