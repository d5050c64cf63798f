/*
 * Sends the device id and push token to the backend through a Repository that each view model
 * creates for itself, and delivers the response on the main thread via RxUtility.
 */
package com.obreto.tokyolife.main.signinsignup.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.bradevex.base.component.BaseViewModel;
import com.bradevex.base.util.RxUtility;
import com.obreto.tokyolife.core.api.Repository;

import io.reactivex.disposables.Disposable;

public class SignInSignUpViewModel extends BaseViewModel {

  private Disposable mDisposableRegisterDevice;

  private Repository mRepository;

  public SignInSignUpViewModel(@NonNull Application application) {
    super(application);
    mRepository = new Repository();
  }

  public void registerDevice(String deviceId, String firebaseToken) {
    mDisposableRegisterDevice = mRepository.registerDevice(deviceId, firebaseToken)
        .compose(RxUtility.applyMainThreadSchedulers())
        .subscribe(apiResponseApiResponse -> {
          // The subscription disposes itself once a response arrives; the response value itself is
          // not used.
          mDisposableRegisterDevice.dispose();
        });
  }
}
