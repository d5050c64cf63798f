/*
 * Shows one promotion received through the start Intent, with its HTML content in a WebView, and
 * lets the user obtain a promotion code. Tapping give-code does one of two things. For type 2 it
 * requests the code directly with the stored user id. Otherwise it launches a portrait barcode
 * scan, and onActivityResult sends the scanned text with the request. The Repository callback
 * slides the barcode panel into view. It then shows either the returned code drawn as a CODE_128
 * image with its description, or a failure panel that starts a new scan when tapped.
 */
package com.obreto.tokyolife.main.promotion.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bradevex.base.component.BaseActivity;
import com.bradevex.base.services.api.ApiCallBack;
import com.bradevex.base.services.api.ApiResponse;
import com.bradevex.base.util.CommonUtils;
import com.bradevex.base.util.GUIUtilAndroid;
import com.obreto.tokyolife.R;
import com.obreto.tokyolife.core.api.Repository;
import com.obreto.tokyolife.core.api.model.GetPromotionCodeResponse;
import com.obreto.tokyolife.core.localstorage.PreferenceManager;
import com.obreto.tokyolife.main.promotion.model.Promotion;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.journeyapps.barcodescanner.BarcodeEncoder;

public class DetailPromotionActivity extends BaseActivity {

    /**
     * Same key is written by getStartIntent and read by initData.
     */
    private static final String KEY_PROMOTION = "KEY_PROMOTION";
    @BindView(R.id.rl_barcode)
    RelativeLayout mRlBarcode;
    @BindView(R.id.rl_content_barcode)
    RelativeLayout mRlContentBarcode;
    @BindView(R.id.rl_success_barcode)
    RelativeLayout mRlSuccessBarcode;
    @BindView(R.id.rl_fail_barcode)
    RelativeLayout mRlFailBarcode;
    @BindView(R.id.tv_barcode)
    TextView mTvBarcode;
    @BindView(R.id.tv_des_promotion)
    TextView mTvDesPromotion;
    @BindView(R.id.view_alpha)
    View mViewShadow;
    @BindView(R.id.tv_detail_promotion)
    TextView mTvTitlePromotion;
    @BindView(R.id.tv_title_fail)
    TextView mTvTitleFail;
    @BindView(R.id.iv_barcode)
    ImageView mIvBarcode;
    @BindView(R.id.wb_content_promotion)
    WebView mWebView;

    private Promotion mPromotion;

    /**
     * Height given to the barcode content panel: the screen height minus 168 dp.
     */
    private int rlBarCodeHeight;

    private IntentResult resultBarcode;

    public static Intent getStartIntent(Context context, Promotion promotion) {

        Intent intent = new Intent(context, DetailPromotionActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_PROMOTION, promotion);
        intent.putExtras(bundle);

        return intent;
    }


    @Override
    protected void initView(Bundle savedInstanceState) {

        ButterKnife.bind(this);

        Point point = GUIUtilAndroid.getScreenSize(DetailPromotionActivity.this);
        // Example: on a 2000 px tall screen where 168 dp converts to 336 px, the content panel
        // gets 1664 px.
        rlBarCodeHeight = point.y - GUIUtilAndroid.getPixcelFromDip(DetailPromotionActivity.this, 168);
        GUIUtilAndroid.setHeight(DetailPromotionActivity.this, mRlContentBarcode, rlBarCodeHeight);

        // Moves the barcode panel down by the full screen height; onShowBarCodeLayout later
        // translates it up by that same screen height.
        GUIUtilAndroid.setLayoutMarginBottom(mRlBarcode, -point.y);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {

            // Reads back the Serializable Promotion that getStartIntent stored.
            mPromotion = (Promotion) bundle.getSerializable(KEY_PROMOTION);
        }
    }

    @Override
    protected void initToolbar() {

    }

