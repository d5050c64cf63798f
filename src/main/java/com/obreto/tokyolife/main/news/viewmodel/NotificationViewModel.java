/*
 * Loads, counts and deletes notifications through Repository and publishes each outcome on its own
 * MutableLiveData, keeping the decoded data in fields that observers read back through the
 * getters. Each call runs the same path: the repository stream is moved to the main thread, the
 * raw JSON is checked for a null "Data" member, and the JSON is then parsed with Gson into the
 * matching response type. A null Data posts an empty-data response carrying the server's Message,
 * a parse failure posts the response's message, and a non-success response is posted as received.
 * The getters hold fresh values only after a success arrives on the matching LiveData.
 */
package com.obreto.tokyolife.main.news.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.bradevex.base.component.BaseViewModel;
import com.bradevex.base.services.api.ApiResponse;
import com.bradevex.base.services.api.BaseResponse;
import com.bradevex.base.services.api.ObserverResponse;
import com.bradevex.base.util.RxUtility;
import com.obreto.tokyolife.core.api.Repository;
import com.obreto.tokyolife.core.api.model.DeleteNotificationResponse;
import com.obreto.tokyolife.core.api.model.DetailNotificationResponse;
import com.obreto.tokyolife.core.api.model.GetCountNotificationResponse;
import com.obreto.tokyolife.core.api.model.ListNotificationResponse;
import com.obreto.tokyolife.core.model.NotificationModel;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

public class NotificationViewModel extends BaseViewModel {

    private Repository mRepository;

    /**
     * Gathers pages across getListNotification calls. The getter returns this same instance, and
     * it is only cleared, never replaced, so anyone holding it sees later pages.
     */
    private ArrayList<NotificationModel> arrNotificationModels;
    /**
     * Starts as an empty model so the getter does not return null before the first detail load. A
     * successful detail call replaces it.
     */
    private NotificationModel detailNotificationModel;
    /**
     * Null until getCountNotification succeeds.
     */
    private GetCountNotificationResponse.CountNotification countNotificationModel;
    /**
     * Holds the list response's PageCount: the number of items of the type, not of pages.
     */
    private int mTotalResult ;
    /**
     * Holds the Data integer of the last successful delete response and stays 0 until then.
     */
    private  int deleteNotification;

    /**
     * One handle per request kind, so a new call can cancel the pending call of the same kind.
     */
    private Disposable disposableObsGetListNotification;
    private Disposable disposableObsGetDetailNotification;
    private Disposable disposableObsGetCountNotification;
    private Disposable disposableObsDeleteNotification;

    public MutableLiveData<ObserverResponse> obsGetListNotification;
    public MutableLiveData<ObserverResponse> obsGetDetailNotification;
    public MutableLiveData<ObserverResponse> obsGetCountNotification;
    public MutableLiveData<ObserverResponse> obsDeleteNotification;

    public NotificationViewModel(@NonNull Application application) {
        super(application);
        mRepository = new Repository();
        arrNotificationModels = new ArrayList<>();
        detailNotificationModel = new NotificationModel();
        mTotalResult = 0;
        deleteNotification = 0;
        obsGetListNotification = new MutableLiveData<>();
        obsGetDetailNotification = new MutableLiveData<>();
        obsGetCountNotification = new MutableLiveData<>();
        obsDeleteNotification = new MutableLiveData<>();
    }

    public ArrayList<NotificationModel> getArrNotificationModels(){
        return arrNotificationModels;
    }

    public NotificationModel getDetailNotificationModel(){
        return  detailNotificationModel;
    }

    public GetCountNotificationResponse.CountNotification getCountNotificationModel(){
        return countNotificationModel;
    }

    public int getTotalResult(){
        return mTotalResult;
    }

    public int getDeleteNotification(){
        return  deleteNotification;
    }

