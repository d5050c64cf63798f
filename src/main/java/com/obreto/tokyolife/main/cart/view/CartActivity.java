/*
 * Shows the cart stored in preferences, lets the user delete lines or change quantities, and turns
 * the cart into a checkout request. On each resume, getDataCart reloads mProductCartModels from
 * preferences and writes it back. Each edit through the adapter callbacks saves the list again
 * before the unit count and total are recomputed. Paying needs a stored user id and a checkVerify
 * response; without them the flow detours through sign-in or the phone-number screen, and a
 * RESULT_OK return then goes on to submitCart. submitCart serializes every line to JSON and hands
 * the string to CheckOutActivity.
 */
package com.obreto.tokyolife.main.cart.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bradevex.base.component.BaseActivity;
import com.bradevex.base.component.CommonCallBack;
import com.bradevex.base.services.api.ApiCallBack;
import com.bradevex.base.services.api.ApiResponse;
import com.bradevex.base.util.CommonUtils;
import com.obreto.tokyolife.R;
import com.obreto.tokyolife.core.api.Repository;
import com.obreto.tokyolife.core.api.model.CheckVerifyResponse;
import com.obreto.tokyolife.core.localstorage.JsonParseManager;
import com.obreto.tokyolife.core.localstorage.PreferenceManager;
import com.obreto.tokyolife.core.util.TextUtility;
import com.obreto.tokyolife.main.cart.model.ProductCartModel;
import com.obreto.tokyolife.main.cart.model.ProductCartRequest;
import com.obreto.tokyolife.main.signinsignup.view.SendPhoneNumberActivity;
import com.obreto.tokyolife.main.signinsignup.view.SignInSignUpActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CartActivity extends BaseActivity {
    /**
     * The sign-in and phone-number launches share this code, so onActivityResult handles both
     * returns in the same way.
     */
    private static final int REQUEST_CODE_FROM_CART = 37155;

    @BindView(R.id.list_product_cart)
    RecyclerView mRvListProductCart;
    @BindView(R.id.tv_total_price)
    TextView mTvTotalPrice;
    @BindView(R.id.btn_done)
    Button mBtnDone;
    @BindView(R.id.rl_empty_cart)
    RelativeLayout mRlEmptyCart;
    @BindView(R.id.rl_total_price)
    RelativeLayout mRlTotalPrice;
    @BindView(R.id.btn_buy_continue)
    Button mBtnEmptyCart;

    /**
     * The same list instance is handed to the adapter. It is cleared and refilled in place, never
     * replaced, before each notifyDataSetChanged.
     */
    private ArrayList<ProductCartModel> mProductCartModels = new ArrayList<>();
    private ListProductCartAdapter mListProductCartAdapter;

    public static Intent getStartIntent(Context context){
        Intent intent = new Intent(context, CartActivity.class);

        return intent;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_cart;
    }

    @Override
    public int getToolbarId() {
        return 0;
    }

    @Override
    protected void initToolbar() {
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Views must be bound before setupListProductCart, because that method uses
        // mRvListProductCart.
        ButterKnife.bind(this);

        setupListProductCart();

    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void onCreateFinish(Bundle savedInstanceState) {

    }

    @Override
    public void onBackPressed() {
        finishActivityWithAnimation(R.anim.left_to_right, R.anim.right_to_left);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Refreshes the list and totals from preferences every time the screen comes back to the
        // foreground, not only on creation.
        getDataCart();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Payment continues only if the detour returned RESULT_OK and a user id is now stored;
        // otherwise the user stays on the cart.
        if (requestCode == REQUEST_CODE_FROM_CART && resultCode == RESULT_OK) {
            if (!CommonUtils.isNullOrEmpty(PreferenceManager.getInstances().getUserId())) {
                submitCart();
            }
        }
    }

    @OnClick(R.id.tool_bar_back)
    protected void onClickBack() {
        onBackPressed();
    }

    @OnClick(R.id.btn_done)
    protected void onBtnDone(){
        // A non-empty stored user id counts as signed in here.
        if (!CommonUtils.isNullOrEmpty(PreferenceManager.getInstances().getUserId())) {

            showLoading();
            Repository repository = new Repository();
            // checkVerify decides whether the account still needs the phone-number step. A failed
            // response only hides the loading indicator and shows no message.
            repository.checkVerify(PreferenceManager.getInstances().getUserId(), new ApiCallBack() {
                @Override
                public void onComplete(ApiResponse apiResponse) {
                    hideLoading();
                    if (apiResponse.isSuccess()) {
                        CheckVerifyResponse checkVerifyResponse = (CheckVerifyResponse) apiResponse.getData();
                        if (checkVerifyResponse != null && checkVerifyResponse.getData() != null) {
                            if (!checkVerifyResponse.getData().getLogin()) {
                                //User chưa cập nhật số điện thoại
                                Intent sendPhoneNumberIntent = SendPhoneNumberActivity.getStartIntent(CartActivity.this, false, checkVerifyResponse.getData().getId().toString(), PreferenceManager.getInstances().getFullName(), checkVerifyResponse.getData().getPhone(),false);
                                // The result comes back through onActivityResult, which calls
                                // submitCart on RESULT_OK.
                                startActivityForResult(sendPhoneNumberIntent, REQUEST_CODE_FROM_CART);
                            } else {
                                // User đã cập nhật số điện thoại
                                submitCart();
                            }
                        } else {
                            showErrorMessage("Error check verify!!!");
                        }
                    }
                }
            });

        } else {
            showDialogConfirm(null, getResources().getString(R.string.dialog_sign_in_news), getResources().getString(R.string.dialog_btn_confirm),getResources().getString(R.string.dialog_btn_deny), new CommonCallBack() {
                @Override
                public void onAction(Object obj) {
                    // Opens sign-in in SIGN_IN mode; its result arrives under
                    // REQUEST_CODE_FROM_CART like the phone-number flow.
                    Intent intent = SignInSignUpActivity.getStartIntent(CartActivity.this, "SIGN_IN", false);
                    startActivityForResult(intent, REQUEST_CODE_FROM_CART);
                }
            });
        }
    }

    @OnClick(R.id.btn_buy_continue)
    protected void onBtnBuyContinue(){
        finishActivityWithAnimation(R.anim.left_to_right, R.anim.right_to_left);
    }

    private void setupListProductCart() {
        mListProductCartAdapter = new ListProductCartAdapter(this, mProductCartModels);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRvListProductCart.setLayoutManager(layoutManager);
        mRvListProductCart.setAdapter(mListProductCartAdapter);

        mListProductCartAdapter.setIListProductCartAdapter(new ListProductCartAdapter.IListProductCartAdapter() {
            @Override
            public void onDelete(ProductCartModel productCartModel) {
                showDialogConfirm(null, getResources().getString(R.string.cart_confirm_delete),
                        getResources().getString(R.string.dialog_btn_accept),
                        getResources().getString(R.string.dialog_btn_deny),
                        new CommonCallBack() {
                            @Override
                            public void onAction(Object obj) {
                                // Removes only the first line whose id matches, so when two lines
                                // share an id, each deletion removes one of them.
                                for (int i = 0; i < mProductCartModels.size(); i++) {
                                    if (productCartModel.getId().equals(mProductCartModels.get(i).getId())) {
                                        mProductCartModels.remove(mProductCartModels.get(i));
                                        break;
                                    }
                                }
                                // This label counts lines, not units. getDataCart below replaces
                                // it with the unit count if the cart is still non-empty; an empty
                                // cart hides the button instead.
                                mBtnDone.setText("THANH TOÁN(" + mProductCartModels.size() + ")");
                                mListProductCartAdapter.notifyDataSetChanged();
                                // The list must be saved before getDataCart, which reloads from
                                // preferences and would otherwise bring the deleted line back.
                                PreferenceManager.getInstances().setListProductCart(mProductCartModels);

                                getDataCart();
                            }
                        });
            }

            @Override
            public void onChangeQuantity() {
                //Save to local
                PreferenceManager.getInstances().setListProductCart(mProductCartModels);

                calculateQuantity();
                calculateTotalPrice();
            }
        });

    }

    /**
     * Clears before refilling so lines are not doubled across resumes. A null or empty stored list
     * leaves the cart empty and shows the empty view. The current list, possibly empty, is then
     * written back to preferences.
     */
    private void getDataCart() {
        mProductCartModels.clear();
        if (PreferenceManager.getInstances().getListProductCart() != null && PreferenceManager.getInstances().getListProductCart().size() != 0) {
            ArrayList<ProductCartModel> listProductCart = PreferenceManager.getInstances().getListProductCart();
            mProductCartModels.addAll(listProductCart);
        }
        showEmptyView();

        mListProductCartAdapter.notifyDataSetChanged();
        //Save to local
        PreferenceManager.getInstances().setListProductCart(mProductCartModels);
    }

    private void showEmptyView() {
        // An empty cart hides the pay button and the total and shows the empty-cart panel.
        // Otherwise the count and total are recomputed before those views are shown.
        if (mProductCartModels.size() == 0) {
            mBtnDone.setVisibility(View.GONE);
            mRlEmptyCart.setVisibility(View.VISIBLE);
            mRlTotalPrice.setVisibility(View.GONE);
        } else {
            calculateQuantity();
            calculateTotalPrice();

            mBtnDone.setVisibility(View.VISIBLE);
            mRlEmptyCart.setVisibility(View.GONE);
            mRlTotalPrice.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Each line adds its unit price times its quantity. tierPrices is used when it is non-empty,
     * price otherwise, and a line with both empty adds nothing. For example, if the strings
     * convert to 120000 with quantity 2 and 50000 with quantity 1, the total is 290000, formatted
     * with the "đ" suffix.
     */
    private void calculateTotalPrice() {
        double amount = 0;
        for (int index = 0; index < mProductCartModels.size(); index++) {
            if (!CommonUtils.isNullOrEmpty(mProductCartModels.get(index).getTierPrices())) {
                amount = amount + (CommonUtils.convertStringToDouble(mProductCartModels.get(index).getTierPrices()) * (Double.valueOf(mProductCartModels.get(index).getQuantity())));
            } else if (!CommonUtils.isNullOrEmpty(mProductCartModels.get(index).getPrice())) {
                amount = amount + (CommonUtils.convertStringToDouble(mProductCartModels.get(index).getPrice()) * (Double.valueOf(mProductCartModels.get(index).getQuantity())));
            }
        }
        mTvTotalPrice.setText(TextUtility.formatCurrency(amount, "đ"));
    }


    /**
     * Sums the quantities of all lines; quantities 2 and 3 make the button read THANH TOÁN(5).
     * When the sum is 0, the label keeps its previous text.
     */
    private void calculateQuantity() {
        int quantity = 0;
        for (int index = 0; index < mProductCartModels.size(); index++) {
            quantity = quantity + mProductCartModels.get(index).getQuantity();
        }

        if (quantity != 0) {
            mBtnDone.setText("THANH TOÁN(" + quantity + ")");
        }
    }

    /**
     * Builds the checkout request from the stored customer details and the current lines, and
     * opens checkout only if serialization yields a non-empty string.
     */
    private void submitCart() {
        ProductCartRequest productCartRequest = new ProductCartRequest();
        productCartRequest.setResult("1");

        // Each customer field is set only when its stored value is non-empty.
        ProductCartRequest.DBCustomer dbCustomer = new ProductCartRequest.DBCustomer();
        if (!CommonUtils.isNullOrEmpty(PreferenceManager.getInstances().getPhone()))
            dbCustomer.setPhoneNumber(PreferenceManager.getInstances().getPhone());

        if (!CommonUtils.isNullOrEmpty(PreferenceManager.getInstances().getEmail())) {
            dbCustomer.setEmail(PreferenceManager.getInstances().getEmail());
        }

        if (!CommonUtils.isNullOrEmpty(PreferenceManager.getInstances().getUserBranchId())) {
            dbCustomer.setStorePickup(PreferenceManager.getInstances().getUserBranchId());
        }

        if (!CommonUtils.isNullOrEmpty(PreferenceManager.getInstances().getFullName())) {
            dbCustomer.setEmail(PreferenceManager.getInstances().getEmail());
            // Splits at the first space only. For "alpha beta gamma", first name is "alpha" and
            // last name is "beta gamma". A single word such as "alpha" fills both first and last
            // name.
            if (PreferenceManager.getInstances().getFullName().contains(" ")) {
                int index = PreferenceManager.getInstances().getFullName().indexOf(' ');
                String firstName = PreferenceManager.getInstances().getFullName().substring(0, index);
                String lastName = PreferenceManager.getInstances().getFullName().substring(index + 1);
                dbCustomer.setFirstName(firstName);
                dbCustomer.setLastName(lastName);
            } else {
                dbCustomer.setFirstName(PreferenceManager.getInstances().getFullName());
                dbCustomer.setLastName(PreferenceManager.getInstances().getFullName());
            }
        }

        productCartRequest.setDbCustomer(dbCustomer);

        List<ProductCartRequest.DataResult> dataResults = new ArrayList<>();

        for (int index = 0; index < mProductCartModels.size(); index++) {
            // Each option goes into its own single-entry map, and a line missing an option adds no
            // map for it.
            List<Map<String, String>> mapDetail = new ArrayList<>();
            if (!CommonUtils.isNullOrEmpty(mProductCartModels.get(index).getOptionIdColor())) {
                Map<String, String> rootKeyColor = new HashMap<>();
                // The color option id is sent under key "93" and the size option id under key
                // "138".
                rootKeyColor.put("93", mProductCartModels.get(index).getOptionIdColor());
                mapDetail.add(rootKeyColor);
            }
            if (!CommonUtils.isNullOrEmpty(mProductCartModels.get(index).getOptionIdSize())) {
                Map<String, String> rootKeySize = new HashMap<>();
                rootKeySize.put("138", mProductCartModels.get(index).getOptionIdSize());
                mapDetail.add(rootKeySize);
            }

            List<Map<String, String>> dataProductCart = new ArrayList<>();
            Map<String, String> idProductMap = new HashMap<>();

            // A variant line sends its parent configId as product_id; a line without a variant
            // sends its own id.
            if (mProductCartModels.get(index).getConfigId() != null) {
                idProductMap.put("product_id", mProductCartModels.get(index).getConfigId());
            } else {
                idProductMap.put("product_id", mProductCartModels.get(index).getId());
            }
            dataProductCart.add(idProductMap);

            Map<String, String> quantity = new HashMap<>();
            // The quantity is sent as a string, so 2 becomes "2".
            quantity.put("qty", mProductCartModels.get(index).getQuantity().toString());
            dataProductCart.add(quantity);

            dataResults.add(new ProductCartRequest.DataResult(mapDetail, dataProductCart));
        }

        productCartRequest.setDataResult(dataResults);

        String productRequest = JsonParseManager.getProductCartRequest(productCartRequest);
        // An empty serialization result stops checkout and shows an error instead.
        if (!CommonUtils.isNullOrEmpty(productRequest)) {
            Log.e("fff",productRequest);
            Intent checkOutIntent = CheckOutActivity.getStartIntent(CartActivity.this, productRequest);
            startActivityWithAnimation(checkOutIntent, R.anim.enter_from_right, R.anim.exit_to_right);
        } else {
            showErrorMessage("String ProductData Error !");
        }
    }
}
