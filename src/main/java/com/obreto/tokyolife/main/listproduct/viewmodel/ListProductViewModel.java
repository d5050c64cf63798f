/*
 * Loads a category's products page by page, plus its hot products, turns each API product into a
 * ProductSectionModel, and signals the view through two LiveData fields. Each request parses the
 * raw JSON. A null Data member posts a data-empty response built from Message, a failed request
 * posts the response unchanged, and an exception during parsing or conversion posts a new
 * ApiResponse carrying the original message. On success the converted items are appended to the
 * matching list and a success marker is posted, and the view then reads the lists and category
 * fields through the getters.
 */
package com.obreto.tokyolife.main.listproduct.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.bradevex.base.component.BaseViewModel;
import com.bradevex.base.services.api.ApiResponse;
import com.bradevex.base.services.api.BaseResponse;
import com.bradevex.base.services.api.ObserverResponse;
import com.bradevex.base.util.RxUtility;
import com.obreto.tokyolife.core.api.Repository;
import com.obreto.tokyolife.core.api.model.ProductHotResponse;
import com.obreto.tokyolife.core.api.model.ProductListResponse;
import com.obreto.tokyolife.core.model.ProductModel;
import com.obreto.tokyolife.main.trending.model.ProductSectionModel;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

public class ListProductViewModel extends BaseViewModel {
    private Repository mRepository = new Repository();
    private Disposable disposableObsGetProductByCat, disposableObsGetProductHot;
    /**
     * Nothing in this class clears either list, so each call to getAllProductByCat or
     * getAllProductHot appends to whatever earlier calls added.
     */
    private ArrayList<ProductSectionModel> arrListProductAll = new ArrayList<>();
    private ArrayList<ProductSectionModel> arrListProductHot = new ArrayList<>();
    /**
     * Set only by a successfully converted hot-products response. Until then the banner is null
     * and the name and description are empty strings.
     */
    private String bannerProduct = null;
    private String catName = "", catDes = "";
    /**
     * Holds the page count from the last converted category response, not a count of items, and
     * stays 0 until such a response arrives.
     */
    private int mTotalResult;
    /**
     * isFilter and isSort are only stored and read back through their accessors; no request in
     * this class reads them.
     */
    private boolean isFilter = false;
    private boolean isSort = false;

    public ListProductViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Receives one ObserverResponse per category request outcome. A success marker means
     * arrListProductAll has already been updated.
     */
    public MutableLiveData<ObserverResponse> obsGetProductByCat = new MutableLiveData<>();

    public MutableLiveData<ObserverResponse> obsGetProductHot = new MutableLiveData<>();

    public void getAllProductByCat(String idCat, int page, int pageCount, String type) {
        disposableObsGetProductByCat = mRepository.getListProductByCategory(idCat, page, pageCount, type)
                .compose(RxUtility.applyMainThreadSchedulers())
                .subscribe(response -> {
                    if (response.isSuccess()) {
                        JsonElement rawData = response.getRawData();
                        JsonObject object = rawData.getAsJsonObject();
                        // A JSON-null Data member counts as an empty result rather than a failure,
                        // and the server's Message text is passed on with it.
                        if (object.get("Data").isJsonNull()) {
                            ApiResponse responseSuccessButDataNull = ApiResponse.createDataEmptyResponse(object.get("Message").getAsString());
                            obsGetProductByCat.setValue(new ObserverResponse(responseSuccessButDataNull));
                            return;
                        }
                        Gson gson = new Gson();
                        ProductListResponse responseObj;
                        // Parsing and conversion are both inside the try, so an exception from
                        // either one posts an error carrying the original response message instead
                        // of escaping the subscriber.
                        try {
                            responseObj = gson.fromJson(rawData, ProductListResponse.class);
                            convertProductByCategoryResponseToDisplayType(responseObj);
                        } catch (Exception e) {
                            response = new ApiResponse(response.getMessage());
                            obsGetProductByCat.setValue(new ObserverResponse(response));
                            return;
                        }

                    } else {
                        obsGetProductByCat.setValue(new ObserverResponse(response));
                    }
                    // The subscription is disposed here only after a successful conversion or a
                    // failed request.
                    disposableObsGetProductByCat.dispose();
                });
    }

