/*
 * Turns each app request into one IRetrofitService call and hands what that returns to a
 * BaseRepository helper, getData or getJsonData. Methods either return an Observable for the
 * caller to subscribe to, or take an ApiCallBack and return nothing, so the caller learns the
 * outcome only through that callback. The *.ashx endpoints go through mService and the rest/V1
 * ones through mServiceV1, both shared instances from RetrofitManager. Game calls and a few others
 * read the stored user id at call time rather than taking it as a parameter.
 */
package com.obreto.tokyolife.core.api;

import com.bradevex.base.services.api.ApiCallBack;
import com.bradevex.base.services.api.ApiResponse;
import com.bradevex.base.services.api.BaseRepository;
import com.obreto.tokyolife.core.api.model.GameHistoryResponse;
import com.obreto.tokyolife.core.api.model.GetAllGameResponse;
import com.obreto.tokyolife.core.api.model.GetUserProfileResponse;
import com.obreto.tokyolife.core.api.model.GuideGameResponse;
import com.obreto.tokyolife.core.api.model.StartGameResponse;
import com.obreto.tokyolife.core.localstorage.PreferenceManager;
import com.obreto.tokyolife.main.signinsignup.model.UserRegisterModel;

import io.reactivex.Observable;

/**
 * Every request of the app. The user id, device id and device token come from
 * PreferenceManager where callers don't pass them.
 */
public class Repository extends BaseRepository {
    // Android, as registerDevice sends it (os=0)
    private static final String OS_ANDROID = "0";

    /**
     * Both fields are filled when a Repository is created and point at RetrofitManager's shared
     * instances, so every Repository uses the same two services, with base URLs fixed when those
     * services were first built.
     */
    private IRetrofitService mService = RetrofitManager.getService();
    private IRetrofitService mServiceV1 = RetrofitManager.getServiceV1();

    /**
     * Read from PreferenceManager on every call instead of being cached, so a login or logout made
     * after this Repository was created shows up in the next request.
     */
    private String getUserId() {
        return PreferenceManager.getInstances().getUserId();
    }

    //region device, version
    public Observable<ApiResponse> registerDevice(String deviceToken, String userId) {
        // The caller passes the token and user id; only the device id comes from storage, as the
        // third argument.
        return getData(mService.registerDevice(deviceToken, userId, PreferenceManager.getInstances().getDeviceId()));
    }

    public Observable<ApiResponse> checkVersion(String version) {
        // The platform code goes out with the version string on every check.
        return getData(mService.checkVersion(version, OS_ANDROID));
    }
    //endregion

    //region category, products (ashx)
    public Observable<ApiResponse> getAllCategory() {
        // Category, product, notification and support-list requests on this service go through
        // getJsonData, while device and user requests use getData.
        return getJsonData(mService.getAllCategory());
    }

    public Observable<ApiResponse> getListProductByCategory(String categoryId, int pageIndex, int pageSize, String target) {
        return getJsonData(mService.getListProductByCategory(categoryId, pageIndex, pageSize, target));
    }

    public Observable<ApiResponse> getListProductHot(String categoryId) {
        return getJsonData(mService.getListProductHot(categoryId));
    }

    public Observable<ApiResponse> getDetailProduct(String id) {
        // The only call in this group that also sends the stored user id.
        return getJsonData(mService.getDetailProduct(id, getUserId()));
    }
    //endregion

    //region notification
    public Observable<ApiResponse> getCountNotification(String deviceToken, String userId) {
        // Notification calls take the token and user id from the caller rather than from
        // PreferenceManager, so the caller decides which identity is queried.
        return getJsonData(mService.getCountNotification(deviceToken, userId));
    }

    public Observable<ApiResponse> getListNotification(int notiType, int pageIndex, int pageSize, String deviceToken, String userId) {
        return getJsonData(mService.getListNotification(notiType, pageIndex, pageSize, deviceToken, userId));
    }

    public Observable<ApiResponse> getDetailNotification(int id, String deviceToken, String userId) {
        return getJsonData(mService.getDetailNotification(id, deviceToken, userId));
    }

    public Observable<ApiResponse> deleteNotification(int id, String deviceToken, String userId) {
        return getJsonData(mService.deleteNotification(id, deviceToken, userId));
    }
    //endregion

    //region user
    public void login(String username, String password, String acc, String deviceToken, ApiCallBack callBack) {
        // Callback form: nothing is returned, and the result reaches the caller only through
        // callBack.
        getData(mService.login(username, password, acc, deviceToken), callBack);
    }

    public void checkRegister(String username, String acc, String email, ApiCallBack callBack) {
        getData(mService.checkRegister(username, acc, email), callBack);
    }

    public void sendOTP(String phone, ApiCallBack callBack) {
        getData(mService.sendOTP(phone), callBack);
    }

