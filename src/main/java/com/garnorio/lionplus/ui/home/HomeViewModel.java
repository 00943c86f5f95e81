/*
 * Home view model that adds nothing to BaseViewModel and only passes the repository and scheduler
 * provider to its constructor.
 */
package com.garnorio.lionplus.ui.home;

import base.BaseViewModel;
import providers.ViewModelFactoryBase;
import repository.AppContainer;

/** Home screen view model. */
public class HomeViewModel extends BaseViewModel {
    public HomeViewModel(AppContainer repository, ViewModelFactoryBase schedulerProvider) {
        super(repository, schedulerProvider);
    }
}