    private void convertProductByCategoryResponseToDisplayType(ProductListResponse response) {
        // When the data block or its product list is missing, the method returns without posting,
        // so observers receive no value for that request.
        if (response.getDataListProduct() == null || response.getDataListProduct().getListProduct() == null) return;
        mTotalResult = response.getDataListProduct().getPageCount();
        if (response.getDataListProduct().getListProduct().size() > 0) {
            for (ProductModel productModel : response.getDataListProduct().getListProduct()) {
                ProductSectionModel productSectionModel = ProductSectionModel.createProductSectionModel(productModel);
                arrListProductAll.add(productSectionModel);
            }
        }
        // The success marker wraps an empty BaseResponse. Observers get the products from
        // arrListProductAll, not from this value.
        obsGetProductByCat.setValue(new ObserverResponse(new ApiResponse(new BaseResponse())));
    }

    public void getAllProductHot(String idCat) {
        disposableObsGetProductHot = mRepository.getListProductHot(idCat).compose(RxUtility.applyMainThreadSchedulers())
                .subscribe(response -> {
                    if (response.isSuccess()) {
                        JsonElement rawData = response.getRawData();
                        JsonObject object = rawData.getAsJsonObject();
                        if (object.get("Data").isJsonNull()) {
                            ApiResponse responseSuccessButDataNull = ApiResponse.createDataEmptyResponse(object.get("Message").getAsString());
                            obsGetProductHot.setValue(new ObserverResponse(responseSuccessButDataNull));
                            return;
                        }
                        Gson gson = new Gson();
                        ProductHotResponse responseObj;
                        try {
                            responseObj = gson.fromJson(rawData, ProductHotResponse.class);
                            convertProductHotResponseToDisplayType(responseObj);
                        } catch (Exception e) {
                            response = new ApiResponse(response.getMessage());
                            obsGetProductHot.setValue(new ObserverResponse(response));
                            return;
                        }

                    } else {
                        obsGetProductHot.setValue(new ObserverResponse(response));
                    }
                    disposableObsGetProductHot.dispose();
                });
    }

    private void convertProductHotResponseToDisplayType(ProductHotResponse response) {
        // An empty or missing hot list adds nothing, but the banner, name and description are
        // still assigned below.
        if (response.getDataHotProduct() != null && response.getDataHotProduct().getListProductHot() != null) {
            if (response.getDataHotProduct().getListProductHot().size() > 0) {
                for (ProductModel productModel : response.getDataHotProduct().getListProductHot()) {
                    ProductSectionModel productSectionModel = ProductSectionModel.createProductSectionModel(productModel);
                    arrListProductHot.add(productSectionModel);
                }
            }
        }
        bannerProduct = response.getDataHotProduct().getCatBanner();
        catName = response.getDataHotProduct().getCatName();
        catDes = response.getDataHotProduct().getCatDesc();
        // Posted after the banner and category fields are assigned, so an observer reacting to it
        // can read them through the getters.
        obsGetProductHot.setValue(new ObserverResponse(new ApiResponse(new BaseResponse())));
    }

    /**
     * Returns the list itself, not a copy, so callers see later appends, and any change a caller
     * makes also changes this view model's data.
     */
    public ArrayList<ProductSectionModel> getArrListProductAll() {
        return arrListProductAll;
    }


    public ArrayList<ProductSectionModel> getArrListProductHot() {
        return arrListProductHot;
    }


    public String getBannerProduct() {
        return bannerProduct;
    }

    public String getCatName() {
        return catName;
    }

    public String getCatDes() {
        return catDes;
    }

    public int getTotalResult() {
        return mTotalResult;
    }

    public boolean isFilter() {
        return isFilter;
    }

    public void setFilter(boolean filter) {
        this.isFilter = filter;
    }

    public boolean isSort() {
        return isSort;
    }

    public void setSort(boolean sort) {
        this.isSort = sort;
    }
}
