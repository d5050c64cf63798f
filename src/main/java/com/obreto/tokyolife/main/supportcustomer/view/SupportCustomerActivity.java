/*
 * Shows support topics in a two-column grid and FAQ entries in a vertical list, both built over
 * lists returned by SupportCustomerViewModel. initView gets the view model, binds the views,
 * observes the view model's support response and creates both adapters. onCreateFinish shows a
 * loader and asks the view model to fetch. When a response arrives, the observer hides the loader
 * and either redraws both lists or shows the error message. Tapping a topic changes the title and
 * opens a fragment; back pops that fragment and restores the title, or closes the screen.
 */
package com.obreto.tokyolife.main.supportcustomer.view;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bradevex.base.component.BaseActivity;
import com.bradevex.base.services.api.ApiResponse;
import com.bradevex.base.util.CommonUtils;
import com.obreto.tokyolife.R;
import com.obreto.tokyolife.core.constants.AppConst;
import com.obreto.tokyolife.main.supportcustomer.model.TakeOfCustomerModel;
import com.obreto.tokyolife.main.supportcustomer.viewmodel.SupportCustomerViewModel;

public class SupportCustomerActivity extends BaseActivity {
    private SupportCustomerViewModel mViewModel;
    private RecyclerViewTCOCAdapter mRecyclerViewTCOCAdapter;
    private RecyclerViewFAQAdapter mRecyclerViewFAQAdapter;

    @BindView(R.id.list_take_care_of_customer)
    RecyclerView mListTakeCareOfCustomer;
    @BindView(R.id.list_faq)
    RecyclerView mListFAQ;
    @BindView(R.id.tv_title_support)
    TextView mTitleSupport;
    @BindView(R.id.button_chat)
    RelativeLayout mRelativeLayout;


    public static Intent getStartIntent(Context context) {
        return new Intent(context, SupportCustomerActivity.class);
    }


    @Override
    protected void initToolbar() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The view model must exist before the observer and both adapters, which all read from it.
        // ButterKnife.bind fills the @BindView fields, so it must run before the list setup and
        // the chat click listener use them.
        mViewModel = ViewModelProviders.of(this).get(SupportCustomerViewModel.class);
        ButterKnife.bind(this);

        obsGetListSupport();
        setupTakeCareOfCustomerList();
        setupFAQList();

        mRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openFacebookChat();
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void onCreateFinish(Bundle savedInstanceState) {
        // The loader shown here is hidden by the obsListSupport observer when the response
        // arrives, on success or failure.
        showLoading();
        mViewModel.getListSupport();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_support_customer;
    }

    @Override
    public int getToolbarId() {
        return 0;
    }

    /**
     * Shared by the back key and the toolbar arrow. If a fragment is on the back stack, it pops
     * one and resets the title that a topic tap changed; otherwise it closes the activity with a
     * slide animation.
     */
    @OnClick(R.id.tool_bar_back)
    protected void onClickBack() {
        FragmentManager fm = getSupportFragmentManager();
        if (fm.getBackStackEntryCount() > 0) {
            fm.popBackStack();
            mTitleSupport.setText(getResources().getString(R.string.title_support_customer));
        } else {
            finishActivityWithAnimation(R.anim.left_to_right, R.anim.right_to_left);
        }
    }

    @OnClick(R.id.rl_hotline)
    protected void onClickCallTokyoLifeNumber() {
        Log.d("iii", "call");
        // ACTION_DIAL opens the dialer with the number filled in but does not place the call, so
        // no call permission is involved.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse(AppConst.HOT_LINE_NUMBER));
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        onClickBack();
    }

    private void obsGetListSupport() {
        mViewModel.obsListSupport.observe(this, response -> {
            // The adapters were built over the lists returned by the view model's getters. A
            // notify is therefore enough to redraw whatever those lists now hold.
            ApiResponse apiResponse = response.getData();
            hideLoading();
            if (apiResponse.isSuccess()) {
                mRecyclerViewFAQAdapter.notifyDataSetChanged();
                mRecyclerViewTCOCAdapter.notifyDataSetChanged();
            } else {
                hideLoading();
                showErrorMessage(apiResponse.getMessage());
            }
        });
    }

    private void setupFAQList() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mListFAQ.setLayoutManager(linearLayoutManager);
        mRecyclerViewFAQAdapter = new RecyclerViewFAQAdapter(this, mViewModel.getFAQModels());
        mListFAQ.setAdapter(mRecyclerViewFAQAdapter);
    }

    private void setupTakeCareOfCustomerList() {
        // The span count of 2 is what the adapter's odd/even divider logic relies on.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        mListTakeCareOfCustomer.setLayoutManager(gridLayoutManager);
        mRecyclerViewTCOCAdapter = new RecyclerViewTCOCAdapter(this, mViewModel.getTakeOfCustomerModels());
        mListTakeCareOfCustomer.setAdapter(mRecyclerViewTCOCAdapter);
        mRecyclerViewTCOCAdapter.setITCOCAdapterListener(new RecyclerViewTCOCAdapter.ITCOCAdapterListener() {
            @Override
            public void onClick(TakeOfCustomerModel takeOfCustomerModel) {
                // The title is changed before navigating, and onClickBack puts the default title
                // back when the fragment is popped.
                if (!CommonUtils.isNullOrEmpty(takeOfCustomerModel.getSupportName())) {
                    mTitleSupport.setText(takeOfCustomerModel.getSupportName());
                }

                // The last entry opens the contact screen, the others open their detail page
                if (mViewModel.getTakeOfCustomerModels().get((mViewModel.getTakeOfCustomerModels().size() - 1)).getId() == takeOfCustomerModel.getId()) {
                    // The contact fragment goes into detail_support_frame1 under
                    // CONTACT_TKL_FRG_TAG, with the same four animations as the detail page.
                    ContactTokyoLifeFragment contactTokyoLifeFragment = ContactTokyoLifeFragment.newInstance();
                    replaceFragmentWithAnimation(R.id.detail_support_frame1, contactTokyoLifeFragment, true, "CONTACT_TKL_FRG_TAG", R.anim.enter_from_right, R.anim.exit_to_right, R.anim.left_to_right, R.anim.right_to_left);
                } else {
                    loadDetailSupportCustomerFrg(takeOfCustomerModel);
                }
            }
        });
    }

    private void loadDetailSupportCustomerFrg(TakeOfCustomerModel takeOfCustomerModel) {
        // Only the entry's id is passed to the fragment, not the whole model.
        DetailSupportCustomerFragment detailSupportCustomerFragment =
                DetailSupportCustomerFragment.newInstance(takeOfCustomerModel.getId());
        replaceFragmentWithAnimation(R.id.detail_support_frame, detailSupportCustomerFragment, true, "DETAIL_SUPPORT_CUSTOMER_FRG_TAG", R.anim.enter_from_right, R.anim.exit_to_right, R.anim.left_to_right, R.anim.right_to_left);
    }

    private void openFacebookChat() {
        // startActivity throws ActivityNotFoundException when no installed app can handle the
        // link. The catch logs it and shows a message instead of crashing.
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("http://m.me/ExampleShopPage"));
            startActivity(intent);
        } catch (Exception e) {
            Log.e("iii", e.toString());
            showErrorMessage("Không thể mở được ứng dụng FB");
        }
    }

    /**
     * Returns the instance created in initView; it is null before initView runs.
     */
    public SupportCustomerViewModel getViewModel() {
        return mViewModel;
    }
}