    @Override
    protected void onCreateFinish(Bundle savedInstanceState) {

        // mPromotion is null when the activity was started without the extra; in that case only an
        // error message is shown.
        if (mPromotion != null) {

            setupViewPromotion();
        } else {

            showErrorMessage("Có lỗi dữ liệu xảy ra !");
        }

    }

    @Override
    public void onBackPressed() {

        // super.onBackPressed is not called; finishActivityWithAnimation alone closes the screen.
        this.finishActivityWithAnimation(R.anim.left_to_right, R.anim.right_to_left);
    }
    @OnClick(R.id.tool_bar_back)
    protected void backOnClick(){
        onBackPressed();
    }
    @OnClick(R.id.btn_give_code)
    public void onClickGiveBarcode() {
        // Does nothing if no promotion was loaded. For type 2 it also does nothing when no user id
        // is stored, and refData is sent as null.
        if (mPromotion != null) {
            if (mPromotion.getPromotionType() == 2) {
                // Type 2: request the code directly, without scanning
                if (!CommonUtils.isNullOrEmpty(PreferenceManager.getInstances().getUserId())) {
                    getCodePromotion(mPromotion.getId(), null, PreferenceManager.getInstances().getUserId());
                }
            } else {
                // Other types: scan a barcode first, the result is sent with the request
                onScanBarcode();
            }
        }
    }

    @OnClick(R.id.btn_close)
    public void onClickClose() {
        onBackPressed();
    }

