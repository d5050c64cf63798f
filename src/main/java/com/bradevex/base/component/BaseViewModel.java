/*
 * Lets view models reach the Application through AndroidViewModel without adding members of their
 * own.
 */
package com.bradevex.base.component;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

public class BaseViewModel extends AndroidViewModel {

    public BaseViewModel(@NonNull Application application) {
        super(application);
    }
}