    public void confirmOTP(UserRegisterModel model, ApiCallBack callBack) {
        // Arguments are passed by position in the order IRetrofitService.confirmOTP declares; most
        // are Strings, so swapping two still compiles but sends the wrong field. The device token
        // is read from storage, not from the model.
        getData(mService.confirmOTP(model.getUserName(), model.getPassword(), model.getFullName(), model.getPhone(),
                model.getEmail(), model.getSex(), model.getBirthdate(), model.getOtpId(), model.getOtp(), model.getAcc(),
                PreferenceManager.getInstances().getDeviceToken(), OS_ANDROID), callBack);
    }

    public void register2(UserRegisterModel model, ApiCallBack callBack) {
        // Same field order as confirmOTP without otpId and otp, so this registration sends no OTP
        // values.
        getData(mService.register2(model.getUserName(), model.getPassword(), model.getFullName(), model.getPhone(),
                model.getEmail(), model.getSex(), model.getBirthdate(), model.getAcc(),
                PreferenceManager.getInstances().getDeviceToken(), OS_ANDROID), callBack);
    }

    public void updateInvite(String userId, String userInvite, ApiCallBack callBack) {
        getData(mService.updateInvite(userId, userInvite), callBack);
    }

    public void checkVerify(String userId, ApiCallBack callBack) {
        getData(mService.checkVerify(userId), callBack);
    }

    public void sendOTPVerify(String userId, String phone, ApiCallBack callBack) {
        getData(mService.sendOTPVerify(userId, phone), callBack);
    }

    public void confirmVerify(String userId, String phone, String otpId, String otp, ApiCallBack callBack) {
        getData(mService.confirmVerify(userId, phone, otpId, otp), callBack);
    }

    public void sendOTPResetPwd(String phone, ApiCallBack callBack) {
        getData(mService.sendOTPResetPwd(phone), callBack);
    }

    public void confirmOTPResetPwd(String phone, String otpId, String otp, ApiCallBack callBack) {
        getData(mService.confirmOTPResetPwd(phone, otpId, otp), callBack);
    }

    public void resetPassword(String phone, String password, ApiCallBack callBack) {
        getData(mService.resetPassword(phone, password), callBack);
    }

    public Observable<ApiResponse> changePwd(String passwordOld, String passwordNew, String userId) {
        // Returns an Observable like the device calls; the caller subscribes and supplies the user
        // id itself.
        return getData(mService.changePwd(passwordOld, passwordNew, userId));
    }

    @SuppressWarnings("unchecked")
    public Observable<ApiResponse<GetUserProfileResponse>> findUser(String userId) {
        // getData's result is cast through the raw Observable to add the type argument; nothing
        // checks it at runtime, so the element must really carry a GetUserProfileResponse or
        // reading it as one throws ClassCastException in the subscriber.
        return (Observable) getData(mService.findUser(userId));
    }

    public Observable<ApiResponse> updateUser(String fullname, String email, Integer sex, String birthdate, String userId,
                                              Integer isChange, String passwordOld, String passwordNew) {
        // All eight values go through unchanged; sex and isChange are boxed Integers, so null can
        // be passed for them.
        return getData(mService.updateUser(fullname, email, sex, birthdate, userId, isChange, passwordOld, passwordNew));
    }

    public void searchCustomerByID(String customerId, ApiCallBack callBack) {
        getData(mService.searchCustomerByID(customerId), callBack);
    }

    public void getMemberCard(String userId, ApiCallBack callBack) {
        getData(mService.getMemberCard(userId), callBack);
    }
    //endregion

    //region support
    public void getDetailSupportForRulePoint(String id, ApiCallBack callBack) {
        // Callback form of a support detail request, unlike getDetailSupport below, which returns
        // an Observable through getJsonData.
        getData(mService.getDetailSupportForRulePoint(id), callBack);
    }

    public Observable<ApiResponse> getDetailSupport(String id) {
        return getJsonData(mService.getDetailSupport(id));
    }

    public Observable<ApiResponse> getListSupport() {
        return getJsonData(mService.getListSupport());
    }
    //endregion

    //region comment, branch, store
    public void getComment(String username, ApiCallBack callBack) {
        // Comment, branch, province, district and inventory requests all use the callback form
        // through getData.
        getData(mService.getComment(username), callBack);
    }

    public void updateComment(int commentId, String point, String note, ApiCallBack callBack) {
        getData(mService.updateComment(commentId, point, note), callBack);
    }

    public void getListBranchByKV(String kv, ApiCallBack callBack) {
        getData(mService.getListBranchByKV(kv), callBack);
    }

    public void getListProvince(ApiCallBack callBack) {
        getData(mService.getListProvince(), callBack);
    }

