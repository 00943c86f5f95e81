package com.garnorio.lionplus;

import android.app.Application;

import com.garnorio.lionplus.utils.FirebaseConfigManager;
import com.garnorio.lionplus.utils.NativeConfig;

import inject.AppComponent;
import dagger.android.AndroidInjector;

/**
 * The application: builds the object graph at start and hands out the activity injector.
 * instance and configManager are read by the intro screen.
 */
public class QuickPlayerApp extends Application {
    public static QuickPlayerApp instance;
    // Created by the intro screen on first start and kept for later intro instances.
    public static FirebaseConfigManager configManager;

    public AppComponent component;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Loads the native library "app" that the view models' load methods live in.
        NativeConfig.getInstance();
        component = new AppComponent(this);
    }

    // The dispatching injector (HasAndroidInjector.androidInjector).
    public AndroidInjector androidInjector() {
        return component.activityInjector;
    }
}
