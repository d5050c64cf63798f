/*
 * Lets the user pick a province and then a district, and lists the branches that stock the product
 * SKU passed in the fragment arguments. initView creates the two spinner adapters and the store
 * list adapter over the field lists mCities, mCounties and mListStore. The network callbacks later
 * refill those same lists in place and call notifyDataSetChanged. onViewCreatedFinish installs the
 * selection listeners and then starts the chain: provinces load first, choosing a real province
 * loads its districts, and each district selection loads branch inventory. Every request shows the
 * container's loading indicator, and its callback hides it and reports failures through
 * showErrorMessage.
 */
package com.obreto.tokyolife.main.detailproduct.view;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bradevex.base.component.BaseFragment;
import com.bradevex.base.services.api.ApiCallBack;
import com.bradevex.base.services.api.ApiResponse;
import com.obreto.tokyolife.R;
import com.obreto.tokyolife.core.api.Repository;
import com.obreto.tokyolife.core.api.model.GetListBranchInventoryResponse;
import com.obreto.tokyolife.core.api.model.GetListDistrictResponse;
import com.obreto.tokyolife.core.api.model.GetListProvinceResponse;
import com.obreto.tokyolife.core.ui.CitySpinnerAdapter;
import com.obreto.tokyolife.core.ui.CountySpinnerAdapter;
import com.obreto.tokyolife.core.ui.CustomSpinnerModel;
import com.obreto.tokyolife.main.detailproduct.view.store.RvStoreAdapter;

import java.util.ArrayList;
import java.util.List;

public class ChooseCityCountyFragment extends BaseFragment {

    /**
     * Bundle key under which newInstance stores the SKU and initData reads it back.
     */
    private static String ARGS_SKU_PRODUCT = "ARGS_SKU_PRODUCT";
    public static String CHOOSE_CITY_FRAGMENT_TAG = "CHOOSE_CITY_FRAGMENT_TAG";
    private Spinner mSpinnerCity;
    private Spinner mSpinnerCounty;
    private RecyclerView mRvStore;
    /**
     * Key of the last real province selected, sent with every inventory request; it stays 0 until
     * a province is chosen.
     */
    private int provinceId;
    private String productSku;
    /**
     * Shared by reference with mSpinnerCityAdapter, so it must be changed in place, never
     * reassigned; after a successful load its last entry is a placeholder with key -1.
     */
    private List<CustomSpinnerModel> mCities = new ArrayList<>(); //list city
    /**
     * Shared with mSpinnerCountyAdapter; after each district load, index 0 holds a placeholder
     * with key -1 and the real districts follow.
     */
    private List<CustomSpinnerModel> mCounties = new ArrayList<>(); //list county
    private List<GetListBranchInventoryResponse.BranchInventory> mListStore = new ArrayList<>();

    private CitySpinnerAdapter mSpinnerCityAdapter;
    private CountySpinnerAdapter mSpinnerCountyAdapter;
    private RvStoreAdapter mRvStoreAdapter;

    public ChooseCityCountyFragment() {

    }

    public static ChooseCityCountyFragment newInstance(String idSku) {
        ChooseCityCountyFragment fragment = new ChooseCityCountyFragment();
        Bundle args = new Bundle();
        args.putString(ARGS_SKU_PRODUCT, idSku);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_choose_city_county;
    }

    @Override
    protected void initView(View view) {
        mSpinnerCity = view.findViewById(R.id.spinner_city);
        mSpinnerCounty = view.findViewById(R.id.spinner_county);
        mRvStore = view.findViewById(R.id.list_store);
        initSpinner();
        setupListStore();
    }

    @Override
    protected void initData() {
        // Without arguments productSku stays null and is passed as is to getListBranchInventory.
        if (getArguments() != null) {
            productSku = getArguments().getString(ARGS_SKU_PRODUCT);
        }
    }

