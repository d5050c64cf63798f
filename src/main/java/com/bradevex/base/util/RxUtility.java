/*
 * Packages the io-then-main threading pair as one reusable transformer for Observable chains.
 */
package com.bradevex.base.util;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RxUtility {

    /**
     * Use with compose: work runs on the io scheduler and results arrive on the main thread.
     */
    public static <T> ObservableTransformer<T, T> applyMainThreadSchedulers() {
        // subscribeOn moves the source's work wherever it sits in the chain; observeOn affects
        // only the operators and subscribers after it.
        return observable -> observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
