/*
 * Keeps the products found by a search as display-ready section models and signals observers
 * through a LiveData when they change. convertListProductToDisplayType takes one page of a product
 * list response and records its page count. On a fresh search it clears the list first; on
 * load-more it appends. It maps each product to a ProductSectionModel, then posts a bare success
 * ObserverResponse. Views read the results back through the getters, so the signal itself carries
 * no data.
 */
package com.obreto.tokyolife.main.searchproduct.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.bradevex.base.component.BaseViewModel;
import com.bradevex.base.services.api.ApiResponse;
import com.bradevex.base.services.api.BaseResponse;
import com.bradevex.base.services.api.ObserverResponse;
import com.obreto.tokyolife.core.api.Repository;
import com.obreto.tokyolife.core.api.model.ProductListResponse;
import com.obreto.tokyolife.core.model.ProductModel;
import com.obreto.tokyolife.main.trending.model.ProductSectionModel;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

public class SearchProductViewModel extends BaseViewModel {
    private Repository mRepository;
    private Disposable disposableObsSearchProduct;
    /**
     * The one list instance handed out by getArrListProductAll; it is changed in place and never
     * reassigned, so a view holding it sees every later update.
     */
    private ArrayList<ProductSectionModel> arrListProductAll;
    /**
     * Taken from getPageCount of the latest page that had a product list, so it is a page count,
     * not a count of items; it stays 0 until such a page arrives.
     */
    private int mTotalResult;

    public SearchProductViewModel(@NonNull Application application) {
        super(application);
        mRepository = new Repository();
        arrListProductAll = new ArrayList<>();
        mTotalResult = 0;
    }

    /**
     * Works only as a signal: each value wraps an empty BaseResponse, and observers must read the
     * actual products from getArrListProductAll.
     */
    public MutableLiveData<ObserverResponse> obsSearchProduct = new MutableLiveData<>();

    private void convertListProductToDisplayType(ProductListResponse productListResponse, Boolean isLoadMore) {
        // If the response has no data block or no product list, the list, the total and the
        // observers are all left untouched.
        if (productListResponse.getDataListProduct() != null &&
                productListResponse.getDataListProduct().getListProduct() != null) {

            mTotalResult = productListResponse.getDataListProduct().getPageCount();

            // A fresh search replaces the list, even with an empty page; loading more appends to
            // it, and an empty page leaves it as is. Observers are notified either way.
            if (!isLoadMore) {
                arrListProductAll.clear();
            }
            if (productListResponse.getDataListProduct().getListProduct().size() > 0) {
                for (ProductModel productModel : productListResponse.getDataListProduct().getListProduct()) {
                    ProductSectionModel productSectionModel =
                            ProductSectionModel.createProductSectionModel(productModel);
                    arrListProductAll.add(productSectionModel);
                }
            }
            // setValue must run on the main thread, so this method may only be called there.
            obsSearchProduct.setValue(new ObserverResponse(new ApiResponse(new BaseResponse())));
        }
    }

    public ArrayList<ProductSectionModel> getArrListProductAll() {
        return arrListProductAll;
    }

    public int getTotalResult() {
        return mTotalResult;
    }
}
