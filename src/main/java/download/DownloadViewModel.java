package download;

import base.BaseViewModel;
import providers.ViewModelFactoryBase;
import repository.AppContainer;

/** View model of the VOD player screen (VodActivity attaches itself). */
public class DownloadViewModel extends BaseViewModel {
    public DownloadViewModel(AppContainer repository, ViewModelFactoryBase schedulerProvider) {
        super(repository, schedulerProvider);
    }
}
