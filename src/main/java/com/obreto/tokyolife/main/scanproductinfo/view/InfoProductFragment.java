/*
 * Loads the info sections of one product, identified by the code passed to newInstance, and lists
 * them; tapping a section opens its full content in DetailInfoProductActivity. onViewCreatedFinish
 * needs two things set up first: productCode, read in initData, and the adapter, built in
 * initView. Its response callback fills in the product name and code, then clears and refills the
 * shared infoProductModels list and refreshes the adapter. Loading and error display go through
 * mContainerActivity.
 */
package com.obreto.tokyolife.main.scanproductinfo.view;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bradevex.base.component.BaseFragment;
import com.bradevex.base.services.api.ApiCallBack;
import com.bradevex.base.services.api.ApiResponse;
import com.obreto.tokyolife.R;
import com.obreto.tokyolife.core.api.Repository;
import com.obreto.tokyolife.core.api.model.GetItemInfoMasterResponse;
import com.obreto.tokyolife.core.localstorage.PreferenceManager;
import com.obreto.tokyolife.core.util.TextUtility;
import com.obreto.tokyolife.main.scanproductinfo.model.InfoProductModel;

import java.util.ArrayList;

public class InfoProductFragment extends BaseFragment {
    private static final String ARGS_PRODUCT_CODE = "ARGS_PRODUCT_CODE";

    private String productCode;
    public static String INFO_PRODUCT_FRAGMENT_TAG = "INFO_PRODUCT_FRAGMENT_TAG";

    private RecyclerView mRvInfoProduct;
    private RvInfoProductAdapter mRvInfoProductAdapter;
    private TextView tvProductName, tvProductCode;
    /**
     * The adapter holds this same list object, so it is cleared and refilled in place rather than
     * replaced.
     */
    private ArrayList<InfoProductModel> infoProductModels = new ArrayList<InfoProductModel>();
    public static InfoProductFragment newInstance(String productCode) {
        InfoProductFragment infoProductFragment = new InfoProductFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ARGS_PRODUCT_CODE, productCode);
        infoProductFragment.setArguments(bundle);
        return infoProductFragment;
    }

    @Override protected int getLayoutResourceId() {
        return R.layout.fragment_info_product;
    }

    @Override protected void initView(View v) {
        mRvInfoProduct = v.findViewById(R.id.rv_info_product);
        tvProductName = v.findViewById(R.id.tv_product_name);
        tvProductCode = v.findViewById(R.id.tv_product_code);
        setupListInfoProduct();
    }

    @Override protected void initData() {
        Bundle bundle = this.getArguments();
        if (bundle != null){
            productCode = bundle.getString(ARGS_PRODUCT_CODE);
        }
    }

    @Override protected void onViewCreatedFinish() {
        // With no product code, no request is made and the list stays empty.
        if (productCode != null) {
            mContainerActivity.showLoading();
            Repository repository = new Repository();
            // The request sends the stored phone, the product code, and, as its third argument, an
            // MD5 hash of the phone followed by a fixed suffix.
            repository.getItemInfoMaster(PreferenceManager.getInstances().getPhone(), productCode, TextUtility.getMd5(PreferenceManager.getInstances().getPhone()+"YOUR_SIGNATURE_SALT"), new ApiCallBack() {
                @Override public void onComplete(ApiResponse response) {
                    mContainerActivity.hideLoading();
                    if (response.isSuccess()) {
                        GetItemInfoMasterResponse itemInfoMasterResponse = (GetItemInfoMasterResponse) response.getData();
                        // The data is used only if there is a non-empty item list. A null payload,
                        // a null info object or an empty list shows a fixed error message instead.
                        if (itemInfoMasterResponse != null && itemInfoMasterResponse.getGetItemInfoMaster() != null && itemInfoMasterResponse.getGetItemInfoMaster().getDataItemInfoMasterList().size() > 0) {
                            tvProductName.setText(itemInfoMasterResponse.getGetItemInfoMaster().getTitleInfo());
                            tvProductCode.setText(productCode);
                            // Clearing first stops a repeated load from duplicating rows.
                            infoProductModels.clear();
                            ArrayList<GetItemInfoMasterResponse.DataItemInfoMaster> dataItemInfoMasters = new ArrayList<>();
                            dataItemInfoMasters.addAll(itemInfoMasterResponse.getGetItemInfoMaster().getDataItemInfoMasterList());
                            for (int i =0; i< dataItemInfoMasters.size(); i++) {
                                GetItemInfoMasterResponse.DataItemInfoMaster dataItemInfoMaster = dataItemInfoMasters.get(i);
                                // The loop index is passed as the model's first argument, so rows
                                // are numbered 0, 1, 2 and so on in response order. The last
                                // argument always starts as false.
                                infoProductModels.add(new InfoProductModel(i, dataItemInfoMaster.getTitle(), dataItemInfoMaster.getContentItem(), false));
                            }
                            mRvInfoProductAdapter.notifyDataSetChanged();
                        } else {
                            mContainerActivity.showErrorMessage("Có lỗi trong quá trình xử lý dữ liệu !");
                        }
                    } else {
                        mContainerActivity.showErrorMessage(response.getMessage());
                    }
                }
            });
        }
    }

    private void setupListInfoProduct() {
        LinearLayoutManager linearLayoutManager= new LinearLayoutManager(mContainerActivity);
        mRvInfoProduct.setLayoutManager(linearLayoutManager);
        // With nested scrolling off, the list does not scroll on its own and moves with its
        // scrolling parent.
        mRvInfoProduct.setNestedScrollingEnabled(false);
        mRvInfoProductAdapter= new RvInfoProductAdapter(mContainerActivity, infoProductModels);
        mRvInfoProduct.setAdapter(mRvInfoProductAdapter);
        mRvInfoProductAdapter.setIRvInfoProductAdapterListener(new RvInfoProductAdapter.IRvInfoProductAdapterListener() {
            @Override
            public void onClickItem(InfoProductModel infoProductModel) {
                // Passes the section's title and HTML content as extras to the detail screen.
                startActivity(DetailInfoProductActivity.getStartIntent(mContainerActivity, infoProductModel.getTitle(), infoProductModel.getContent()));
            }
        });
    }
}
