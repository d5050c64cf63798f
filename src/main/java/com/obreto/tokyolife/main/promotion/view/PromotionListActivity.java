/*
 * Shows a vertical list of promotions loaded from the repository and opens a detail screen when
 * one is tapped. BaseActivity drives the setup. initView binds the views and connects the adapter
 * to the shared mPromotionArrayList. onCreateFinish then starts the network load, whose callback
 * fills that same list in place and refreshes the adapter. A type 1 promotion opens its detail
 * screen at once. Any other type needs a stored user id; without one the user is asked to sign in,
 * and the tapped promotion is kept in mPromotion so onActivityResult can open it when sign-in
 * returns RESULT_OK.
 */
package com.obreto.tokyolife.main.promotion.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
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
import com.obreto.tokyolife.core.api.model.PromotionListResponse;
import com.obreto.tokyolife.core.localstorage.PreferenceManager;
import com.obreto.tokyolife.main.promotion.model.Promotion;
import com.obreto.tokyolife.main.signinsignup.view.SignInSignUpActivity;

import java.util.ArrayList;

public class PromotionListActivity extends BaseActivity {
    /**
     * Request code for the sign-in screen; onActivityResult matches on it to go on and open the
     * promotion saved in mPromotion.
     */
    public static final int REQUEST_CODE_FROM_PROMOTIONS = 1311;
    @BindView(R.id.list_promotion) RecyclerView mRvListPromotion;
    @BindView(R.id.tv_null) TextView mTvNull;
    /**
     * The promotion tapped before the user was sent to sign in. It is set only in the confirm
     * dialog callback and read only in onActivityResult.
     */
    private Promotion mPromotion;
    /**
     * The adapter holds this same list object, so items added here appear after
     * notifyDataSetChanged without passing the adapter a new list.
     */
    private ArrayList<Promotion> mPromotionArrayList = new ArrayList<>();
    private RvPromotionListAdapter mRvPromotionListAdapter;

    public static Intent getStartIntent(Context context){
        return new Intent(context, PromotionListActivity.class);
    }

    @Override public int getLayoutId() {
        return R.layout.activity_promotion_list;
    }

    @Override protected void initToolbar() {

    }

    @Override public int getToolbarId() {
        return 0;
    }

    @Override protected void initView(@Nullable Bundle savedInstanceState) {
        // Binding must come first because setupViewListPromotion uses mRvListPromotion.
        ButterKnife.bind(this);
        setupViewListPromotion();
    }

    @Override protected void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override protected void onCreateFinish(@Nullable Bundle saveInstanceState) {
        getListPromotion();
    }

    @OnClick(R.id.tool_bar_back)
    protected void onClickBack(){
        onBackPressed();
    }

    @Override public void onBackPressed() {
        finishActivityWithAnimation(R.anim.left_to_right, R.anim.right_to_left);
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful return from the sign-in request opens the saved promotion; a cancelled
        // sign-in or any other request code just falls through to the base handling.
        if (requestCode == REQUEST_CODE_FROM_PROMOTIONS && resultCode == RESULT_OK) {
            startActivityWithAnimation(DetailPromotionActivity.getStartIntent(this, mPromotion), R.anim.enter_from_right, R.anim.exit_to_right);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void setupViewListPromotion(){
        mRvPromotionListAdapter = new RvPromotionListAdapter(mPromotionArrayList, this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mRvListPromotion.setLayoutManager(linearLayoutManager);
        mRvListPromotion.setAdapter(mRvPromotionListAdapter);
        mRvPromotionListAdapter.setIRvPromotionListAdapterListener(new RvPromotionListAdapter.IRvPromotionListAdapterListener() {
            @Override public void onItemClick(final Promotion promotion) {
                // Type 1 opens with no sign-in check; every other type value goes through the user
                // id check below.
                if (promotion.getPromotionType() == 1) {
                    showLoading();
                    // A timer hides the loading indicator 2000 ms later. The detail screen is
                    // started straight after, without waiting for the timer.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() { hideLoading(); }
                    }, 2000);
                    startActivityWithAnimation(DetailPromotionActivity.getStartIntent(PromotionListActivity.this, promotion),R.anim.enter_from_right, R.anim.exit_to_right);
                } else {
                    // A null or empty stored user id counts as not signed in.
                    if (!CommonUtils.isNullOrEmpty(PreferenceManager.getInstances().getUserId())) {
                        startActivityWithAnimation(DetailPromotionActivity.getStartIntent(PromotionListActivity.this, promotion), R.anim.enter_from_right, R.anim.exit_to_right);
                    } else {
                        showDialogConfirm(null, getResources().getString(R.string.dialog_sign_in_news), getResources().getString(R.string.dialog_btn_confirm), getResources().getString(R.string.dialog_btn_deny), new CommonCallBack() {
                            @Override
                            public void onAction(Object object) {
                                // Kept so the detail screen can be opened for this promotion once
                                // sign-in returns.
                                mPromotion = promotion;
                                startActivityForResult(SignInSignUpActivity.getStartIntent(PromotionListActivity.this, "SIGN_IN", false), REQUEST_CODE_FROM_PROMOTIONS);
                            }
                        });
                    }
                }
            }
        });
    }

    private void getListPromotion(){
        showLoading();
        Repository repository = new Repository();
        repository.getListPromotion(new ApiCallBack() {
            @Override public void onComplete(ApiResponse response) {
                hideLoading();
                // A success with null data leaves both the list and the empty-state text
                // untouched.
                if (response.isSuccess()) {
                    if (response.getData() != null) {
                        PromotionListResponse promotionListResponse = (PromotionListResponse) response.getData();
                        setupListPromotion(promotionListResponse);
                    }
                } else {
                    showErrorMessage(response.getMessage());
                }
            }
        });
    }

    private void setupListPromotion(PromotionListResponse promotionListResponse){
        // Items are appended and never replaced, so each call adds to whatever the list already
        // holds.
        for (int i = 0; i < promotionListResponse.getData().size(); i++){
            mPromotionArrayList.add(Promotion.createPromotion(promotionListResponse.getData().get(i)));
        }
        mRvPromotionListAdapter.notifyDataSetChanged();
        // Shows either the list or the empty text. For example, if there were no items before and
        // the response has none, mTvNull is shown and the list is hidden.
        if (mPromotionArrayList.size() > 0){
            mTvNull.setVisibility(View.GONE);
            mRvListPromotion.setVisibility(View.VISIBLE);
        } else {
            mTvNull.setVisibility(View.VISIBLE);
            mRvListPromotion.setVisibility(View.GONE);
        }
    }
}
