/*
 * Shows one order's details. The order id arrives as an intent extra built by getStartIntent, and
 * initData copies it into orderId. onCreateFinish then fetches the order through Repository and
 * passes the result to setupDataDetailOrderView. Product rows come from RvProductOrderAdapter,
 * which is created once over mOrderProductList and refreshed by refilling that same list in place.
 * The screen fills three independent parts: order info, payment method and shipping address. Each
 * part is skipped when its section of the response is null.
 */
package com.obreto.tokyolife.main.order.detailorder.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bradevex.base.android.BaseTextView;
import com.bradevex.base.component.BaseActivity;
import com.bradevex.base.services.api.ApiCallBack;
import com.bradevex.base.services.api.ApiResponse;
import com.bradevex.base.util.CommonUtils;
import com.bradevex.base.util.DateUtil;
import com.obreto.tokyolife.R;
import com.obreto.tokyolife.core.api.Repository;
import com.obreto.tokyolife.core.api.model.GetDetailOrderResponse;
import com.obreto.tokyolife.core.util.TextUtility;

import java.util.ArrayList;

public class DetailOrderActivity extends BaseActivity {

    /**
     * Placeholder shown until the first response arrives; onComplete hides it whether or not the
     * response carries an order.
     */
    @BindView(R.id.view_start)
    View viewStart;
    /**
     * Nested scrolling is turned off in setupRecyclerViewListOrderProduct, so this list does not
     * take part in nested scrolling with an enclosing scroll container.
     */
    @BindView(R.id.rv_order_product)
    RecyclerView mRvListOrderProduct;
    @BindView(R.id.tv_order_id)
    BaseTextView tvOrderId;
    @BindView(R.id.iv_status)
    AppCompatImageView ivStatus;
    @BindView(R.id.tv_order_status)
    BaseTextView tvOrderStatus;
    @BindView(R.id.tv_order_date)
    BaseTextView tvOrderDate;
    @BindView(R.id.tv_shipping_expected_date)
    BaseTextView tvShippingExpectedDate;
    /**
     * Shown only for the ghn_ghn shipping method; any other non-empty method hides it and shows
     * llStoreInfo instead.
     */
    @BindView(R.id.ll_shipping_date)
    LinearLayout llShippingDate;
    @BindView(R.id.tv_title_order_id)
    BaseTextView tvTitleOrderId;
    @BindView(R.id.tv_total_product)
    BaseTextView tvTotalProduct;
    @BindView(R.id.tv_total_product_price)
    BaseTextView tvTotalProductPrice;
    @BindView(R.id.tv_shipping_price)
    BaseTextView tvShippingPrice;
    @BindView(R.id.tv_total_price)
    BaseTextView tvTotalPrice;
    @BindView(R.id.tv_user_name)
    BaseTextView tvUserName;
    @BindView(R.id.tv_user_address)
    BaseTextView tvUserAddress;
    @BindView(R.id.tv_user_phone)
    BaseTextView tvUserPhone;
    @BindView(R.id.tv_method_transfer)
    BaseTextView tvMethodTransfer;
    @BindView(R.id.ll_store_info)
    LinearLayout llStoreInfo;
    @BindView(R.id.tv_store_name)
    BaseTextView tvStoreName;
    @BindView(R.id.tv_store_address)
    BaseTextView tvStoreAddress;
    @BindView(R.id.tv_store_tel)
    BaseTextView tvStoreTel;
    @BindView(R.id.tv_pickup_time)
    BaseTextView tvPickupTime;
    @BindView(R.id.tv_method_pay)
    BaseTextView tvMethodPay;
    /**
     * Discount row, visible only when the discount amount parses to a non-zero number.
     */
    @BindView(R.id.rl_discount)
    RelativeLayout rlDiscount;
    @BindView(R.id.tv_title_discount_price)
    BaseTextView tvTitleDiscountPrice;
    @BindView(R.id.tv_discount_price)
    BaseTextView tvDiscountPrice;

    /**
     * Extra key shared by getStartIntent and initData; both must use the same key for the id to
     * reach the request.
     */
    private static final String KEY_ORDER_ID = "KEY_ORDER_ID";
    private RvProductOrderAdapter mRvProductOrderAdapter;
    /**
     * Stays null when the activity starts without extras or without this key, and is then passed
     * to getDetailOrder as null.
     */
    private String orderId;

    /**
     * Builds the intent callers use to open this screen, putting the order id into a Bundle under
     * KEY_ORDER_ID.
     */
    public static Intent getStartIntent(Context context, String orderId) {
        Intent intent = new Intent(context, DetailOrderActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(KEY_ORDER_ID, orderId);
        intent.putExtras(bundle);
        return intent;
    }

    /**
     * Owned by this activity and handed by reference to the adapter. It is refilled with clear and
     * addAll rather than replaced, because the adapter keeps reading the list object it was given.
     */
    private ArrayList<GetDetailOrderResponse.OrderProduct> mOrderProductList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_detail_order;
    }

    @Override
    public int getToolbarId() {
        // Zero reports no toolbar id; back navigation goes through the tool_bar_back click
        // instead.
        return 0;
    }