    public void getListDistrict(String provinceId, ApiCallBack callBack) {
        getData(mService.getListDistrict(provinceId), callBack);
    }

    public void getListBranchInventory(String itemId, String provinceId, String districtId, ApiCallBack callBack) {
        getData(mService.getListBranchInventory(itemId, provinceId, districtId), callBack);
    }

    public void getItemInfoMaster(String customerId, String itemId, String key, ApiCallBack callBack) {
        getData(mService.getItemInfoMaster(customerId, itemId, key), callBack);
    }
    //endregion

    //region promotion
    public void getListPromotion(ApiCallBack callBack) {
        getData(mService.getListPromotion(), callBack);
    }

    /**
     * promotionId is an int while branchId and userId are Strings, as IRetrofitService takes them.
     */
    public void getCodePromotion(int promotionId, String branchId, String userId, ApiCallBack callBack) {
        getData(mService.getCodePromotion(promotionId, branchId, userId), callBack);
    }
    //endregion

    //region game
    @SuppressWarnings("unchecked")
    public Observable<ApiResponse<GetAllGameResponse>> getAllGame() {
        // Observable form, cast to the typed ApiResponse the same way as findUser; the overload
        // below sends the same request in callback form.
        return (Observable) getData(mService.getAllGame(getUserId()));
    }

    public void getAllGame(ApiCallBack callBack) {
        getData(mService.getAllGame(getUserId()), callBack);
    }

    @SuppressWarnings("unchecked")
    public Observable<ApiResponse<StartGameResponse>> startGame(String gameId) {
        // startGame and the card calls take gameId as a String, while the history and guide calls
        // take an int.
        return (Observable) getData(mService.startGame(getUserId(), gameId));
    }

    @SuppressWarnings("unchecked")
    public Observable<ApiResponse<GameHistoryResponse>> getHistoryGiftGame(int gameId) {
        return (Observable) getData(mService.getHistoryGiftGame(getUserId(), gameId));
    }

    @SuppressWarnings("unchecked")
    public Observable<ApiResponse<GuideGameResponse>> getGuideGame(int gameId) {
        return (Observable) getData(mService.getGuideGame(getUserId(), gameId));
    }

    public void playGameCard(String gameId, ApiCallBack callBack) {
        // playGameCard, updateGiftCardGame, updateEndCardGame, getShareGame and updateShare all
        // put the stored user id before gameId.
        getData(mService.playGameCard(getUserId(), gameId), callBack);
    }

    public void updateGiftCardGame(String gameId, String code, Integer campaignId, ApiCallBack callBack) {
        // campaignId is a boxed Integer and is passed as given, null included.
        getData(mService.updateGiftCardGame(getUserId(), gameId, code, campaignId), callBack);
    }

    public void updateEndCardGame(String gameId, ApiCallBack callBack) {
        getData(mService.updateEndCardGame(getUserId(), gameId), callBack);
    }

    public void getShareGame(String gameId, ApiCallBack callBack) {
        getData(mService.getShareGame(getUserId(), gameId), callBack);
    }

    public void updateShare(String gameId, ApiCallBack callBack) {
        getData(mService.updateShare(getUserId(), gameId), callBack);
    }
    //endregion

    //region rest/V1: products, orders
    public void getProductListByCat(String categoryId, int page, int pageSize, String color, String size, String price,
                                    String sortBy, ApiCallBack callBack) {
        // V1 product list and search go through getJsonData on mServiceV1; color, size, price and
        // sortBy are forwarded as given.
        getJsonData(mServiceV1.getProductListByCat(categoryId, page, pageSize, color, size, price, sortBy), callBack);
    }

    /**
     * Without a chosen branch the product is asked for by id alone.
     */
    public void getProductDetail(String id, String branchId, ApiCallBack callBack) {
        // Only null selects the branch-free endpoint, for example ("12", null) calls
        // getProductDetailNoOnline("12"), while ("12", "5") calls getProductDetail("12", "5"); any
        // non-null branchId takes the second path.
        getJsonData(branchId == null ? mServiceV1.getProductDetailNoOnline(id)
                : mServiceV1.getProductDetail(id, branchId), callBack);
    }

    public void searchProduct(String searchString, int pageSize, int page, ApiCallBack callBack) {
        // pageSize comes before page here, the reverse of getProductListByCat.
        getJsonData(mServiceV1.searchProduct(searchString, pageSize, page), callBack);
    }

    public void getListOrder(String phone, ApiCallBack callBack) {
        // Order calls use mServiceV1 but go through getData, not getJsonData like the V1 product
        // calls.
        getData(mServiceV1.getListOrder(phone), callBack);
    }

    public void getDetailOrder(String orderId, ApiCallBack callBack) {
        getData(mServiceV1.getDetailOrder(orderId), callBack);
    }
    //endregion
}
