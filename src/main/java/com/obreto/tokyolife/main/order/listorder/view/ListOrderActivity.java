/*
 * Shows the orders for the phone number stored in PreferenceManager as a vertical list, and opens
 * an order's detail screen when a row is tapped. initView binds the views and attaches an
 * RvOrderAdapter over the shared mOrderModels list. onCreateFinish then fetches the orders, and
 * setupData appends them to that same list and asks the adapter to redraw. If the response, its
 * data or its order list is missing or empty, the list is hidden and the empty-state text is shown
 * instead.
 */
package com.obreto.tokyolife.main.order.listorder.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bradevex.base.component.BaseActivity;
import com.bradevex.base.services.api.ApiCallBack;
import com.bradevex.base.services.api.ApiResponse;
import com.obreto.tokyolife.R;
import com.obreto.tokyolife.core.api.Repository;
import com.obreto.tokyolife.core.api.model.GetListOrderResponse;
import com.obreto.tokyolife.core.localstorage.PreferenceManager;
import com.obreto.tokyolife.main.order.detailorder.view.DetailOrderActivity;
import com.obreto.tokyolife.main.order.listorder.model.OrderModel;

import java.util.ArrayList;

public class ListOrderActivity extends BaseActivity {

    @BindView(R.id.rv_order)
    RecyclerView mRvListOrder;
    @BindView(R.id.tv_order_null)
    TextView mTvOrderNull;
    private RvOrderAdapter mRvOrderAdapter;
    /**
     * The adapter holds this same list instance, so rows appear only after entries are added here
     * and the adapter is notified. Nothing in this class ever clears it.
     */
    private ArrayList<OrderModel> mOrderModels = new ArrayList<>();

    public static Intent getStartIntent(Context context) {
        return new Intent(context, ListOrderActivity.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_list_order;
    }

    @Override
    public int getToolbarId() {
        return 0;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Binding must come before setupRecyclerViewListOrder, because that method uses
        // mRvListOrder. Without it the field would still be null.
        ButterKnife.bind(this);
        setupRecyclerViewListOrder();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void onCreateFinish(Bundle savedInstanceState) {
        // The loader stays up until the callback arrives, and onComplete hides it on both the data
        // branch and the empty branch.
        showLoading();
        String phone = PreferenceManager.getInstances().getPhone();
        new Repository().getListOrder(phone, new ApiCallBack() {
            @Override
            public void onComplete(ApiResponse apiResponse) {
                hideLoading();
                // The cast expects the repository to put a GetListOrderResponse in the response
                // data. A null value goes to the empty-state branch.
                GetListOrderResponse getListOrderResponse =
                        (GetListOrderResponse) apiResponse.getData();
                if (getListOrderResponse != null) {
                    setupData(getListOrderResponse);
                } else {
                    mTvOrderNull.setVisibility(View.VISIBLE);
                    mRvListOrder.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    protected void initToolbar() {

    }

    @Override
    public void onBackPressed() {
        finishActivityWithAnimation(R.anim.left_to_right, R.anim.right_to_left);
    }


    @OnClick(R.id.tool_bar_back)
    protected void onClickBack() {
        onBackPressed();
    }

    /**
     * The adapter gets the mOrderModels reference, not a copy, so later appends in setupData
     * become visible after a single notifyDataSetChanged.
     */
    private void setupRecyclerViewListOrder() {
        mRvOrderAdapter = new RvOrderAdapter(this, mOrderModels);

        LinearLayoutManager layoutManager =
                new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvListOrder.setLayoutManager(layoutManager);
        mRvListOrder.setAdapter(mRvOrderAdapter);
        mRvOrderAdapter.setIRvOrderAdapterListener(new RvOrderAdapter.IRvOrderAdapterListener() {
            @Override
            public void onItemClick(OrderModel order) {
                // The detail screen is opened by the order's entity id, not by its position in the
                // list.
                startActivityWithAnimation(
                        DetailOrderActivity.getStartIntent(ListOrderActivity.this,
                                order.getEntityId()),
                        R.anim.enter_from_right, R.anim.exit_to_right
                );
            }
        });
    }

    private void setupData(GetListOrderResponse getListOrderResponse) {
        // This check covers a null data object and an empty order list, and both lead to the empty
        // state. When data is present, getOrders() itself is expected to be non-null.
        if (getListOrderResponse.getData() != null
                && getListOrderResponse.getData().getOrders().size() > 0) {
            for (int i = 0; i < getListOrderResponse.getData().getOrders().size(); i++) {
                Log.e("iii", getListOrderResponse.getData().getOrders().get(i).toString());
                mOrderModels
                        .add(new OrderModel(getListOrderResponse.getData().getOrders().get(i)));
            }
            // The adapter is refreshed once, after every order has been appended, not once per
            // row.
            mRvOrderAdapter.notifyDataSetChanged();
        } else {
            mTvOrderNull.setVisibility(View.VISIBLE);
            mRvListOrder.setVisibility(View.GONE);
        }
    }
}
