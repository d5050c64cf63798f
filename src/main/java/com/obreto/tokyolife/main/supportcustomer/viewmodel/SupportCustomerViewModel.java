/*
 * Loads customer-support content through Repository and reshapes it for display. getListSupport
 * fetches the support list, parses the raw JSON with Gson and splits its entries into
 * take-of-customer items and FAQ items, then signals obsListSupport; getDetailSupport fetches one
 * entry, stores its data and signals obsDetailSupport. The LiveData objects carry only a status.
 * Observers must read the results afterwards through getTakeOfCustomerModels, getFAQModels and
 * getDetailSupportResponse, so a getter read before the matching signal returns the previous or
 * empty result.
 */
package com.obreto.tokyolife.main.supportcustomer.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.bradevex.base.component.BaseViewModel;
import com.bradevex.base.services.api.ApiResponse;
import com.bradevex.base.services.api.BaseResponse;
import com.bradevex.base.services.api.ObserverResponse;
import com.bradevex.base.util.RxUtility;
import com.obreto.tokyolife.core.api.Repository;
import com.obreto.tokyolife.core.api.model.DetailSupportResponse;
import com.obreto.tokyolife.core.api.model.GetListSupportResponse;
import com.obreto.tokyolife.main.supportcustomer.model.FAQModel;
import com.obreto.tokyolife.main.supportcustomer.model.QuestionModel;
import com.obreto.tokyolife.main.supportcustomer.model.TakeOfCustomerModel;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

public class SupportCustomerViewModel extends BaseViewModel {

    private Repository mRepository;

    private ArrayList<TakeOfCustomerModel> mTakeOfCustomerModels;

    private ArrayList<QuestionModel> mQuestionModels;

    private ArrayList<FAQModel> mFAQModels;

    /**
     * Stays null until a getDetailSupport call parses successfully; a response whose Data is null
     * leaves the previous value in place.
     */
    private DetailSupportResponse.Data mDetailSupportResponse;

    /**
     * Every list starts empty rather than null, so the screen can bind the getters before any
     * request finishes.
     */
    public SupportCustomerViewModel(@NonNull Application application) {
        super(application);
        this.mRepository = new Repository();
        this.mTakeOfCustomerModels = new ArrayList<>();
        this.mQuestionModels = new ArrayList<>();
        this.mFAQModels = new ArrayList<>();
    }

    public ArrayList<FAQModel> getFAQModels() {
        return mFAQModels;
    }

    public ArrayList<TakeOfCustomerModel> getTakeOfCustomerModels() {
        return mTakeOfCustomerModels;
    }

    /**
     * Replaces the list reference, so the passed list becomes the one that the next successful
     * getListSupport clears and refills in place.
     */
    public void setTakeOfCustomerModels(ArrayList<TakeOfCustomerModel> takeOfCustomerModels) {
        this.mTakeOfCustomerModels = takeOfCustomerModels;
    }

    public ArrayList<QuestionModel> getQuestionModels() {
        return mQuestionModels;
    }

    public void setQuestionModels(ArrayList<QuestionModel> questionModels) {
        this.mQuestionModels = questionModels;
    }



    /**
     * Kept in a field so the response handler can end its own subscription after one response.
     */
    private Disposable disposableObsListSupport;