    /**
     * isPagination chooses between appending to arrNotificationModels (true) and replacing its
     * contents (false). The other arguments go to the repository unchanged.
     */
    public void getListNotification(int pageSize, int pageNumber, int categoryId, String userId, final boolean isPagination, String languageCode) {
        // A newer request wins: the answer of an older one still out is dropped.
        if (disposableObsGetListNotification != null) disposableObsGetListNotification.dispose();
        disposableObsGetListNotification = mRepository.getListNotification(pageSize, pageNumber, categoryId, userId, languageCode)
                .compose(RxUtility.applyMainThreadSchedulers())
                .subscribe(baseResponse -> {
                    if (baseResponse.isSuccess()) {
                        JsonElement rawData = baseResponse.getRawData();
                        JsonObject jsonObject = rawData.getAsJsonObject();
                        // A success whose Data is null is reported as an empty-data response with
                        // the server's Message, and the stored list is left as it was.
                        if (jsonObject.get("Data").isJsonNull()) {
                            ApiResponse apiResponse = ApiResponse.createDataEmptyResponse(jsonObject.get("Message").getAsString());
                            obsGetListNotification.setValue(new ObserverResponse<>(apiResponse));
                            return;
                        } else {
                            Gson json = new Gson();
                            try {
                                ListNotificationResponse listNotificationResponse = json.fromJson(rawData, ListNotificationResponse.class);
                                // On success the conversion posts the result itself, so nothing is
                                // posted here.
                                convertListNotificationToDisplayType(listNotificationResponse, isPagination);
                            } catch (Exception e) {
                                ApiResponse apiResponse = new ApiResponse(baseResponse.getMessage());
                                obsGetListNotification.setValue(new ObserverResponse<>(apiResponse));
                                return;
                            }
                        }
                    } else {
                        obsGetListNotification.setValue(new ObserverResponse<>(baseResponse));
                    }
                    // Reached only after a non-success response or a parsed list. The early
                    // returns above skip this dispose.
                    disposableObsGetListNotification.dispose();
                });
    }

    /**
     * Sets mTotalResult and the list, then posts a plain success. For example, with isPagination
     * false an earlier list of 10 is cleared and the new 10 are added, giving 10. A following call
     * with isPagination true appends 10 more, giving 20. A page with no models leaves the list
     * unchanged, even on a refresh, but still posts success. If the data object or its model list
     * is null, nothing is posted.
     */
    private void convertListNotificationToDisplayType(ListNotificationResponse listNotificationResponse, boolean isPagination){
        if(listNotificationResponse.getDataListNotification() != null && listNotificationResponse.getDataListNotification().getNotificationModels() != null){
            mTotalResult = listNotificationResponse.getDataListNotification().getPageCount();
            if(listNotificationResponse.getDataListNotification().getNotificationModels().size() > 0){
                if(!isPagination){
                    arrNotificationModels.clear();
                }
                arrNotificationModels.addAll(listNotificationResponse.getDataListNotification().getNotificationModels());
            }
            obsGetListNotification.setValue(new ObserverResponse<>(new ApiResponse(new BaseResponse())));
        }
    }

    public void getDetailNotification(int notificationId, String userId, String languageCode) {
        // A newer request wins: the answer of an older one still out is dropped.
        if (disposableObsGetDetailNotification != null) disposableObsGetDetailNotification.dispose();
        disposableObsGetDetailNotification = mRepository.getDetailNotification(notificationId, userId, languageCode)
                .compose(RxUtility.applyMainThreadSchedulers())
                .subscribe(baseResponse -> {
                    if (baseResponse.isSuccess()) {
                        JsonElement rawData = baseResponse.getRawData();
                        JsonObject jsonObject = rawData.getAsJsonObject();
                        if (jsonObject.get("Data").isJsonNull()) {
                            ApiResponse apiResponse = ApiResponse.createDataEmptyResponse(jsonObject.get("Message").getAsString());
                            obsGetDetailNotification.setValue(new ObserverResponse<>(apiResponse));
                            return;
                        } else {
                            Gson json = new Gson();
                            try {
                                DetailNotificationResponse listNotificationResponse = json.fromJson(rawData, DetailNotificationResponse.class);
                                // The model is replaced before the post, so observers that read
                                // getDetailNotificationModel on success see the new one.
                                detailNotificationModel = listNotificationResponse.getNotificationModel();
                                obsGetDetailNotification.setValue(new ObserverResponse<>(new ApiResponse(new BaseResponse())));
                            } catch (Exception e) {
                                ApiResponse apiResponse = new ApiResponse(baseResponse.getMessage());
                                obsGetDetailNotification.setValue(new ObserverResponse<>(apiResponse));
                                return;
                            }
                        }
                    } else {
                        obsGetDetailNotification.setValue(new ObserverResponse<>(baseResponse));
                    }
                    disposableObsGetDetailNotification.dispose();
                });
    }