    @OnClick(R.id.rl_fail_barcode)
    public void onClickReCapture() {

        // The new scan's result comes back through onActivityResult and triggers another code
        // request.
        onScanBarcode();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // parseActivityResult returns null for results that did not come from IntentIntegrator, so
        // those results fall through to super.
        resultBarcode = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (resultBarcode != null) {
            // Null contents means the scan produced no text; then the panels are not changed and
            // no request is made.
            if (resultBarcode.getContents() != null) {

                Log.d("iii", resultBarcode.getContents());
                // The success panel is shown before the request; the request's callback may switch
                // to the failure panel.
                mRlSuccessBarcode.setVisibility(View.VISIBLE);
                mRlFailBarcode.setVisibility(View.GONE);
                // if qr contains data
                super.onActivityResult(requestCode, resultCode, data);
                // The scanned text is sent as refData together with the stored user id.
                getCodePromotion(mPromotion.getId(), resultBarcode.getContents(), PreferenceManager.getInstances().getUserId());
            }
        } else {

            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    private void setupViewPromotion() {

        // Empty or null content hides the WebView entirely.
        if (!CommonUtils.isNullOrEmpty(mPromotion.getPromotionContent())) {
            mWebView.setVisibility(View.VISIBLE);
            mWebView.getSettings().setJavaScriptEnabled(true);

            mWebView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Every link navigation inside the WebView is handed to an ACTION_VIEW intent,
                    // and returning true stops the WebView from loading the link itself.
                    Intent openLinkInNewBrowserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(openLinkInNewBrowserIntent);
                    return true;
                }
            });
            mWebView.loadDataWithBaseURL(null, mPromotion.getPromotionContent(), "text/html", "utf-8", null);
        } else {
            mWebView.setVisibility(View.GONE);
        }
    }

    private void onScanBarcode() {

        IntentIntegrator intentIntegrator = new IntentIntegrator(DetailPromotionActivity.this);
        // Back camera (id 0), orientation locked, and beep on, with CaptureActivityPortrait as the
        // screen that scans.
        intentIntegrator.setPrompt("Quý khách hãy đặt mã barcode ở giữa vạch đỏ để scan !");
        intentIntegrator.setCameraId(0);
        intentIntegrator.setOrientationLocked(true);
        intentIntegrator.setBeepEnabled(true);
        intentIntegrator.setCaptureActivity(CaptureActivityPortrait.class);
        intentIntegrator.initiateScan();
    }

    private void onSuccessGetBarCode(String strBarCode, String strDescription) {

        // An empty code or description leaves the text already shown in that view unchanged.
        if (!CommonUtils.isNullOrEmpty(strBarCode)) {
            mTvBarcode.setText(strBarCode);
        }
        if (!CommonUtils.isNullOrEmpty(strDescription)) {
            mTvDesPromotion.setText(strDescription);
        }

        //Create View BarCode
        MultiFormatWriter multiFormatWriter = new MultiFormatWriter();
        try {

            int width = GUIUtilAndroid.getScreenSize(DetailPromotionActivity.this).x;
            // Encodes at four times the screen width, with a height of widthBarCode / 4, which is
            // one screen width; on a 1080 px screen that is 4320 by 1080.
            int widthBarCode = GUIUtilAndroid.getScreenSize(DetailPromotionActivity.this).x * 4;
            BitMatrix bitMatrix = null;

            // Returning here inside the try leaves the barcode image unchanged when there is no
            // code.
            if (CommonUtils.isNullOrEmpty(strBarCode)) {
                return;
            }
            bitMatrix = multiFormatWriter.encode(strBarCode, BarcodeFormat.CODE_128, widthBarCode, widthBarCode / 4);
            //Initialize bar code
            BarcodeEncoder barcodeEncoder = new BarcodeEncoder();
            Bitmap bitmap = barcodeEncoder.createBitmap(bitMatrix);
            mIvBarcode.setImageBitmap(bitmap);
        } catch (WriterException e) {

            // An encoding failure only prints the stack trace; the code text set above is still
            // shown.
            e.printStackTrace();
        }


    }

    /**
     * showLoading is paired with hideLoading in the callback, and each call creates its own
     * Repository.
     */
    private void getCodePromotion(int promotionId, String refData, String userId) {

        this.showLoading();
        Repository repository = new Repository();
        repository.getCodePromotion(promotionId, refData, userId, new ApiCallBack() {
            @Override
            public void onComplete(ApiResponse apiResponse) {
                hideLoading();
                // The panel slides up whatever the outcome, so either the success panel or the
                // failure panel becomes visible.
                onShowBarCodeLayout();
                if (apiResponse.isSuccess()) {
                    if (apiResponse.getData() != null) {
                        // The response data is cast to GetPromotionCodeResponse, and the code and
                        // description are read from its inner data object.
                        GetPromotionCodeResponse promotionCodeResponse = (GetPromotionCodeResponse) apiResponse.getData();

                        onSuccessGetBarCode(promotionCodeResponse.getData().getPromotionCode(), promotionCodeResponse.getData().getPromotionDesc());
                    } else {
                        // Success with no data shows the failure panel but keeps whatever title
                        // text it already had.
                        mRlSuccessBarcode.setVisibility(View.GONE);
                        mRlFailBarcode.setVisibility(View.VISIBLE);
                    }
                } else {
                    mRlSuccessBarcode.setVisibility(View.GONE);
                    mRlFailBarcode.setVisibility(View.VISIBLE);
                    // On failure, the failure title shows the API response message.
                    mTvTitleFail.setText(apiResponse.getMessage());
                }
            }
        });
    }

    /**
     * Slides the barcode panel up by the screen height over 300 ms. When the animation starts, it
     * tints the status bar and shows the shadow view.
     */
    private void onShowBarCodeLayout() {

        AnimatorListenerAdapter animatorListenerAdapter = new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                // setStatusBarColor exists only from Lollipop on, so older devices show just the
                // shadow view.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    DetailPromotionActivity.this.getWindow().setStatusBarColor(getResources().getColor(R.color.shadow));
                }
                mViewShadow.setVisibility(View.VISIBLE);
            }
        };
        // translationY sets an absolute offset, so repeated calls end at the same position instead
        // of moving the panel further.
        mRlBarcode.animate().translationY(-GUIUtilAndroid.getScreenSize(DetailPromotionActivity.this).y).setDuration(300).setListener(animatorListenerAdapter).start();
    }

    @Override
    public int getToolbarId() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_detail_promotion;
    }
}
