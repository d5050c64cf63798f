/*
 * Loads one product's details for the detail screen and hands the result to observers through
 * obsGetProductDetail. getProductDetail starts a Repository request on main-thread schedulers; on
 * success it parses the raw JSON into ProductDetailResponse, stores the product, then posts a
 * blank success response, so observers read the product from getProductModel afterwards. On
 * failure the API response itself is posted.
 */
package com.obreto.tokyolife.main.detailproduct.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.bradevex.base.component.BaseViewModel;
import com.bradevex.base.services.api.ApiResponse;
import com.bradevex.base.services.api.BaseResponse;
import com.bradevex.base.services.api.ObserverResponse;
import com.bradevex.base.util.RxUtility;
import com.obreto.tokyolife.core.api.Repository;
import com.obreto.tokyolife.core.api.model.ProductDetailResponse;
import com.obreto.tokyolife.core.model.ProductModel;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import io.reactivex.disposables.Disposable;

public class DetailProductViewModel extends BaseViewModel {
    public MutableLiveData<ObserverResponse> obsGetProductDetail;
    private Disposable disposableObsGetProductDetail;
    private Repository mRepository;
    /**
     * Holds the last successfully loaded product; it stays null until the first success and is not
     * cleared by a failed request.
     */
    private ProductModel mProductModel;

    public DetailProductViewModel(@NonNull Application application) {
        super(application);

        mRepository = new Repository();
        obsGetProductDetail = new MutableLiveData<>();
    }

    public void getProductDetail(String productId) {
        // Each call replaces the stored subscription handle, ending any request still pending.
        if (disposableObsGetProductDetail != null) {
            disposableObsGetProductDetail.dispose();
        }
        disposableObsGetProductDetail = mRepository.getDetailProduct(productId)
                .compose(RxUtility.applyMainThreadSchedulers())
                .subscribe(apiResponse -> {
                    if (apiResponse.isSuccess()) {
                        JsonElement rawData = apiResponse.getRawData();
                        ProductDetailResponse productDetailResponse = new Gson().fromJson(rawData, ProductDetailResponse.class);
                        // The model is stored before setValue so an observer reacting to the
                        // success signal already finds the new product in getProductModel.
                        mProductModel = productDetailResponse.getData();
                        // The success response carries no product data itself; it only signals
                        // that getProductModel is ready.
                        obsGetProductDetail.setValue(new ObserverResponse(new ApiResponse(new BaseResponse())));
                    } else {
                        obsGetProductDetail.setValue(new ObserverResponse(apiResponse));
                    }
                    // The subscription is disposed after the first response is handled, so later
                    // emissions from this request do not reach the LiveData.
                    disposableObsGetProductDetail.dispose();
                });
    }

    public ProductModel getProductModel() {
        return mProductModel;
    }
}
