/*
 * Loads the home screen's category tree and notification count through Repository with RxJava, and
 * reports each result to observers through its own LiveData field. getAllCategory maps the raw
 * JSON to AllCategoryResponse and walks its three levels once. Categories flagged for vertical
 * display become left-menu items, and those flagged for horizontal display become trending pages
 * made of sections; one category can yield both. The LiveData values only signal success or
 * failure, and observers then read the built lists and the stored count through the getters.
 * getCountNotification stores the count in a field before it posts its signal.
 */
package com.obreto.tokyolife.main.home.viewmodel;

import android.app.Application;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.bradevex.base.component.BaseViewModel;
import com.bradevex.base.services.api.ApiResponse;
import com.bradevex.base.services.api.BaseResponse;
import com.bradevex.base.services.api.ObserverResponse;
import com.bradevex.base.util.RxUtility;
import com.obreto.tokyolife.core.api.Repository;
import com.obreto.tokyolife.core.api.model.AllCategoryResponse;
import com.obreto.tokyolife.core.api.model.AllCategoryResponse.DataLv1;
import com.obreto.tokyolife.core.api.model.AllCategoryResponse.DataLv1.DataLv2;
import com.obreto.tokyolife.core.api.model.AllCategoryResponse.DataLv1.DataLv2.DataLv3;
import com.obreto.tokyolife.core.api.model.AllCategoryResponse.Item;
import com.obreto.tokyolife.core.api.model.GetCountNotificationResponse;
import com.obreto.tokyolife.core.constants.AppType;
import com.obreto.tokyolife.core.model.ProductModel;
import com.obreto.tokyolife.main.menu.model.MenuItemModel;
import com.obreto.tokyolife.main.trending.model.BannerProductSectionModel;
import com.obreto.tokyolife.main.trending.model.BannerSectionModel;
import com.obreto.tokyolife.main.trending.model.CategorySectionModel;
import com.obreto.tokyolife.main.trending.model.EndowSectionModel;
import com.obreto.tokyolife.main.trending.model.HeaderSectionModel;
import com.obreto.tokyolife.main.trending.model.ProductSectionModel;
import com.obreto.tokyolife.main.trending.model.SectionModel;
import com.obreto.tokyolife.main.trending.model.TrendingPageModel;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class MainViewModel extends BaseViewModel {

    private Repository mRepository = new Repository();
    /**
     * Each subscription keeps its Disposable so that its callback can dispose it after handling a
     * response.
     */
    private Disposable disposableObsGetAllCat, disposableObsGetCountNotification;
    //menu
    private ArrayList<MenuItemModel> arrLeftMenuProductItem = new ArrayList<>();
    /**
     * Vertical-display categories whose type is not 1 are kept here as flat items; type 1
     * categories go to arrLeftMenuProductItem with their children nested.
     */
    private ArrayList<MenuItemModel> arrLeftMenuAnotherItem = new ArrayList<>();

    //trending page data
    private ArrayList<TrendingPageModel> arrTrendingPage = new ArrayList<>();

    //show menu lateral
    private boolean isShowMenu = false;

    //count notification
    private GetCountNotificationResponse.CountNotification countNotificationModel;

    public boolean isShowMenu() {
        return isShowMenu;
    }

    public void setShowMenu(boolean showMenu) {
        isShowMenu = showMenu;
    }

    /**
     * On success the value holds an empty BaseResponse, not the data; observers read the menus and
     * pages through the getters once it changes.
     */
    public MutableLiveData<ObserverResponse> obsGetAllCat = new MutableLiveData<>();
    public MutableLiveData<ObserverResponse> obsGetCountNotification = new MutableLiveData<>();

    public MainViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * A failed response is passed to obsGetAllCat unchanged, while a successful one is converted
     * and then signalled by convertAllCategoryResponseToDisplayType. The callback calls setValue,
     * which LiveData only allows on the main thread, and the stream is composed with
     * RxUtility.applyMainThreadSchedulers.
     */
    public void getAllCategory(){
        disposableObsGetAllCat = mRepository.getAllCategory().compose(RxUtility.applyMainThreadSchedulers())
                .subscribe(apiResponse -> {
                    if (apiResponse.isSuccess()){
                        JsonElement element = apiResponse.getRawData();

                        // The whole raw element, envelope included, is mapped to
                        // AllCategoryResponse, so that class's top-level fields must mirror the
                        // JSON's top-level keys for Gson to fill them.
                        Gson gson = new Gson();
                        AllCategoryResponse allCategoryResponse = gson.fromJson(element, AllCategoryResponse.class);
                        convertAllCategoryResponseToDisplayType(allCategoryResponse);

                    }else {
                        obsGetAllCat.setValue(new ObserverResponse(apiResponse));
                    }
                    // The subscription disposes itself once a response has been handled, whether
                    // it succeeded or failed.
                    disposableObsGetAllCat.dispose();
                });
    }

    /**
     * Builds the menu items and trending pages from the response tree. If the level-1 list is
     * null, the method logs and returns before posting anything, so obsGetAllCat receives no value
     * in that case.
     */
    private void convertAllCategoryResponseToDisplayType(AllCategoryResponse response) {

        List<DataLv1> listLv1 = response.getData();
        if (listLv1 == null) {
            Log.e("iii", "Data level 1 null");
            return;
        }
        //clear
        arrTrendingPage.clear();


        for (DataLv1 modelLv1 : listLv1) {

            //create left menu
            if (modelLv1.getVerDisplay()) {
                // Type 1 categories become nested menu items: the level-1 item holds its level-2
                // items, and each of those holds its level-3 items when present. Ids and parent
                // ids are stored as strings.
                if (modelLv1.getCatType() == 1) {

                    List<DataLv2> listLv2 = modelLv1.getListChildren();
                    // A null level-2 list sends the category to the else branch below, where it
                    // becomes an item with no children.
                    if (listLv2 != null) {
                        ArrayList<MenuItemModel> listLv2MenuItem = new ArrayList<>();

                        for (int i = 0; i < listLv2.size(); i++) {
                            List<DataLv3> listLv3 = listLv2.get(i).getListChildren();
                            // A level-2 child whose level-3 list is null still becomes a menu
                            // item; only its child list is null.
                            if (listLv3 != null) {

                                ArrayList<MenuItemModel> listLv3MenuItem = new ArrayList<>();
                                for (int j = 0; j < listLv3.size(); j++) {
                                    listLv3MenuItem.add(new MenuItemModel(
                                            String.valueOf(listLv3.get(j).getId()),
                                            listLv3.get(j).getName(),
                                            String.valueOf(listLv3.get(j).getParrentID()),
                                            listLv3.get(j).getImage(),
                                            listLv3.get(j).getCatType(),
                                            listLv3.get(j).getMapId(),
                                            false,
                                            false,
                                            null));
                                }

                                listLv2MenuItem.add(new MenuItemModel(
                                        String.valueOf(listLv2.get(i).getId()),
                                        listLv2.get(i).getName(),
                                        String.valueOf(listLv2.get(i).getParrentID()),
                                        listLv2.get(i).getImage(),
                                        listLv2.get(i).getCatType(),
                                        listLv2.get(i).getMapId(),
                                        false,
                                        false,
                                        listLv3MenuItem));
                            } else {
                                // Same fields as the branch above, but the children are null
                                // rather than an empty list, so readers of MenuItemModel must
                                // handle null children.
                                listLv2MenuItem.add(new MenuItemModel(
                                        String.valueOf(listLv2.get(i).getId()),
                                        listLv2.get(i).getName(),
                                        String.valueOf(listLv2.get(i).getParrentID()),
                                        listLv2.get(i).getImage(),
                                        listLv2.get(i).getCatType(),
                                        listLv2.get(i).getMapId(),
                                        false,
                                        false,
                                        null));
                            }

                        }


                        // Level 1 fills the picture field from getIcon, while levels 2 and 3 use
                        // getImage.
                        MenuItemModel menuItemModelLv2 = new MenuItemModel(
                                String.valueOf(modelLv1.getId()),
                                modelLv1.getName(),
                                String.valueOf(modelLv1.getParrentID()),
                                modelLv1.getIcon(),
                                modelLv1.getCatType(),
                                modelLv1.getMapId(),
                                false,
                                false,
                                listLv2MenuItem);

                        arrLeftMenuProductItem.add(menuItemModelLv2);
                    } else {
                        // A type 1 category with a null level-2 list still appears in the menu,
                        // with null children.
                        MenuItemModel menuItemModelLv2 = new MenuItemModel(
                                String.valueOf(modelLv1.getId()),
                                modelLv1.getName(),
                                String.valueOf(modelLv1.getParrentID()),
                                modelLv1.getIcon(),
                                modelLv1.getCatType(),
                                modelLv1.getMapId(),
                                false,
                                false,
                                null);

                        arrLeftMenuProductItem.add(menuItemModelLv2);
                    }

                } else {
                    // Uses the six-argument MenuItemModel constructor, which takes no parent id
                    // and no children.
                    arrLeftMenuAnotherItem.add(new MenuItemModel(String.valueOf(modelLv1.getId()), modelLv1.getName(), modelLv1.getIcon(), 2, modelLv1.getCatType(), modelLv1.getMapId()));
                }
            }

            // A horizontal-display category gives one trending page, and its sections are appended
            // in the order the tree is walked.
            if (modelLv1.getHorDisplay()) {
                //list section
                List<com.obreto.tokyolife.main.trending.model.SectionModel> listSectionModel = new ArrayList<>();

                //select type
                if (modelLv1.getCatType() == 8) {
                    //header section -> endow
                    listSectionModel.add(com.obreto.tokyolife.main.trending.model.SectionModel.createHeaderEndow(new HeaderSectionModel(String.valueOf(modelLv1.getId()), modelLv1.getName(), modelLv1.getDescription())));

                    // Type 8 gives a page with a header section, followed by one endow section
                    // that holds every level-2 child when the child list exists; the page type is
                    // set to PRODUCT here.
                    ArrayList<EndowSectionModel> listEndowSectionModel = new ArrayList<>();

                    // With no children, the page holds only its header section.
                    if (modelLv1.getListChildren() != null) {

                        for (DataLv2 modelLv2 : modelLv1.getListChildren()) {
                            EndowSectionModel endowSectionModel = new EndowSectionModel(
                                    String.valueOf(modelLv2.getId()),
                                    modelLv2.getName(),
                                    modelLv2.getDescription(),
                                    modelLv2.getImage(),
                                    modelLv2.getCatType()
                            );

                            listEndowSectionModel.add(endowSectionModel);
                        }

                        //insert to list
                        listSectionModel.add(SectionModel.createEndow(listEndowSectionModel));
                    }

                    //insert to list trending page
                    TrendingPageModel trendingPageModel = new TrendingPageModel();
                    // The page id is the category id as a string, the same value used for the menu
                    // item built from this category.
                    trendingPageModel.setCatId(String.valueOf(modelLv1.getId()));
                    trendingPageModel.setCatName(modelLv1.getName());
                    trendingPageModel.setPageType(AppType.TrendingPageType.PRODUCT);
                    trendingPageModel.setListSectionModel(listSectionModel);

                    arrTrendingPage.add(trendingPageModel);

                } else {
                    //==================================================================Banner
                    List<Item> listBanner = modelLv1.getListBanner();
                    // The banner section, when banners exist, is placed before every other section
                    // on the page.
                    if (listBanner != null && listBanner.size() > 0) {
                        listSectionModel.add(com.obreto.tokyolife.main.trending.model.SectionModel.createBannerSection(BannerSectionModel.createBannerSectionModel(listBanner)));
                    }
                    // With a null level-2 list the loop moves on before a page is created, so such
                    // a category adds no trending page even when it has banners.
                    if (modelLv1.getListChildren() == null) {
                        continue;
                    }


                    // The view-type checks are separate ifs in a fixed order: 4 header, 3 product,
                    // 7 video, 6 video, 1 category. A child has a single view type, so at most one
                    // of them adds a section; the child's level-3 sections follow that section.
                    for (DataLv2 modelLv2 : modelLv1.getListChildren()) {

                        //header section
                        if (modelLv2.getViewType() == 4) {
                            listSectionModel.add(com.obreto.tokyolife.main.trending.model.SectionModel.createHeaderSection(new HeaderSectionModel(String.valueOf(modelLv2.getId()), modelLv2.getName(), modelLv2.getDescription())));
                        }
                        if (modelLv2.getViewType() == 3) {
                            // Product and video sections are skipped when their list is null or
                            // empty, so no section without items is added.
                            List<ProductModel> listProduct = modelLv2.getListProduct();
                            if (listProduct != null && listProduct.size() > 0) {
                                Log.e("iii", "list product : " + modelLv2.getName() + listProduct.toString());
                                ArrayList<ProductSectionModel> listProductSectionModel = new ArrayList<>();
                                for (ProductModel pm : listProduct) {
                                    listProductSectionModel.add(ProductSectionModel.createProductSectionModel(pm));
                                }

                                // The product section also carries a banner built from the level-2
                                // child's id, image and mapId.
                                listSectionModel.add(com.obreto.tokyolife.main.trending.model.SectionModel.createProductSection(listProductSectionModel,
                                        new BannerProductSectionModel(String.valueOf(modelLv2.getId()), modelLv2.getImage(), modelLv2.getMapId())));
                            }
                        }

                        //video type 2
                        if (modelLv2.getViewType() == 7) {
                            // Builds the same item list as type 3, but passes it to
                            // createVideoCat2 with a header made from the child's id, name and
                            // description instead of a banner.
                            List<ProductModel> listProduct = modelLv2.getListProduct();
                            if (listProduct != null && listProduct.size() > 0) {
                                Log.e("iii", "list video : " + modelLv2.getName() + listProduct.toString());
                                ArrayList<ProductSectionModel> listVideoSectionModel = new ArrayList<>();
                                for (ProductModel video : listProduct) {
                                    listVideoSectionModel.add(ProductSectionModel.createProductSectionModel(video));
                                }

                                listSectionModel.add(com.obreto.tokyolife.main.trending.model.SectionModel.createVideoCat2(listVideoSectionModel, new HeaderSectionModel(String.valueOf(modelLv2.getId()), modelLv2.getName(), modelLv2.getDescription())));
                            }
                        }
                        //video type 1 -> id =6
                        if (modelLv2.getViewType() == 6) {
                            // Same as type 7, except that the section is made with
                            // createVideoCat1.
                            List<ProductModel> listProduct = modelLv2.getListProduct();
                            if (listProduct != null && listProduct.size() > 0) {
                                Log.e("iii", "list video : " + modelLv2.getName() + listProduct.toString());
                                ArrayList<ProductSectionModel> listVideoSectionModel = new ArrayList<>();
                                for (ProductModel video : listProduct) {
                                    listVideoSectionModel.add(ProductSectionModel.createProductSectionModel(video));
                                }

                                listSectionModel.add(com.obreto.tokyolife.main.trending.model.SectionModel.createVideoCat1(listVideoSectionModel, new HeaderSectionModel(String.valueOf(modelLv2.getId()), modelLv2.getName(), modelLv2.getDescription())));
                            }
                        }

                        if (modelLv2.getViewType() == 1) {
                            // Level-2 category items use the constructor that also takes cat type
                            // and the two notification fields; level-3 category items use the
                            // five-argument one.
                            listSectionModel.add(com.obreto.tokyolife.main.trending.model.SectionModel.createCategory1Section(new CategorySectionModel(String.valueOf(modelLv2.getId()),
                                    modelLv2.getName(),
                                    modelLv2.getDescription(),
                                    modelLv2.getImage(),
                                    modelLv2.getCatType(),
                                    modelLv2.getNotiType(),
                                    modelLv2.getNotiId(),
                                    modelLv2.getMapId())));
                        }

                        // A level-2 child with a null level-3 list adds no further sections.
                        List<DataLv3> listLv3 = modelLv2.getListChildren();
                        if (listLv3 == null) {
                            continue;
                        }

                        List<CategorySectionModel> listCategory2SectionModel = new ArrayList<>();
                        // Consecutive view type 2 children are collected into one Category2
                        // section, and any other view type ends the run and flushes it first, so
                        // children typed 2, 2, 1, 2 give Category2 of two, Category1, Category2 of
                        // one.
                        for (DataLv3 modelLv3 : listLv3) {

                            if (modelLv3.getViewType() == 2) {
                                listCategory2SectionModel.add(new CategorySectionModel(
                                        String.valueOf(modelLv3.getId()),
                                        modelLv3.getName(),
                                        modelLv3.getDescription(),
                                        modelLv3.getImage(),
                                        modelLv3.getMapId()
                                ));
                            } else {
                                if (listCategory2SectionModel.size() > 0) {
                                    listSectionModel.add(com.obreto.tokyolife.main.trending.model.SectionModel.createCategory2Section(listCategory2SectionModel));
                                    listCategory2SectionModel.clear();
                                }
                            }

                            // Children whose view type is neither 1 nor 2 end the current
                            // Category2 run but add no section of their own.
                            if (modelLv3.getViewType() == 1) {
                                listSectionModel.add(com.obreto.tokyolife.main.trending.model.SectionModel.createCategory1Section(new CategorySectionModel(
                                                String.valueOf(modelLv3.getId()),
                                                modelLv3.getName(),
                                                modelLv3.getDescription(),
                                                modelLv3.getImage(),
                                                modelLv3.getMapId()
                                        )
                                ));
                            }
                        }
                        // Flushes a run that is still open after the last child; without this
                        // step, trailing type 2 children would produce no section.
                        if (listCategory2SectionModel.size() > 0) {
                            listSectionModel.add(com.obreto.tokyolife.main.trending.model.SectionModel.createCategory2Section(listCategory2SectionModel));
                            listCategory2SectionModel.clear();
                        }

                    }


                    //insert to list trending page
                    TrendingPageModel trendingPageModel = new TrendingPageModel();
                    trendingPageModel.setCatId(String.valueOf(modelLv1.getId()));
                    trendingPageModel.setCatName(modelLv1.getName());
                    // Type 1 maps to PRODUCT and type 2 to NEWS; for any other type this code
                    // leaves the page type as TrendingPageModel sets it.
                    if (modelLv1.getCatType() == 1) {
                        trendingPageModel.setPageType(AppType.TrendingPageType.PRODUCT);
                    } else if (modelLv1.getCatType() == 2) {
                        trendingPageModel.setPageType(AppType.TrendingPageType.NEWS);
                    }
                    trendingPageModel.setListSectionModel(listSectionModel);

                    arrTrendingPage.add(trendingPageModel);
                }


            }
        }
        // The signal is posted only after the whole walk, so an observer that reads the getters
        // when notified sees every menu item and page together.
        obsGetAllCat.setValue(new ObserverResponse(new ApiResponse(new BaseResponse())));
    }

    /**
     * The field itself is returned, not a copy, so callers see later changes and any change they
     * make alters this view model's list.
     */
    public ArrayList<MenuItemModel> getArrLeftMenuProductItem() {
        return arrLeftMenuProductItem;
    }

    public ArrayList<MenuItemModel> getArrLeftMenuAnotherItem() {
        return arrLeftMenuAnotherItem;
    }

    public ArrayList<TrendingPageModel> getArrTrendingPage() {
        return arrTrendingPage;
    }

    public GetCountNotificationResponse.CountNotification getCountNotificationModel() {
        return countNotificationModel;
    }

    /**
     * Fetches the notification count for the given credentials. Any outcome is reported to
     * obsGetCountNotification: a data-empty response, a parse error, a stored count with a success
     * signal, or the failed response as it came.
     */
    public void getCountNotification(String userName, String password) {
        disposableObsGetCountNotification = mRepository.getCountNotification(userName, password)
                .compose(RxUtility.applyMainThreadSchedulers())
                .subscribe(response -> {
                    if (response.isSuccess()) {
                        JsonElement element = response.getRawData();
                        JsonObject object = element.getAsJsonObject();

                        // A Data value that is present but JSON null is reported as a data-empty
                        // response that carries the server's Message text, and
                        // countNotificationModel is left unchanged.
                        if (object.get("Data").isJsonNull()) {
                            ApiResponse apiResponse = ApiResponse.createDataEmptyResponse(object.get("Message").getAsString());
                            obsGetCountNotification.setValue(new ObserverResponse(apiResponse));
                            return;
                        }
                        Gson gson = new Gson();
                        try {
                            GetCountNotificationResponse notificationResponse = gson.fromJson(element, GetCountNotificationResponse.class);
                            // The count is stored before the signal is posted, so observers can
                            // read it through getCountNotificationModel when they are notified.
                            countNotificationModel = notificationResponse.getCountNotification();

                            obsGetCountNotification.setValue(new ObserverResponse(new ApiResponse(new BaseResponse())));
                        } catch (Exception e) {
                            ApiResponse apiResponse = new ApiResponse(response.getMessage());
                            obsGetCountNotification.setValue(new ObserverResponse(apiResponse));
                            return;
                        }

                    } else {
                        // A failed request is forwarded to observers unchanged.
                        obsGetCountNotification.setValue(new ObserverResponse(response));
                    }
                    disposableObsGetCountNotification.dispose();
                });
    }
}
