/*
 * Custom Application that stores itself in a static field when constructed, then on creation
 * initializes the preference and Realm storage helpers with itself.
 */
package com.obreto.tokyolife;

import android.app.Application;

import com.obreto.tokyolife.core.localstorage.PreferenceManager;
import com.obreto.tokyolife.core.localstorage.RealmController;

public class AppApplication extends Application {

    private static AppApplication instances;

    public AppApplication() {
        instances = this;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        PreferenceManager.initPreferenceManager(this);
        RealmController.initRealmController(this);
    }

}
