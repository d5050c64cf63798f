/*
 * Stores the signed-in user's profile, branch, popup notification, banner, device and app-version
 * values in one private SharedPreferences file named by APP_PREFERENCE_NAME, along with the cart
 * and favorite lists. One shared instance is created by initPreferenceManager and read back
 * through getInstances, so initPreferenceManager must run before any caller asks for the instance,
 * RealmController included. Every setter opens an editor, writes one key and commits
 * synchronously. Every getter reads with a fixed default, which is null for strings. The two
 * product lists are stored as JSON strings that Gson builds and parses.
 */
package com.obreto.tokyolife.core.localstorage;

import android.content.Context;
import android.content.SharedPreferences;

import com.obreto.tokyolife.core.constants.AppConst;
import com.obreto.tokyolife.main.cart.model.ProductCartModel;
import com.obreto.tokyolife.main.favoriteproduct.model.ProductFavoriteModel;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class PreferenceManager {
    /**
     * Stays null until initPreferenceManager runs and is never reset, so later init calls with
     * another Context leave it unchanged.
     */
    private static PreferenceManager instances;
    /**
     * Every read and write in this class goes through this store.
     */
    private SharedPreferences sharedpreferences;
    /**
     * These strings are the key names stored on disk; renaming one leaves values written under the
     * old name unreachable.
     */
    private static final String PREF_USER_ID = "user_id";
    private static final String PREF_USER_NAME = "user_name";
    private static final String PREF_PASS_WORD = "pass_word";
    private static final String PREF_AVATAR_USER = "user_avatar";
    private static final String PREF_FULLNAME_USER = "PREF_FULLNAME_USER";
    private static final String PREF_EMAIL_USER = "PREF_EMAIL_USER";
    private static final String PREF_PHONE_USER = "PREF_PHONE_USER";
    private static final String PREF_BRANCH_ID = "PREF_BRANCH_ID";
    private static final String PREF_BRANCH_USER = "PREF_BRANCH_USER";
    private static final String PREF_BRANCH_NAME = "PREF_BRANCH_NAME";
    private static final String PREF_BRANCH_TERMINAL_ID = "PREF_BRANCH_TERMINAL_ID";
    private static final String PREF_POPUP_GIF_IMAGE = "PREF_POPUP_GIF_IMAGE";
    private static final String PREF_NOTI_ID = "PREF_NOTI_ID";
    private static final String PREF_NOTI_TYPE = "PREF_NOTI_TYPE";
    private static final String PREF_LOGIN_BANNER = "PREF_LOGIN_BANNER";
    private static final String PREF_MENU_BANNER = "PREF_MENU_BANNER";
    private static final String PREF_DEVICE_TOKEN = "device_token";
    private static final String PREF_DEVICE_ID = "device_id";
    private static final String PREF_PRODUCT_CART = "PREF_PRODUCT_CART";
    private static final String PREF_PRODUCT_FAVORITE = "PREF_PRODUCT_FAVORITE";
    /**
     * The file name passed to getSharedPreferences; changing it starts from an empty store.
     */
    private static final String APP_PREFERENCE_NAME = "tokyo_life";
    private static final String PREF_APP_VERSION = "app_version";

    /**
     * Public, so a caller can also build its own instance; Android hands back the same preferences
     * object for the same name in one process, so it sees the same values as the shared one.
     */
    public PreferenceManager(Context context) {
        sharedpreferences = context.getSharedPreferences(APP_PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * The null check runs without a lock; only the first call creates the instance.
     */
    public static void initPreferenceManager(Context context) {
        if (instances == null) {
            instances = new PreferenceManager(context);
        }
    }

    /**
     * Returns null if initPreferenceManager has not run yet; the lock covers only this read, not
     * the creation.
     */
    public static synchronized PreferenceManager getInstances() {
        return instances;
    }

    public void setAppVersion(String appVersion) {
        // commit writes to disk before returning, so a read right after it sees the new value.
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putString(PREF_APP_VERSION, appVersion);
        editor.commit();
    }

    public String getAppVersion() {
        return sharedpreferences.getString(PREF_APP_VERSION, null);
    }

    /**
     * True when no version was saved or the saved string differs from AppConst.APP_VERSION; for
     * example, a saved "1.0" against a current "1.1" gives true, and a first install with nothing
     * saved also gives true.
     */
    public boolean isNewVersionUpdate() {
        String versionSaved = getAppVersion();
        return versionSaved == null || !AppConst.APP_VERSION.equals(versionSaved);
    }

    /***
     * UserModel ID
     */
    public void setUserId(String idUser) {
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putString(PREF_USER_ID, idUser);
        editor.commit();
    }

    /**
     * Returns null before any id is stored or after clearUserNamePasswordCache removed it.
     */
    public String getUserId() {
        return sharedpreferences.getString(PREF_USER_ID, null);
    }

    /***
     * UserModel Name
     */
    public void setUserName(String userName) {
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putString(PREF_USER_NAME, userName);
        editor.commit();
    }

    public String getUserName() {
        return sharedpreferences.getString(PREF_USER_NAME, null);
    }

    /***
     * Password
     */
    public void setPassword(String password) {
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putString(PREF_PASS_WORD, password);
        editor.commit();
    }

    public String getPassword() {
        return sharedpreferences.getString(PREF_PASS_WORD, null);
    }

    /**
     * Removes the login and profile keys together with the cart and favorite lists in one commit;
     * the email, branch, terminal, popup, banner, device and app-version keys are kept.
     */
    public void clearUserNamePasswordCache() {
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.remove(PREF_USER_NAME);
        editor.remove(PREF_PASS_WORD);
        editor.remove(PREF_USER_ID);
        editor.remove(PREF_FULLNAME_USER);
        editor.remove(PREF_AVATAR_USER);
        editor.remove(PREF_PHONE_USER);
        editor.remove(PREF_PRODUCT_CART);
        editor.remove(PREF_PRODUCT_FAVORITE);
        editor.commit();
    }

    /**
     * Removes only the cart list, so getListProductCart returns null afterwards.
     */
    public void clearProductCartCache() {
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.remove(PREF_PRODUCT_CART);
        editor.commit();
    }

    /***
     * Avatar
     */
    public void setAvatar(String avatarImage) {
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putString(PREF_AVATAR_USER, avatarImage);
        editor.commit();
    }

    public String getAvatar() {
        return sharedpreferences.getString(PREF_AVATAR_USER, null);
    }

    /***
     * FullName
     */
    public void setFullName(String fullName){
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putString(PREF_FULLNAME_USER, fullName);
        editor.commit();
    }

    public String getFullName(){
        return sharedpreferences.getString(PREF_FULLNAME_USER, null);
    }

    /***
     * Email
     */
    public void setEmail(String email){
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putString(PREF_EMAIL_USER, email);
        editor.commit();
    }

    public String getEmail(){
        return sharedpreferences.getString(PREF_EMAIL_USER, null);
    }

    /***
     * Phone Number
     */
    public void setPhone(String phone){
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putString(PREF_PHONE_USER, phone);
        editor.commit();
    }

    public String getPhone(){
        return sharedpreferences.getString(PREF_PHONE_USER, null);
    }

    /***
     * Branch
     */
    public void setUserBranch(String branch){
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putString(PREF_BRANCH_USER, branch);
        editor.commit();
    }

    public String getUserBranch(){
        return sharedpreferences.getString(PREF_BRANCH_USER, null);
    }

    /***
     * Branch Id
     */
    public void setUserBranchId(String branchId){
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putString(PREF_BRANCH_ID, branchId);
        editor.commit();
    }

    public String getUserBranchId(){
        return sharedpreferences.getString(PREF_BRANCH_ID, null);
    }

    /***
     * Branch Name
     */
    public void setUserBranchName(String branchName){
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putString(PREF_BRANCH_NAME, branchName);
        editor.commit();
    }

    public String getUserBranchName(){
        return sharedpreferences.getString(PREF_BRANCH_NAME, null);
    }

    /***
     * Branch Terminal ID
     * @param terminalId
     */
    public void setBranchTerminalId(String terminalId) {
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putString(PREF_BRANCH_TERMINAL_ID, terminalId);
        editor.commit();
    }

    public String getBranchTerminalId() {
        return sharedpreferences.getString(PREF_BRANCH_TERMINAL_ID, null);
    }

    /***
     * Gif Image Popup Notification
     * @param gifUrl
     */
    public void setPopupGifImage(String gifUrl) {
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putString(PREF_POPUP_GIF_IMAGE, gifUrl);
        editor.commit();
    }

    public String getPopupGifImage() {
        return sharedpreferences.getString(PREF_POPUP_GIF_IMAGE, null);
    }

    /***
     * Notification ID Popup
     * @param id
     */
    public void setPopupNotiId(int id) {
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putInt(PREF_NOTI_ID, id);
        editor.commit();
    }

    /**
     * Returns -1 when no id has been stored, while getPopupNotiType falls back to 0.
     */
    public int getPopupNotiId() {
        return sharedpreferences.getInt(PREF_NOTI_ID, -1);
    }

    /***
     * Notification Type Popup
     * @param id
     */
    public void setPopupNotiType(int id) {
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putInt(PREF_NOTI_TYPE, id);
        editor.commit();
    }

    public int getPopupNotiType() {
        return sharedpreferences.getInt(PREF_NOTI_TYPE, 0);
    }

    /***
     * Login Banner
     * @param banner
     */
    public void setLoginBanner(String banner) {
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putString(PREF_LOGIN_BANNER, banner);
        editor.commit();
    }

    public String getLoginBanner() {
        return sharedpreferences.getString(PREF_LOGIN_BANNER, null);
    }

    /***
     * Menu Banner
     * @param banner
     */
    public void setMenuBanner(String banner) {
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putString(PREF_MENU_BANNER, banner);
        editor.commit();
    }

    public String getMenuBanner() {
        return sharedpreferences.getString(PREF_MENU_BANNER, null);
    }

    /***
     * Get and set Device Token
     * @param token
     */
    public void setDeviceToken(String token) {
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putString(PREF_DEVICE_TOKEN, token);
        editor.commit();
    }

    public String getDeviceToken() {
        return sharedpreferences.getString(PREF_DEVICE_TOKEN, null);
    }

    /***
     * Get and Set Device ID
     * @param token
     */
    public void setDeviceId(String token) {
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putString(PREF_DEVICE_ID, token);
        editor.commit();
    }

    public String getDeviceId() {
        return sharedpreferences.getString(PREF_DEVICE_ID, null);
    }

    /***
     * Get and Set List Product Cart
     * @param cartList
     */
    public void setListProductCart(List<ProductCartModel> cartList) {
        // The TypeToken gives Gson the ArrayList element type that erasure would otherwise drop; a
        // null list is written as the JSON text null.
        Type listType = new TypeToken<ArrayList<ProductCartModel>>() {}.getType();
        String json = new Gson().toJson(cartList, listType);
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putString(PREF_PRODUCT_CART, json);
        editor.commit();
    }

    /**
     * Returns null rather than an empty list when no cart is stored, because Gson turns a null
     * input string into null; callers must check before iterating.
     */
    public ArrayList<ProductCartModel> getListProductCart() {
        String listProductCartCache = sharedpreferences.getString(PREF_PRODUCT_CART,
                null);
        Type listType = new TypeToken<ArrayList<ProductCartModel>>() {}.getType();
        return new Gson().fromJson(listProductCartCache, listType);
    }

    /***
     * Save Product Favorite in a user's preference
     * @param productList
     */
    public void setListProductFavorite(List<ProductFavoriteModel> productList) {
        // Same scheme as the cart: the whole list is rewritten as one JSON string on every call,
        // so adding one favorite means reading, changing and saving the full list.
        Type listType = new TypeToken<ArrayList<ProductFavoriteModel>>() {}.getType();
        String json = new Gson().toJson(productList, listType);
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putString(PREF_PRODUCT_FAVORITE, json);
        editor.commit();
    }

    /**
     * Returns null when nothing is stored, including after clearUserNamePasswordCache has removed
     * the key.
     */
    public ArrayList<ProductFavoriteModel> getListProductFavorite() {
        String listProductFavoriteCache = sharedpreferences.getString
                (PREF_PRODUCT_FAVORITE, null);
        Type listType = new TypeToken<ArrayList<ProductFavoriteModel>>() {}.getType();
        return new Gson().fromJson(listProductFavoriteCache, listType);
    }
}