    public MutableLiveData<ObserverResponse> obsListSupport = new MutableLiveData<>();
    /**
     * A successful call refills mTakeOfCustomerModels and mFAQModels.
     */
    public void getListSupport() {
        // Each path posts one status. A success with null Data posts an empty-data response
        // carrying the server's Message. A success with data goes through Gson and
        // convertListSupportToDisplayType, which posts the success status itself. A Gson or
        // conversion exception posts an ApiResponse built from the response message. A failed
        // response is forwarded as it is.
        disposableObsListSupport = mRepository.getListSupport()
                .compose(RxUtility.applyMainThreadSchedulers())
                .subscribe(response -> {
                    if (response.isSuccess()) {
                        JsonElement rawData = response.getRawData();
                        JsonObject result = rawData.getAsJsonObject();
                        if (result.get("Data").isJsonNull()) {
                            ApiResponse mApiResponse = ApiResponse.createDataEmptyResponse(result.get("Message").getAsString());
                            obsListSupport.setValue(new ObserverResponse<>(mApiResponse));
                            return;
                        }
                        Gson gson = new Gson();
                        try {
                            GetListSupportResponse getListSupportResponse = gson.fromJson(rawData, GetListSupportResponse.class);
                            convertListSupportToDisplayType(getListSupportResponse);
                        }catch (Exception ex) {
                            ApiResponse mApiResponse = new ApiResponse(response.getMessage());
                            obsListSupport.setValue(new ObserverResponse<>(mApiResponse));
                            return;
                        }
                    } else {
                        obsListSupport.setValue(new ObserverResponse<>(response));
                    }
                    // Reached after a successful conversion or a failed response; ending the
                    // subscription here means only this one response is handled.
                    disposableObsListSupport.dispose();
                });
    }

    /**
     * Entries with support type 1 become TakeOfCustomerModel (id, name, icon link), and any other
     * type becomes an FAQModel carrying its content and type, with false as its last argument. For
     * example, types [1, 2, 3] yield one take-of-customer item and two FAQ items.
     */
    private void convertListSupportToDisplayType(GetListSupportResponse getListSupportResponse) {
        // A null data list returns before clearing or posting, so the old lists stay and observers
        // receive no value for this call.
        if (getListSupportResponse.getData() == null) {
            return;
        }
        mTakeOfCustomerModels.clear();
        mFAQModels.clear();
        if (getListSupportResponse.getData().size() > 0) {
            for (GetListSupportResponse.Data data : getListSupportResponse.getData()) {
                if (data.getSupportType() == 1) {
                    TakeOfCustomerModel takeOfCustomerModel = new TakeOfCustomerModel(data.getId(), data.getSupportName(), data.getIconLink());
                    mTakeOfCustomerModels.add(takeOfCustomerModel);
                } else {
                    FAQModel faqModel = new FAQModel(data.getId(), data.getSupportName(), data.getSupportContent(), data.getSupportType(), false);
                    mFAQModels.add(faqModel);
                }
            }
        }
        // Posted even when the data list was empty, so observers then see empty lists rather than
        // an error.
        obsListSupport.setValue(new ObserverResponse<>(new ApiResponse(new BaseResponse())));
    }


    public DetailSupportResponse.Data getDetailSupportResponse() {
        return mDetailSupportResponse;
    }

    private Disposable disposableObsDetailSupport;

    public MutableLiveData<ObserverResponse> obsDetailSupport = new MutableLiveData<>();
    public void getDetailSupport(String id) {
        disposableObsDetailSupport = mRepository.getDetailSupport(id)
                .compose(RxUtility.applyMainThreadSchedulers())
                .subscribe(response -> {
                    if (response.isSuccess()) {
                        JsonElement rawData = response.getRawData();
                        JsonObject result = rawData.getAsJsonObject();
                        if (result.get("Data").isJsonNull()) {
                            ApiResponse mApiResponse = ApiResponse.createDataEmptyResponse(result.get("Message").getAsString());
                            obsDetailSupport.setValue(new ObserverResponse<>(mApiResponse));
                            return;
                        }
                        Gson gson = new Gson();
                        try {
                            // The local name shadows the field, which is why the assignment below
                            // needs this.
                            DetailSupportResponse mDetailSupportResponse = gson.fromJson(rawData, DetailSupportResponse.class);
                            this.mDetailSupportResponse = mDetailSupportResponse.getData();
                            // The status carries no data; observers read the stored result through
                            // getDetailSupportResponse.
                            obsDetailSupport.setValue(new ObserverResponse<>(new ApiResponse(new BaseResponse())));
                        }catch (Exception ex) {
                            ApiResponse mApiResponse = new ApiResponse(response.getMessage());
                            obsDetailSupport.setValue(new ObserverResponse<>(mApiResponse));
                            return;
                        }
                    } else {
                        obsDetailSupport.setValue(new ObserverResponse<>(response));
                    }
                    disposableObsDetailSupport.dispose();
                });
    }
}