    public void getCountNotification(String userId, String languageCode) {
        // A newer request wins: the answer of an older one still out is dropped.
        if (disposableObsGetCountNotification != null) disposableObsGetCountNotification.dispose();
        disposableObsGetCountNotification = mRepository.getCountNotification(userId, languageCode)
                .compose(RxUtility.applyMainThreadSchedulers())
                .subscribe(baseResponse -> {
                    if (baseResponse.isSuccess()) {
                        JsonElement rawData = baseResponse.getRawData();
                        JsonObject jsonObject = rawData.getAsJsonObject();
                        if (jsonObject.get("Data").isJsonNull()) {
                            ApiResponse apiResponse = ApiResponse.createDataEmptyResponse(jsonObject.get("Message").getAsString());
                            obsGetCountNotification.setValue(new ObserverResponse<>(apiResponse));
                            return;
                        } else {
                            Gson json = new Gson();
                            try {
                                GetCountNotificationResponse mModel = json.fromJson(rawData, GetCountNotificationResponse.class);
                                // Set before the post, so getCountNotificationModel is current
                                // when observers react to success.
                                countNotificationModel = mModel.getCountNotification();
                                obsGetCountNotification.setValue(new ObserverResponse<>(new ApiResponse(new BaseResponse())));
                            } catch (Exception e) {
                                ApiResponse apiResponse = new ApiResponse(baseResponse.getMessage());
                                obsGetCountNotification.setValue(new ObserverResponse<>(apiResponse));
                                return;
                            }
                        }
                    } else {
                        obsGetCountNotification.setValue(new ObserverResponse<>(baseResponse));
                    }
                    disposableObsGetCountNotification.dispose();
                });
    }

    public void deleteNotification(int notificationId, String userId, String languageKey){
        // The one-element array lets the lambda reach the Disposable that subscribe returns,
        // because a lambda can capture only effectively final locals. The slot is null until
        // subscribe returns, hence the check at the end. Unlike the other calls, a pending delete
        // is not disposed first, so two deletes in a row both run and each posts to
        // obsDeleteNotification.
        final Disposable[] deleteSubscription = new Disposable[1];
        deleteSubscription[0] = disposableObsDeleteNotification = mRepository.deleteNotification(notificationId, userId, languageKey)
                .compose(RxUtility.applyMainThreadSchedulers())
                .subscribe(baseResponse -> {
                    if (baseResponse.isSuccess()) {
                        JsonElement rawData = baseResponse.getRawData();
                        JsonObject jsonObject = rawData.getAsJsonObject();
                        if (jsonObject.get("Data").isJsonNull()) {
                            ApiResponse apiResponse = ApiResponse.createDataEmptyResponse(jsonObject.get("Message").getAsString());
                            obsDeleteNotification.setValue(new ObserverResponse<>(apiResponse));
                            return;
                        } else {
                            Gson json = new Gson();
                            try {
                                DeleteNotificationResponse mModel = json.fromJson(rawData, DeleteNotificationResponse.class);
                                // Observers read this value through getDeleteNotification once the
                                // success value below arrives.
                                deleteNotification  = mModel.getData();
                                obsDeleteNotification.setValue(new ObserverResponse<>(new ApiResponse(new BaseResponse())));
                            } catch (Exception e) {
                                ApiResponse apiResponse = new ApiResponse(baseResponse.getMessage());
                                obsDeleteNotification.setValue(new ObserverResponse<>(apiResponse));
                                return;
                            }
                        }
                    } else {
                        obsDeleteNotification.setValue(new ObserverResponse<>(baseResponse));
                    }
                    if (deleteSubscription[0] != null) deleteSubscription[0].dispose();
                });
    }

}