    @Override
    protected void initToolbar() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Binding must come before setupRecyclerViewListOrderProduct, which reads
        // mRvListOrderProduct.
        ButterKnife.bind(this);


        setupRecyclerViewListOrderProduct();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // getExtras returns null when the intent carries no extras, and orderId then stays null.
        final Bundle extras = getIntent().getExtras();
        if (extras != null) {
            orderId = extras.getString(KEY_ORDER_ID);
        }
    }

    @Override
    protected void onCreateFinish(Bundle savedInstanceState) {
        // The loading indicator is cleared only inside onComplete.
        showLoading();
        new Repository().getDetailOrder(orderId, new ApiCallBack() {
            @Override
            public void onComplete(ApiResponse response) {
                hideLoading();
                viewStart.setVisibility(View.GONE);
                // If data or its detail order is null, the views keep their layout defaults, with
                // the placeholder already hidden.
                GetDetailOrderResponse data = (GetDetailOrderResponse) response.getData();
                if (data != null && data.getDetailOrder() != null) {
                    setupDataDetailOrderView(data.getDetailOrder());
                }
            }
        });
    }

    @OnClick(R.id.tool_bar_back)
    protected void onClickBack() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Back from the toolbar or from the system button both finish with this animation pair.
        finishActivityWithAnimation(R.anim.left_to_right, R.anim.right_to_left);
    }

    /**
     * The adapter starts over the still-empty list and shows rows only after onComplete fills it
     * and notifies.
     */
    private void setupRecyclerViewListOrderProduct() {
        mRvProductOrderAdapter = new RvProductOrderAdapter(this, mOrderProductList);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvListOrderProduct.setLayoutManager(mLayoutManager);
        mRvListOrderProduct.setNestedScrollingEnabled(false);
        mRvListOrderProduct.setAdapter(mRvProductOrderAdapter);
    }

    /**
     * Each value is written only when present. A missing value leaves that view as the layout set
     * it, except the store and pickup views, which are hidden instead.
     */
    private void setupDataDetailOrderView(GetDetailOrderResponse.DetailOrder detailOrder) {

        if (detailOrder.getOrderInfo() != null) {
            GetDetailOrderResponse.OrderInfo orderInfo = detailOrder.getOrderInfo();
            if (!CommonUtils.isNullOrEmpty(orderInfo.getIncrementId())) {
                // The same text goes to both the title and the body field.
                tvTitleOrderId.setText("Đơn hàng #" + orderInfo.getIncrementId());
                tvOrderId.setText("Đơn hàng #" + orderInfo.getIncrementId());
            }
            if (!CommonUtils.isNullOrEmpty(orderInfo.getStatus())) {
                // Only two status codes get their own label; any other non-empty status falls to
                // the third label.
                if ("payment_success".equals(orderInfo.getStatus())) {
                    tvOrderStatus.setText("Thanh toán thành công");
                } else if ("complete".equals(orderInfo.getStatus())) {
                    tvOrderStatus.setText("Đã nhận hàng");
                } else {
                    tvOrderStatus.setText("Đang chờ giao hàng");
                }
            }
            if (!CommonUtils.isNullOrEmpty(orderInfo.getCreatedAt())) {
                // Created time is parsed with the pattern yyyy-MM-dd HH:mm:ss and shown as
                // day/month/year.
                tvOrderDate.setText(DateUtil.convertDateStringToAnotherFormat(orderInfo.getCreatedAt(), "yyyy-MM-dd HH:mm:ss", "dd/MM/yyyy"));
            }
            // A missing or empty product list leaves the count text and the list contents
            // unchanged.
            if (orderInfo.getListOrderProduct() != null && orderInfo.getListOrderProduct().size() > 0) {
                tvTotalProduct.setText("Tổng (" + orderInfo.getListOrderProduct().size() + " sản phẩm)");
                mOrderProductList.clear();
                mOrderProductList.addAll(orderInfo.getListOrderProduct());
                mRvProductOrderAdapter.notifyDataSetChanged();
            }
            if (!CommonUtils.isNullOrEmpty(orderInfo.getBaseSubtotal())) {
                tvTotalProductPrice.setText(TextUtility.formatPrice(orderInfo.getBaseSubtotal(), "đ"));
            }
            if (!CommonUtils.isNullOrEmpty(orderInfo.getBaseShippingAmount())) {
                tvShippingPrice.setText(TextUtility.formatPrice(orderInfo.getBaseShippingAmount(), "đ"));
            }

            if (!CommonUtils.isNullOrEmpty(orderInfo.getBaseDiscountAmount())) {
                rlDiscount.setVisibility(View.VISIBLE);
                // Starts at zero, so an unparsable amount counts as no discount. Amounts "0" and
                // "0.0" hide the row just like a missing value, while any other number shows it
                // with a leading minus sign.
                double discountAmount = 0;
                try {
                    discountAmount = Double.valueOf(orderInfo.getBaseDiscountAmount());
                } catch (Exception e) {

                }
                if (discountAmount != 0) {
                    tvDiscountPrice.setText("-" + TextUtility.formatPrice(orderInfo.getBaseDiscountAmount(), "đ"));
                    if (!CommonUtils.isNullOrEmpty(orderInfo.getDiscountDescription())) {
                        tvTitleDiscountPrice.setText("Chiết khấu (" + orderInfo.getDiscountDescription() + ")");
                    } else {
                        tvTitleDiscountPrice.setText("Chiết khấu");
                    }
                } else {
                    rlDiscount.setVisibility(View.GONE);
                }
            } else {
                rlDiscount.setVisibility(View.GONE);
            }

            if (!CommonUtils.isNullOrEmpty(orderInfo.getBaseGrandTotal())) {
                tvTotalPrice.setText("Tổng cộng " + TextUtility.formatPrice(orderInfo.getBaseGrandTotal(), "đ"));
            }

            // A missing method leaves both llShippingDate and llStoreInfo at their layout
            // visibility.
            if (!CommonUtils.isNullOrEmpty(orderInfo.getShippingMethod())) {
                if ("ghn_ghn".equals(orderInfo.getShippingMethod())) {
                    tvMethodTransfer.setText("Giao hàng nhanh");
                    llShippingDate.setVisibility(View.VISIBLE);
                    llStoreInfo.setVisibility(View.GONE);
                } else {
                    tvMethodTransfer.setText("Nhận tại cửa hàng");
                    llShippingDate.setVisibility(View.GONE);
                    llStoreInfo.setVisibility(View.VISIBLE);
                }
            }

            if (!CommonUtils.isNullOrEmpty(orderInfo.getDeliveryDate())) {
                // Delivery dates use a different input pattern from createdAt, with a literal T
                // between date and time.
                tvShippingExpectedDate.setText(DateUtil.convertDateStringToAnotherFormat(orderInfo.getDeliveryDate(), "yyyy-MM-dd'T'HH:mm:ss", "dd/MM/yyyy"));
            }

            if (!CommonUtils.isNullOrEmpty(orderInfo.getTklStoreName())) {
                tvStoreName.setText(orderInfo.getTklStoreName());
            } else {
                tvStoreName.setVisibility(View.GONE);
            }

            if (!CommonUtils.isNullOrEmpty(orderInfo.getStoreAddress())) {
                tvStoreAddress.setText("Địa chỉ: " + orderInfo.getStoreAddress());
            } else {
                tvStoreAddress.setVisibility(View.GONE);
            }

            if (!CommonUtils.isNullOrEmpty(orderInfo.getStoreTel())) {
                tvStoreTel.setText("SĐT: " + orderInfo.getStoreTel());
            } else {
                tvStoreTel.setVisibility(View.GONE);
            }

            // Time comes before the date. When both are empty the string stays empty and the view
            // is hidden.
            String pickupTime = "";
            if (!CommonUtils.isNullOrEmpty(orderInfo.getTklPickupTime())) {
                pickupTime += orderInfo.getTklPickupTime() + " ";
            }

            if (!CommonUtils.isNullOrEmpty(orderInfo.getTklPickupDate())) {
                pickupTime += orderInfo.getTklPickupDate();
            }

            if (!CommonUtils.isNullOrEmpty(pickupTime)) {
                tvPickupTime.setText("Thời gian: " + pickupTime);
            } else {
                tvPickupTime.setVisibility(View.GONE);
            }

        }

        // Each link of the chain is null-checked before the method title is read; otherwise
        // tvMethodPay keeps its layout text.
        if (detailOrder.getPaymentInfo() != null && detailOrder.getPaymentInfo().getAdditionalInformation() != null && !CommonUtils.isNullOrEmpty(detailOrder.getPaymentInfo().getAdditionalInformation().getMethodTitle())) {
            tvMethodPay.setText(detailOrder.getPaymentInfo().getAdditionalInformation().getMethodTitle());
        }

        if (detailOrder.getShippingAddress() != null) {
            GetDetailOrderResponse.ShippingAddress shippingAddress = detailOrder.getShippingAddress();
            // Once a shipping address exists, name and address are both set, possibly to an empty
            // string.
            String fullName = "";
            String fullAddress = "";

            if (!CommonUtils.isNullOrEmpty(shippingAddress.getFirstName())) {
                fullName += shippingAddress.getFirstName() + " ";
            }

            if (!CommonUtils.isNullOrEmpty(shippingAddress.getLastName())) {
                fullName += shippingAddress.getLastName();
            }

            tvUserName.setText(fullName);

            // Address parts are joined in the order street, city, region with comma separators,
            // skipping empty parts.
            if (!CommonUtils.isNullOrEmpty(shippingAddress.getStreet())) {
                fullAddress += shippingAddress.getStreet() + ", ";
            }

            if (!CommonUtils.isNullOrEmpty(shippingAddress.getCity())) {
                fullAddress += shippingAddress.getCity() + ", ";
            }

            if (!CommonUtils.isNullOrEmpty(shippingAddress.getRegion())) {
                fullAddress += shippingAddress.getRegion();
            }

            tvUserAddress.setText(fullAddress);

            if (!CommonUtils.isNullOrEmpty(shippingAddress.getTelephone())) {
                tvUserPhone.setText(shippingAddress.getTelephone());
            }
        }
    }
}
