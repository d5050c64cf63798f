/*
 * Declares the HTTP endpoints the app calls, as a Retrofit interface whose methods each build a
 * Call that does nothing until it is executed or enqueued. Most endpoints are .ashx handlers where
 * a fixed type query in the path selects the operation. POST methods send their arguments as
 * form-encoded fields, and GET methods send them as query parameters. A second group uses
 * REST-style paths with values placed into path segments. Responses come back as typed models
 * built by the Retrofit instance's converter, as BaseResponse where only a status is read, or as
 * raw Gson JsonElement trees that callers parse themselves.
 */
package com.obreto.tokyolife.core.api;

import com.bradevex.base.services.api.BaseResponse;
import com.obreto.tokyolife.core.api.model.ChangePwdResponse;
import com.obreto.tokyolife.core.api.model.CheckRegisterResponse;
import com.obreto.tokyolife.core.api.model.CheckVerifyResponse;
import com.obreto.tokyolife.core.api.model.CheckVersionResponse;
import com.obreto.tokyolife.core.api.model.ConfirmOtpResetPwdResponse;
import com.obreto.tokyolife.core.api.model.ConfirmVerifyResponse;
import com.obreto.tokyolife.core.api.model.DetailSupportResponse;
import com.obreto.tokyolife.core.api.model.GameHistoryResponse;
import com.obreto.tokyolife.core.api.model.GetAllGameResponse;
import com.obreto.tokyolife.core.api.model.GetCommentResponse;
import com.obreto.tokyolife.core.api.model.GetDetailOrderResponse;
import com.obreto.tokyolife.core.api.model.GetItemInfoMasterResponse;
import com.obreto.tokyolife.core.api.model.GetListBranchInventoryResponse;
import com.obreto.tokyolife.core.api.model.GetListDistrictResponse;
import com.obreto.tokyolife.core.api.model.GetListOrderResponse;
import com.obreto.tokyolife.core.api.model.GetListProvinceResponse;
import com.obreto.tokyolife.core.api.model.GetMemberCardResponse;
import com.obreto.tokyolife.core.api.model.GetPlayGameCardResponse;
import com.obreto.tokyolife.core.api.model.GetPromotionCodeResponse;
import com.obreto.tokyolife.core.api.model.GetRateResponse;
import com.obreto.tokyolife.core.api.model.GetShareResponse;
import com.obreto.tokyolife.core.api.model.GetUserProfileResponse;
import com.obreto.tokyolife.core.api.model.GuideGameResponse;
import com.obreto.tokyolife.core.api.model.LoginResponse;
import com.obreto.tokyolife.core.api.model.ProductListResponse;
import com.obreto.tokyolife.core.api.model.PromotionListResponse;
import com.obreto.tokyolife.core.api.model.RegisterDeviceResponse;
import com.obreto.tokyolife.core.api.model.RegisterResponse;
import com.obreto.tokyolife.core.api.model.ResetPasswordResponse;
import com.obreto.tokyolife.core.api.model.SearchCustomerResponse;
import com.obreto.tokyolife.core.api.model.SendOTPResponse;
import com.obreto.tokyolife.core.api.model.SendOtpResetPwdResponse;
import com.obreto.tokyolife.core.api.model.SendOtpVerifyResponse;
import com.obreto.tokyolife.core.api.model.StartGameResponse;
import com.obreto.tokyolife.core.api.model.UpdateInviteResponse;
import com.obreto.tokyolife.core.api.model.UpdateRateResponse;
import com.obreto.tokyolife.core.api.model.UpdateUserProfileResponse;
import com.google.gson.JsonElement;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface IRetrofitService {
    //region gamification
    //region gamification flow
    @FormUrlEncoded
    @POST("Game/Game.ashx?type=getAll")
    Call<GetAllGameResponse> getAllGame(@Field("userId") String userId);

    /**
     * Retrofit turns each field value into its string form. An int gameId of 3 here and a String
     * gameId of "3" in startGame therefore put the same gameId=3 into the form body.
     */
    @FormUrlEncoded
    @POST("Game/Game.ashx?type=getGuide")
    Call<GuideGameResponse> getGuideGame(@Field("userId") String userId, @Field("gameId") int gameId);

    /**
     * Sends userId and gameId as form fields and returns the game's gift history as
     * GameHistoryResponse.
     */
    @FormUrlEncoded
    @POST("Game/Game.ashx?type=getHistory")
    Call<GameHistoryResponse> getHistoryGiftGame(@Field("userId") String userId, @Field("gameId") int gameId);

    /**
     * Takes gameId as a String, unlike getGuideGame and getHistoryGiftGame, which take an int.
     */
    @FormUrlEncoded
    @POST("Game/Game.ashx?type=start")
    Call<StartGameResponse> startGame(@Field("userId") String userId, @Field("gameId") String gameId);

    /**
     * Field names are case-sensitive on the wire, so "Code" and "CampaignId" must keep this
     * capitalization while userId stays lowercase. Because campaignId is a boxed Integer, passing
     * null drops the CampaignId field from the body.
     */
    @FormUrlEncoded
    @POST("Game/Game.ashx?type=updateGift")
    Call<BaseResponse> updateGiftCardGame(@Field("userId") String userId,
                                          @Field("gameId") String gameId,
                                          @Field("Code") String code,
                                          @Field("CampaignId") Integer campaignId
    );

    /**
     * Returns only BaseResponse, so callers can read no game-specific data from this call.
     */
    @FormUrlEncoded
    @POST("Game/Game.ashx?type=updateCard")
    Call<BaseResponse> updateEndCardGame(@Field("userId") String userId,
                                         @Field("gameId") String gameId
    );

    /**
     * Posts the same userId and gameId pair as updateEndCardGame, but parses a
     * GetPlayGameCardResponse instead of a bare status.
     */
    @FormUrlEncoded
    @POST("Game/Game.ashx?type=playGameCard")
    Call<GetPlayGameCardResponse> playGameCard(@Field("userId") String userId,
                                               @Field("gameId") String gameId
    );
    //endregion

    //region gamification update rate
    @FormUrlEncoded
    @POST("Game/Game.ashx?type=getRate")
    Call<GetRateResponse> getRate(@Field("userId") String userId);

    /**
     * The float point is sent in Java's string form, so 4.5f becomes point=4.5 and 4f becomes
     * point=4.0. A null note leaves the note field out. Compare updateComment, which sends point
     * as a caller-supplied String.
     */
    @FormUrlEncoded
    @POST("Game/Game.ashx?type=UpdateRate")
    Call<UpdateRateResponse> updateRate(@Field("userId") String userId,
                                        @Field("gameId") int gameId,
                                        @Field("point") float point,
                                        @Field("note") String note);
    //endregion

    //region gamification share
    @FormUrlEncoded
    @POST("Game/Game.ashx?type=getShare")
    Call<GetShareResponse> getShareGame(@Field("userId") String userId,
                                        @Field("gameId") String gameId
    );

    /**
     * Uses the same userId and gameId form fields as getShareGame, under the updateShare type, and
     * returns only a status.
     */
    @FormUrlEncoded
    @POST("Game/Game.ashx?type=updateShare")
    Call<BaseResponse> updateShare(@Field("userId") String userId,
                                   @Field("gameId") String gameId
    );
    //endregion
    //endregion

    //region service new - getListProvince
    @GET("Services/Mobile/Service01.ashx?type=GetListProvince")
    Call<GetListProvinceResponse> getListProvince();
    //endregion

    //region service new get prmotion promotioncode
    @FormUrlEncoded
    @POST("Promotion/Promotion.ashx?type=getCode")
    Call<GetPromotionCodeResponse> getCodePromotion(
            @Field("PromotionId") int PromotionId,
            @Field("BranchId") String BranchId,
            @Field("UserId") String UserId
    );
    //endregion

    //region service new get prmotion
    @GET("Promotion/Promotion.ashx?type=getAll")
    Call<PromotionListResponse> getListPromotion();
    //endregion

    //region service new discounts
    @GET("Services/Mobile/Service01.ashx?type=GetListBranchByKV")
    Call<GetListBranchInventoryResponse> getListBranchByKV(@Query("kv") String kv);
    //endregion

    //region service new get membercard
    @FormUrlEncoded
    @POST("UserLogin/User.ashx?type=getMemberCard")
    Call<GetMemberCardResponse> getMemberCard(
            @Field("userId") String userId
    );
    //endregion

    //region rulepoint
    @GET("Support/Support.ashx?type=find")
    Call<DetailSupportResponse> getDetailSupportForRulePoint(@Query("id") String id);

    /**
     * Mixes body and URL parameters: userId goes in the form body while pageIndex and pageSize are
     * added to the URL. For example, userId "7", pageIndex 1 and pageSize 20 post userId=7 to
     * product/product.ashx?type=getListFavorite&pageIndex=1&pageSize=20.
     */
    @FormUrlEncoded
    @POST("product/product.ashx?type=getListFavorite")
    Call<ProductListResponse> getListFavorite(
            @Field("userId") String userId,
            @Query("pageIndex") int pageIndex,
            @Query("pageSize") int pageSize
    );
    //endregion

    //region get detail support
    @GET("Support/Support.ashx?type=find")
    Call<JsonElement> getDetailSupport(@Query("id") String id);

    /**
     * Takes no parameters and returns raw JSON. getDetailSupport just above calls the same find
     * URL as getDetailSupportForRulePoint, but hands back an unparsed JsonElement instead of a
     * DetailSupportResponse.
     */
    @GET("Support/Support.ashx?type=getAll")
    Call<JsonElement> getListSupport();
    //endregion

    //region service new getListDistrict
    @GET("Services/Mobile/Service01.ashx?type=GetListDistrict")
    Call<GetListDistrictResponse> getListDistrict(
            @Query("ProvinceId") String ProvinceId
    );
    //endregion

    //region service new getcustomerID
    @GET("Services/Mobile/Service02.ashx?type=SearchCustomerByID")
    Call<SearchCustomerResponse> searchCustomerByID(
            @Query("customerID") String customerID
    );

    //endregion

    //region service new getcomment
    @GET("Services/Mobile/Service01.ashx?type=GetComment")
    Call<GetCommentResponse> getComment(@Query("username") String username);

    /**
     * A GET whose arguments all travel in the query string. CommentId is a primitive int and
     * always appears. point and note are Strings, so passing null leaves either one out of the
     * URL.
     */
    @GET("Services/Mobile/Service01.ashx?type=UpdateComment")
    Call<BaseResponse> updateComment(@Query("CommentId") int CommentId, @Query("point") String point, @Query("note") String note);
    //endregion

    //region service new getItemInfoMaster
    @GET("Services/Mobile/Service01.ashx?type=GetItemInfoMaster")
    Call<GetItemInfoMasterResponse> getItemInfoMaster(@Query("CustomerID") String CustomerID, @Query("ItemID") String ItemID, @Query("key") String key);
    //endregion

    //region notification
    @GET("News/News.ashx?type=getAll")
    Call<JsonElement> getListNotification(
            @Query("notiType") int notiType,
            @Query("pageIndex") int pageIndex,
            @Query("pageSize") int pageSize,
            @Query("deviceToken") String deviceToken,
            @Query("userID") String userID
    );

    /**
     * Deleting is done with a GET. The int id is always sent, while a null deviceToken or userID
     * drops that parameter, so the request can carry the device, the user, or both.
     */
    @GET("News/News.ashx?type=delete")
    Call<JsonElement> deleteNotification(
            @Query("id") int id,
            @Query("deviceToken") String deviceToken,
            @Query("userID") String userID
    );

    /**
     * Takes the same three query parameters as deleteNotification, but under type=find, and
     * returns the notification as raw JSON.
     */
    @GET("News/News.ashx?type=find")
    Call<JsonElement> getDetailNotification(
            @Query("id") int id,
            @Query("deviceToken") String deviceToken,
            @Query("userID") String userID
    );

    /**
     * Returns the count as raw JSON, which the caller must parse. A null deviceToken or userID is
     * left out of the query like the other notification calls.
     */
    @GET("News/News.ashx?type=getCount")
    Call<JsonElement> getCountNotification(@Query("deviceToken") String deviceToken, @Query("userID") String userID);
    //endregion

    //region service new getListBranchInventory
    @GET("Services/Mobile/Service01.ashx?type=GetListBranchInventory")
    Call<GetListBranchInventoryResponse> getListBranchInventory(
            @Query("ItemID") String ItemID,
            @Query("ProvinceId") String ProvinceId,
            @Query("DistrictId") String DistrictId
    );

    //endregion

    //region deviceId
    @GET("device/device.ashx?type=registerDevice&os=0")
    Call<RegisterDeviceResponse> registerDevice(
            @Query("deviceToken") String deviceToken,
            @Query("userId") String userId,
            @Query("deviceId") String deviceId
    );
    //endregion

    //region register
    @FormUrlEncoded
    @POST("UserLogin/User.ashx?type=register")
    Call<CheckRegisterResponse> checkRegister(@Field("username") String username, @Field("acc") String acc, @Field("email") String email);

    /**
     * Sends only the phone number as a form field.
     */
    @FormUrlEncoded
    @POST("UserLogin/User.ashx?type=sendOTP")
    Call<SendOTPResponse> sendOTP(@Field("phone") String phone);
    //endregion

    //region confirmOTP and login
    @FormUrlEncoded
    @POST("UserLogin/User.ashx?type=confirmOTP")
    Call<RegisterResponse> confirmOTP(
            @Field("username") String username,
            @Field("password") String password,
            @Field("fullname") String fullname,
            @Field("phone") String phone,
            @Field("email") String email,
            @Field("sex") Integer sex,
            @Field("birthdate") String birthdate,
            @Field("otpId") String otpId,
            @Field("otp") String otp,
            @Field("acc") String acc,
            @Field("deviceToken") String deviceToken,
            @Field("os") String os
    );

    /**
     * Takes the same fields as confirmOTP except otpId and otp. sex is a boxed Integer, so null
     * removes it from the form body instead of sending a default.
     */
    @FormUrlEncoded
    @POST("UserLogin/User.ashx?type=register2")
    Call<RegisterResponse> register2(
            @Field("username") String username,
            @Field("password") String password,
            @Field("fullname") String fullname,
            @Field("phone") String phone,
            @Field("email") String email,
            @Field("sex") Integer sex,
            @Field("birthdate") String birthdate,
            @Field("acc") String acc,
            @Field("deviceToken") String deviceToken,
            @Field("os") String os
    );

    //endregion

    //region resetpassword user
    @FormUrlEncoded
    @POST("UserLogin/User.ashx?type=sendOTPReset")
    Call<SendOtpResetPwdResponse> sendOTPResetPwd(@Field("username") String username);

    /**
     * Sends username with the otpId and otp pair, the same fields confirmOTP and confirmVerify
     * pair with their code.
     */
    @FormUrlEncoded
    @POST("UserLogin/User.ashx?type=confirmReset")
    Call<ConfirmOtpResetPwdResponse> confirmOTPResetPwd(
            @Field("username") String username,
            @Field("otpId") String otpId,
            @Field("otp") String otp
    );

    /**
     * The Java parameter is called password, but it goes out as the passwordNew form field, the
     * same name changePwd uses.
     */
    @FormUrlEncoded
    @POST("UserLogin/User.ashx?type=resetPassword")
    Call<ResetPasswordResponse> resetPassword(@Field("username") String username, @Field("passwordNew") String password);
    //endregion

    //region changePassword user
    @FormUrlEncoded
    @POST("UserLogin/User.ashx?type=changePassword")
    Call<ChangePwdResponse> changePwd(
            @Field("passwordOld") String passwordOld,
            @Field("passwordNew") String passwordNew,
            @Field("userId") String userId
    );

    //endregion

    //region login with normal account
    @FormUrlEncoded
    @POST("UserLogin/User.ashx?type=login")
    Call<LoginResponse> login(
            @Field("username") String username,
            @Field("password") String password,
            @Field("acc") String acc,
            @Query("deviceToken") String deviceToken
    );

    //endregion

    //region updateUser
    @FormUrlEncoded
    @POST("UserLogin/User.ashx?type=findUser")
    Call<GetUserProfileResponse> findUser(@Field("userId") String userId);

    /**
     * Sends userId and userInvite as form fields and parses an UpdateInviteResponse.
     */
    @FormUrlEncoded
    @POST("UserLogin/User.ashx?type=updateInvite ")
    Call<UpdateInviteResponse> updateInvite(@Field("userId") String userId, @Field("userInvite") String userInvite);

    /**
     * sex and isChange are boxed Integers, so a null value leaves that field out of the body. The
     * remaining String fields are also omitted when null, so a caller can send passwordOld and
     * passwordNew only when they have them.
     */
    @FormUrlEncoded
    @POST("UserLogin/User.ashx?type=updateUser")
    Call<UpdateUserProfileResponse> updateUser(
            @Field("fullname") String fullname,
            @Field("email") String email,
            @Field("sex") Integer sex,
            @Field("birthdate") String birthdate,
            @Field("userId") String userId,
            @Field("isChange") Integer isChange,
            @Field("passwordOld") String passwordOld,
            @Field("passwordNew") String passwordNew
    );
    //endregion

    //region Verify
    @FormUrlEncoded
    @POST("UserLogin/User.ashx?type=checkVerify")
    Call<CheckVerifyResponse> checkVerify(@Field("userId") String userId);

    /**
     * Sends userId and mobile, and parses a SendOtpVerifyResponse. confirmVerify below takes the
     * same two fields plus otpId and otp.
     */
    @FormUrlEncoded
    @POST("UserLogin/User.ashx?type=sendOTPVerify")
    Call<SendOtpVerifyResponse> sendOTPVerify(
            @Field("userId") String userId,
            @Field("mobile") String mobile
    );

    /**
     * Posts userId, mobile, otpId and otp together under type=confirmVerify.
     */
    @FormUrlEncoded
    @POST("UserLogin/User.ashx?type=confirmVerify")
    Call<ConfirmVerifyResponse> confirmVerify(
            @Field("userId") String userId,
            @Field("mobile") String mobile,
            @Field("otpId") String otpId,
            @Field("otp") String otp
    );

    //endregion

    //region check version
    @GET("AppVersion/AppVersion.ashx?type=CheckVersion")
    Call<CheckVersionResponse> checkVersion(
            @Query("version") String version,
            @Query("os") String os
    );
    //endregion

    //region mangeadd product

    //get category
    @GET("category/category.ashx?type=getAll")
    Call<JsonElement> getAllCategory();

    //get product by category
    @GET("product/product.ashx?type=getAll")
    Call<JsonElement> getListProductByCategory(
            @Query("categoryID") String categoryID,
            @Query("pageIndex") int pageIndex,
            @Query("pageSize") int pageSize,
            @Query("target") String target);

    //get product HotList by category
    @GET("product/product.ashx?type=getHot")
    Call<JsonElement> getListProductHot(@Query("categoryID") String categoryID);

    //get detail product by id
    @FormUrlEncoded
    @POST("product/product.ashx?type=find")
    Call<JsonElement> getDetailProduct(@Query("id") String id, @Field("userId") String userId);

    //update favorite
    @FormUrlEncoded
    @POST("product/product.ashx?type=updateFavorite")
    Call<BaseResponse> updateFavorite(
            @Field("userId") String userId,
            @Field("productId") int productId,
            @Field("status") int status);
    //endregion

    //region rest orders and products
    @FormUrlEncoded
    @POST("login")
    Call<JsonElement> loginJson(
            @Field("phone") String phone,
            @Field("password") String pass);

    @GET("rest/V1/AppData/orders/customer/{user_phone}")
    Call<GetListOrderResponse> getListOrder(@Path("user_phone") String user_phone);

    /**
     * Both id and branch_id are required path segments. getProductDetailNoOnline below reaches the
     * shorter path that has no branch segment.
     */
    @GET("rest/V1/AppData/products/id/{id}/branch_id/{branch_id}")
    Call<JsonElement> getProductDetail(@Path("id") String id, @Path("branch_id") String branch_id);

    /**
     * Substitutes order_id into the path and parses the result as GetDetailOrderResponse, unlike
     * the product calls here, which return raw JSON.
     */
    @GET("rest/V1/AppData/orders/order_id/{order_id}")
    Call<GetDetailOrderResponse> getDetailOrder(@Path("order_id") String order_id);

    /**
     * Same product path as getProductDetail but without the branch_id segment, returning raw JSON.
     */
    @GET("rest/V1/AppData/products/id/{id}")
    Call<JsonElement> getProductDetailNoOnline(@Path("id") String id);


    /**
     * Path values are bound by name, not by parameter order, so page fills currentPage/{pageIndex}
     * even though pageSize comes earlier in the URL. For example, id "12", page 2 and pageSize 10
     * give productsList/category_id/12/pageSize/10/currentPage/2, with each non-null filter added
     * as a query parameter. Retrofit does not re-encode the color, size and price values (encoded
     * = true), so callers must pass them already URL-encoded. It does encode sortBy.
     */
    @GET("rest/V1/AppData/productsList/category_id/{id}/pageSize/{pageSize}/currentPage/{pageIndex}")
    Call<JsonElement> getProductListByCat(@Path("id") String id,
                                          @Path("pageIndex") int page,
                                          @Path("pageSize") int pageSize,
                                          @Query(value = "filter[color]", encoded = true) String color,
                                          @Query(value = "filter[size]", encoded = true) String size,
                                          @Query(value = "filter[price]", encoded = true) String price,
                                          @Query(value = "filter[sortBy]") String sortBy);


    /**
     * searchString is URL-encoded before it is placed in the path, so "blue shirt" becomes
     * blue%20shirt. As with the other path parameters, a null searchString throws instead of being
     * skipped.
     */
    @GET("rest/V1/AppData/products/fillter/searchString/{searchString}/pageSize/{pageSize}/currentPage/{currentPage}")
    Call<JsonElement> searchProduct(@Path("searchString") String searchString,
                                    @Path("pageSize") int pageSize,
                                    @Path("currentPage") int page);

    // endregion

}
