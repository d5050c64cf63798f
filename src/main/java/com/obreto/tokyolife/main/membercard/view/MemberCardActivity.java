/*
 * Shows the signed-in user's member card: name, description, profile image, a CODE_128 barcode of
 * the customer id, the point balance and its expiry date. After the views are bound,
 * onCreateFinish fetches the card for the stored user id and fills the views through
 * setupViewMemberCard. Tapping the underlined points-detail text puts a
 * DetailAccumulatePointsFragment into its frame. A boolean flag, shared with that fragment, stops
 * a second tap from opening another copy until back is pressed.
 */
package com.obreto.tokyolife.main.membercard.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bradevex.base.component.BaseActivity;
import com.bradevex.base.services.api.ApiCallBack;
import com.bradevex.base.services.api.ApiResponse;
import com.bradevex.base.util.CommonUtils;
import com.bradevex.base.util.GUIUtilAndroid;
import com.bradevex.base.util.ImageLoader;
import com.obreto.tokyolife.R;
import com.obreto.tokyolife.core.api.Repository;
import com.obreto.tokyolife.core.api.model.GetMemberCardResponse;
import com.obreto.tokyolife.core.localstorage.PreferenceManager;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.journeyapps.barcodescanner.BarcodeEncoder;

public class MemberCardActivity extends BaseActivity {

    @BindView(R.id.iv_close)
    ImageView mIvClose;
    @BindView(R.id.tv_name_member)
    TextView mTvMemberName;
    @BindView(R.id.iv_barcode)
    ImageView mIvBarcode;
    @BindView(R.id.tv_barcode)
    TextView mTvBarcode;
    @BindView(R.id.iv_profile)
    ImageView mIvProfile;
    @BindView(R.id.tv_des_member)
    TextView mTvDesMember;
    @BindView(R.id.tv_point)
    TextView mTvPoint;
    @BindView(R.id.tv_expire_date)
    TextView mTvExpireDate;
    @BindView(R.id.tv_detail_accumulate_points)
    TextView mTvDetailAccumulatePoint;

    /**
     * True while the points-detail fragment is showing. It is set on tap and cleared by
     * onBackPressed or by the fragment.
     */
    private boolean isTouchDetailPolicyPoint=false;
    public static Intent getStartIntent(Context context){
        return new Intent(context,MemberCardActivity.class);
    }
    @Override
    protected void initView(Bundle savedInstanceState) {
        ButterKnife.bind(this);

        SpannableString content = new SpannableString(getString(R.string.member_card_accumulate_points_detail));
        // The span runs from 0 to the full length, so the whole label is underlined.
        content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
        mTvDetailAccumulatePoint.setText(content);

        mIvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    protected void onCreateFinish(Bundle savedInstanceState) {
        // With no stored user id, no request is made and no loading indicator appears, so the
        // layout's defaults remain.
        if(!CommonUtils.isNullOrEmpty(PreferenceManager.getInstances().getUserId())){
            showLoading();
            new Repository().getMemberCard(PreferenceManager.getInstances().getUserId(), new ApiCallBack() {
                @Override
                public void onComplete(ApiResponse response) {
                    // The indicator is hidden before checking the result, so it is dismissed on
                    // both success and failure.
                    hideLoading();
                    if(response.isSuccess()){
                        GetMemberCardResponse getMemberCardResponse=(GetMemberCardResponse)response.getData();
                        // A successful response with no data leaves the card empty and shows no
                        // error.
                        if(getMemberCardResponse!=null&&getMemberCardResponse.getData()!=null){
                            setupViewMemberCard(getMemberCardResponse.getData());
                        }
                    }else{
                        showErrorMessage(response.getMessage());
                    }
                }
            });
        }
    }


    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initToolbar() {

    }


    @Override
    public void onBackPressed() {
        // The flag is cleared before delegating, so the detail text can be tapped again after the
        // fragment is popped.
        if(isTouchDetailPolicyPoint){
            isTouchDetailPolicyPoint=false;
        }
        super.onBackPressed();
    }

    @OnClick(R.id.tv_detail_accumulate_points)
    protected void onClickDetailPolicyPoint(){
        // This guard plus the debounced click keeps repeated taps from stacking several detail
        // fragments.
        if(!isTouchDetailPolicyPoint){
            isTouchDetailPolicyPoint=true;
            replaceFragment(R.id.frame_detail_policy_point,DetailAccumulatePointsFragment.newInstance(""),true);
        }
    }

    /**
     * Each field is written only when present, so missing values leave whatever the layout already
     * shows.
     */
    private void setupViewMemberCard(GetMemberCardResponse.Data data){
        if(!CommonUtils.isNullOrEmpty(data.getFullName())){
            mTvMemberName.setText(data.getFullName());
        }
        if(!CommonUtils.isNullOrEmpty(data.getDescription())){
            mTvDesMember.setText(data.getDescription());
        }
        if(!CommonUtils.isNullOrEmpty(data.getLinkImage())){
            ImageLoader.loadImage(this,data.getLinkImage(),mIvProfile);
        }
        if(!CommonUtils.isNullOrEmpty(data.getCustomerId())){
            mTvBarcode.setText(data.getCustomerId());
            MultiFormatWriter writer=new MultiFormatWriter();
            try {
                Point size=GUIUtilAndroid.getScreenSize(this);

                // The barcode is as wide as the screen and one fifth as tall; for example, a 1080
                // px screen gives 1080 x 216.
                BitMatrix bitMatrix=writer.encode(data.getCustomerId(), BarcodeFormat.CODE_128,size.x,size.x/5);
                BarcodeEncoder barcodeEncoder=new BarcodeEncoder();
                Bitmap bitmap=barcodeEncoder.createBitmap(bitMatrix);
                mIvBarcode.setImageBitmap(bitmap);
            }catch (WriterException e){
                e.printStackTrace();
            }
        }
        if(data.getPoint()!=null){
            mTvPoint.setText(data.getPoint().toString());
            // A positive balance shows the expiry line and zero or less hides it. A missing expiry
            // date below hides it regardless.
            if(data.getPoint().intValue()>0){
                mTvExpireDate.setVisibility(View.VISIBLE);
            }else{
                mTvExpireDate.setVisibility(View.GONE);
            }
        }
        // This runs after the point check, so an empty date overrides the visibility set there.
        if(!CommonUtils.isNullOrEmpty(data.getExpireDate())){
            mTvExpireDate.setText("S\u1eed d\u1ee5ng \u0111\u1ebfn: "+data.getExpireDate());
        }else{
            mTvExpireDate.setVisibility(View.GONE);
        }
    }

    /**
     * Called by the detail fragment's back button to re-enable opening the fragment.
     */
    public void setTouchDetailPolicyPoint(boolean touchDetailPolicyPoint) {
        isTouchDetailPolicyPoint = touchDetailPolicyPoint;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_member_card;
    }

    @Override
    public int getToolbarId() {
        return 0;
    }


}