    @Override
    protected void onViewCreatedFinish() {
        mSpinnerCity.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Selection events that arrive while the list is still empty, before provinces
                // have loaded, are ignored.
                if (mCities.size() > 0) {
                    // The last position is the placeholder that getListProvince appends and
                    // selects, so that selection fetches nothing. With 63 provinces the list holds
                    // 64 entries and position 63 is skipped.
                    if (position != mCities.size() - 1) {
                        mContainerActivity.showLoading();
                        provinceId = mCities.get(position).getKey();
                        getListDistrict(String.valueOf(provinceId));
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        mSpinnerCounty.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Loading is shown before the branch because both paths send a request whose
                // callback hides it.
                if (mCounties.size() > 0) {
                    mContainerActivity.showLoading();
                    // Position 0 is the district placeholder; it sends a null district so the
                    // inventory covers the whole province.
                    if (position != 0) {
                        getListBranchInventory(provinceId, mCounties.get(position).getKey());
                    } else {
                        getListBranchInventory(provinceId, null);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Provinces are requested only after both listeners exist, so the selection made when the
        // data arrives reaches a listener.
        getListProvince();
    }

    private void getListProvince() {
        mContainerActivity.showLoading();
        new Repository().getListProvince(new ApiCallBack() {
            @Override
            public void onComplete(ApiResponse response) {
                mContainerActivity.hideLoading();
                if (response.isSuccess()) {
                    GetListProvinceResponse responseData = (GetListProvinceResponse) response.getData();
                    // A missing or empty province list leaves the spinner untouched, and no
                    // placeholder is added.
                    if (responseData != null && responseData.getData() != null && responseData.getData().size() > 0) {
                        for (int i = 0; i < responseData.getData().size(); i++) {
                            mCities.add(new CustomSpinnerModel(responseData.getData().get(i).getLocationID(), responseData.getData().get(i).getLocationName()));
                        }
                        // The placeholder is appended after the real entries and then selected, so
                        // the spinner opens on the prompt and not on the first province.
                        mCities.add(new CustomSpinnerModel(-1, "Chọn tỉnh/thành phố"));
                        mSpinnerCityAdapter.notifyDataSetChanged();
                        mSpinnerCity.setAdapter(mSpinnerCityAdapter);
                        mSpinnerCity.setSelection(mCities.size() - 1);
                    }
                } else {
                    mContainerActivity.showErrorMessage(response.getMessage());
                }
            }
        });
    }

    private void getListBranchInventory(Integer provinceId, Integer countyId) {
        String pID = String.valueOf(provinceId);
        // A null district stays null rather than being turned into text, so the request carries no
        // district.
        String cID = countyId == null ? null : String.valueOf(countyId);
        new Repository().getListBranchInventory(productSku,pID,cID, new ApiCallBack() {
            @Override
            public void onComplete(ApiResponse response) {
                mContainerActivity.hideLoading();
                if (response.isSuccess()) {
                    GetListBranchInventoryResponse responseData = (GetListBranchInventoryResponse) response.getData();
                    // Cleared on every successful response, so an empty result empties the visible
                    // list instead of keeping the previous district's stores.
                    mListStore.clear();
                    if (responseData != null && responseData.getData() != null && responseData.getData().size() > 0) {
                        mListStore.addAll(responseData.getData());
                    }
                    mRvStoreAdapter.notifyDataSetChanged();
                } else {
                    mContainerActivity.showErrorMessage(response.getMessage());
                }
            }
        });
    }


    private void getListDistrict(String idCity) {
        Repository repository = new Repository();
        repository.getListDistrict(idCity, new ApiCallBack() {
            @Override
            public void onComplete(ApiResponse response) {
                mContainerActivity.hideLoading();
                if (response.isSuccess()) {
                    GetListDistrictResponse responseData = (GetListDistrictResponse) response.getData();
                    // Rebuilt from scratch for each province, with the placeholder first so index
                    // 0 always means "no district chosen".
                    mCounties.clear();
                    mCounties.add(new CustomSpinnerModel(-1, "Chọn quận/huyện"));
                    if (responseData != null && responseData.getData() != null && responseData.getData().size() > 0) {
                        for (int i = 0; i < responseData.getData().size(); i++) {
                            mCounties.add(new CustomSpinnerModel(responseData.getData().get(i).getLocationID(), responseData.getData().get(i).getLocationName()));
                        }
                    }
                    mSpinnerCountyAdapter.notifyDataSetChanged();
                    mSpinnerCounty.setAdapter(mSpinnerCountyAdapter);
                    // Index 0 is the placeholder, which the county listener maps to a
                    // province-wide inventory query.
                    mSpinnerCounty.setSelection(0);
                } else {
                    mContainerActivity.showErrorMessage(response.getMessage());
                }
            }
        });


    }

    private void initSpinner() {
        // The adapters wrap the field lists themselves; later loads only mutate those lists and
        // notify.
        mSpinnerCityAdapter = new CitySpinnerAdapter(mContainerActivity, mCities);
        mSpinnerCity.setAdapter(mSpinnerCityAdapter);

        mSpinnerCountyAdapter = new CountySpinnerAdapter(mContainerActivity, mCounties);
        mSpinnerCounty.setAdapter(mSpinnerCountyAdapter);
    }

    private void setupListStore() {
        // The store adapter reads mListStore directly, which getListBranchInventory refills before
        // notifying.
        mRvStoreAdapter = new RvStoreAdapter(mListStore, mContainerActivity, true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContainerActivity);

        mRvStore.setLayoutManager(layoutManager);
        mRvStore.setAdapter(mRvStoreAdapter);
    }

}
