/*
 * Shows a rating dialog built from a GetCommentResponse: a header with banner and icon, a
 * two-column grid of four rating choices, a comment box and, once the host reports success, a
 * thank-you panel. onCreateDialog reads the response from the arguments, binds the views, sizes
 * the dialog from the screen width and fills the grid through setupListRate. It then copies each
 * non-empty text and image from the response into its view. Tapping a choice updates the shared
 * point field, and the positive button sends the comment id, that point and the comment to the
 * listener, or shows an error when nothing is selected. The host calls onSuccess afterwards to
 * swap the form for the thank-you panel.
 */
package com.obreto.tokyolife.core.ui;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Outline;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bradevex.base.util.CommonUtils;
import com.bradevex.base.util.GUIUtilAndroid;
import com.bradevex.base.util.ImageLoader;
import com.obreto.tokyolife.R;
import com.obreto.tokyolife.core.api.model.GetCommentResponse;
import com.obreto.tokyolife.main.home.model.RateModel;
import com.obreto.tokyolife.main.home.view.RateAdapter;

import java.util.ArrayList;
import java.util.List;

public class CustomRateAlertDialog extends DialogFragment {
    private static final String ARGS_RATE_DIALOG_ID = "ARGS_RATE_DIALOG_ID";
    private static final String ARGS_RATE_DIALOG_NAME = "ARGS_RATE_DIALOG_NAME";
    private static final String ARGS_RATE_DIALOG_DES = "ARGS_RATE_DIALOG_DES";
    /**
     * Key under which newInstance stores, and onCreateDialog reads back, the serialized response.
     */
    private static final String ARGS_GET_COMMENT = "ARGS_GET_COMMENT";

    RelativeLayout rlDialog;
    RelativeLayout rlBgHeader;

    LinearLayout llBtn;

    RelativeLayout rlThanks;

    RelativeLayout rlContent;


    RelativeLayout rlSuccessThanks;

    RelativeLayout rlHeaderSuccess;

    ConstraintLayout rlImprove;

    TextView tvSuccess1;
    TextView tvSuccess2;
    TextView tvSuccess3;

    TextView tvHeaderSuccess;

    TextView tvError;

    RecyclerView mRvEvaluate;

    ImageView ivBgHeader;
    ImageView ivHeaderSuccess;

    ImageView ivBgHeaderSuccess;

    ImageView ivHeaderIcon;

    EditText etComment;
    TextView tvThanks;

    TextView tvTitle;

    TextView tvImprove;

    RelativeLayout btnPositive;

    RelativeLayout btnNegative;
    Button btnClose;

    private Context mContext;

    /**
     * The four choices shown in the grid; setupListRate fills it and its tap handler keeps at most
     * one entry selected, which validDateRate checks before submitting.
     */
    List<RateModel> mListRate = new ArrayList<RateModel>();
    private RateAdapter mRateAdapter;
    private RateAdapter mRateAdapter1;
    private List<RateModel> mListRate1 = new ArrayList<RateModel>();
    private GetCommentResponse mGetCommentResponse;
    private ICustomDialogListener mICustomDialogListener;
    /**
     * Score of the last tapped choice (10, 8, 5 or 0). It starts at 0, and the lowest choice also
     * scores 0, so validDateRate decides whether a choice was made, not this value.
     */
    int point;


    /**
     * The response is stored in the arguments as Serializable. The context is kept by this
     * instance; a dialog rebuilt by the system takes its new activity in onCreateDialog.
     */
    public static CustomRateAlertDialog newInstance(Context context, GetCommentResponse response) {
        CustomRateAlertDialog dialog = new CustomRateAlertDialog();
        dialog.mContext = context;
        Bundle args = new Bundle();
        args.putSerializable(ARGS_GET_COMMENT, response);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Set in onStart because the window exists by then: full width, height fitted to the
        // content, and a transparent background so the layout's own shape shows instead of the
        // default frame.
        int width = ViewGroup.LayoutParams.MATCH_PARENT;
        int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.getWindow().setLayout(width, height);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments();
        if (args != null) {
            // Everything below reads this response without a null check, so the dialog must be
            // made through newInstance with a response whose getGetComment() is present.
            mGetCommentResponse = (GetCommentResponse) args.getSerializable(ARGS_GET_COMMENT);

        }
        if (mContext == null) {
            // A fragment rebuilt by the system has no context from newInstance, so the current
            // activity is used for resources, sizing and image loading.
            mContext = getActivity();
        }
        View view = getActivity().getLayoutInflater().inflate(R.layout.custom_rate_alert_dialog, null);
        // The back key is routed to the listener as a negative click instead of closing the
        // dialog; with setCancelable(false), touches outside do not close it either.
        Dialog dialog = new Dialog(getActivity()) {
            @Override
            public void onBackPressed() {
                if (mICustomDialogListener != null)
                    mICustomDialogListener.onClickNegative();
            }
        };
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(view);
        rlDialog = (RelativeLayout) view.findViewById(R.id.rl_dialog);
        rlBgHeader = (RelativeLayout) view.findViewById(R.id.rl_bg_header);
        rlImprove = (ConstraintLayout) view.findViewById(R.id.rl_improve);
        llBtn = (LinearLayout) view.findViewById(R.id.ll_btn);
        rlThanks = (RelativeLayout) view.findViewById(R.id.rl_thanks);
        rlContent = (RelativeLayout) view.findViewById(R.id.rl_content);
        rlSuccessThanks = (RelativeLayout) view.findViewById(R.id.rl_success_thanks);
        rlHeaderSuccess = (RelativeLayout) view.findViewById(R.id.rl_header_success);
        mRvEvaluate = (RecyclerView) view.findViewById(R.id.rv_evaluate);
        ivBgHeader = (ImageView) view.findViewById(R.id.iv_bg_header);
        ivHeaderIcon = (ImageView) view.findViewById(R.id.iv_header_icon);
        ivHeaderSuccess = (ImageView) view.findViewById(R.id.iv_header_success);
        ivBgHeaderSuccess = (ImageView) view.findViewById(R.id.iv_bg_header_success);
        etComment = (EditText) view.findViewById(R.id.et_comment);
        tvThanks = (TextView) view.findViewById(R.id.tv_thanks);
        tvTitle = (TextView) view.findViewById(R.id.tv_title);
        tvImprove = (TextView) view.findViewById(R.id.tv_improve);
        tvSuccess1 = (TextView) view.findViewById(R.id.tv_success_thanks1);
        tvSuccess2 = (TextView) view.findViewById(R.id.tv_success_thanks2);
        tvSuccess3 = (TextView) view.findViewById(R.id.tv_success_thanks3);
        tvHeaderSuccess = (TextView) view.findViewById(R.id.tv_header_success);
        tvError = (TextView) view.findViewById(R.id.tv_error);
        btnPositive = (RelativeLayout) view.findViewById(R.id.rl_positive);
        btnNegative = (RelativeLayout) view.findViewById(R.id.rl_negative);
        btnClose = (Button) view.findViewById(R.id.btn_close);


        // Outline clipping exists from API 21; on older versions both header images keep square
        // corners.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // An 8 dp corner radius converted to pixels for the current screen density, shared by
            // both outline providers.
            final int radius = GUIUtilAndroid.getPixcelFromDip(mContext, 8);
            // round only the top corners: the outline extends one radius below the view
            ivBgHeader.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    outline.setRoundRect(0, 0, view.getWidth(), view.getHeight() + radius, radius);
                }
            });

            ivBgHeader.setClipToOutline(true);
            // The success header gets the same top-rounded shape, so both header images keep the
            // same corners.
            ivBgHeaderSuccess.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    outline.setRoundRect(0, 0, view.getWidth(), view.getHeight() + radius, radius);
                }
            });

            ivBgHeaderSuccess.setClipToOutline(true);
        }

        // Width is 320/360 of the screen width, and height keeps a 320:452 ratio to that width. On
        // a 1080 px wide screen the width is 1080*320/360 = 960 and the height is 960*452/320 =
        // 1356.
        int height = GUIUtilAndroid.getScreenSize(mContext).x * 320 / 360;
        height = height * 452 / 320;
        GUIUtilAndroid.setWidth(mContext, rlDialog, GUIUtilAndroid.getScreenSize(mContext).x * 320 / 360);
        GUIUtilAndroid.setHeight(mContext, rlDialog, height);
        // Header and button row take fixed shares of the height, truncated by integer division:
        // with 1356 the header is 1356*71/451 = 213 px and the button row 1356*24/451 = 72 px.
        GUIUtilAndroid.setHeight(mContext, rlBgHeader, height * 71 / 451);
        GUIUtilAndroid.setHeight(mContext, llBtn, height * 24 / 451);
        // With a height of 1356, margin1 is 1356*30/451 = 90, so a quarter, 22 px, spaces the grid
        // from its neighbours above and below.
        int margin1 = height * 30 / 451;

        GUIUtilAndroid.setLayoutMarginTop(mRvEvaluate, margin1 / 4);
        GUIUtilAndroid.setLayoutMarginTop(rlImprove, margin1 / 4);
        GUIUtilAndroid.setLayoutMarginBottom(mRvEvaluate, margin1 / 4);


        // The computed dialog height is passed on to RateAdapter; views in the grid must already
        // be bound, since this sets its layout manager and adapter.
        setupListRate(height);

        // Each text and image from the response replaces the layout default only when it is
        // non-empty; otherwise the inflated default stays.
        if (!CommonUtils.isNullOrEmpty(mGetCommentResponse.getGetComment().getBanner())) {
            ImageLoader.loadImage(mContext, mGetCommentResponse.getGetComment().getBanner(), ivBgHeader);
        }

        if (!CommonUtils.isNullOrEmpty(mGetCommentResponse.getGetComment().getIcon())) {
            ImageLoader.loadImage(mContext, mGetCommentResponse.getGetComment().getIcon(), ivHeaderIcon);
        }
        if (!CommonUtils.isNullOrEmpty(mGetCommentResponse.getGetComment().getHeader())) {
            tvThanks.setText(mGetCommentResponse.getGetComment().getHeader());
        }

        if (!CommonUtils.isNullOrEmpty(mGetCommentResponse.getGetComment().getHeader())) {
            tvThanks.setText(mGetCommentResponse.getGetComment().getHeader());
        }
        if (!CommonUtils.isNullOrEmpty(mGetCommentResponse.getGetComment().getQuestion1())) {
            tvTitle.setText(mGetCommentResponse.getGetComment().getQuestion1());
        }
        if (!CommonUtils.isNullOrEmpty(mGetCommentResponse.getGetComment().getQuestion2())) {
            tvImprove.setText(mGetCommentResponse.getGetComment().getQuestion2());
        }
        if (!CommonUtils.isNullOrEmpty(mGetCommentResponse.getGetComment().getSuccess1())) {
            tvSuccess1.setText(mGetCommentResponse.getGetComment().getSuccess1());
        }
        if (!CommonUtils.isNullOrEmpty(mGetCommentResponse.getGetComment().getSuccess2())) {
            tvSuccess2.setText(mGetCommentResponse.getGetComment().getSuccess2());
        }
        if (!CommonUtils.isNullOrEmpty(mGetCommentResponse.getGetComment().getSuccess3())) {
            tvSuccess3.setText(mGetCommentResponse.getGetComment().getSuccess3());
        }
        btnPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mICustomDialogListener != null) {
                    // With no choice selected, the error label appears and the listener is not
                    // called; tapping a choice hides the label again.
                    if (validDateRate()) {
                        tvError.setVisibility(View.INVISIBLE);
                        // A comment that CommonUtils treats as null or empty is sent as "", so the
                        // listener always receives a string.
                        if (!CommonUtils.isNullOrEmpty(etComment.getText().toString())) {

                            mICustomDialogListener.onClickPositive(mGetCommentResponse.getGetComment().getCommentId(), point, etComment.getText().toString());
                        } else {
                            mICustomDialogListener.onClickPositive(mGetCommentResponse.getGetComment().getCommentId(), point, "");
                        }
                    } else
                        tvError.setVisibility(View.VISIBLE);
                }
            }
        });

        btnNegative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mICustomDialogListener != null) {
                    mICustomDialogListener.onClickNegative();
                }
            }
        });

        // The close button reports the same negative event as the negative button and the back
        // key.
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mICustomDialogListener != null) {
                    mICustomDialogListener.onClickNegative();
                }
            }
        });

        return dialog;
    }

    public void setICustomDialogListener(ICustomDialogListener l) {
        this.mICustomDialogListener = l;
    }

    public interface ICustomDialogListener {
        /**
         * Gets the comment id from the response, the point of the selected choice, and the comment
         * text or "".
         */
        void onClickPositive(int commentId, int point, String comment);


        void onClickNegative();
    }

    /**
     * Scans the choices for a selected one; an empty list yields false.
     */
    private boolean validDateRate() {

        for (int i = 0; i < mListRate.size(); i++) {
            if (mListRate.get(i).isSelected()) return true;
        }
        return false;

    }

    private void setupListRate(int height) {
        // Ids 0 to 3 with points 10, 8, 5 and 0; each call appends, so the list is expected to
        // start empty, and the two-column grid lays the four choices out two by two.
        mListRate.add(new RateModel(0, 10,
                R.drawable.ic_wonderful, mContext.getString(R.string.evaluate_wonderful), false));
        mListRate.add(new RateModel(1, 8,
                R.drawable.ic_satisfied, mContext.getString(R.string.evaluate_satisfied), false));
        mListRate.add(new RateModel(2, 5,
                R.drawable.ic_improve, mContext.getString(R.string.evaluate_improve), false));
        mListRate.add(new RateModel(3, 0,
                R.drawable.ic_bad, mContext.getString(R.string.evaluate_bad), false));
        mRateAdapter = new RateAdapter(mListRate, mContext, height);
        GridLayoutManager layout = new GridLayoutManager(mContext, 2);
        mRvEvaluate.setLayoutManager(layout);
        mRvEvaluate.setAdapter(mRateAdapter);

        // Keeps a single selection by id: the tapped choice is marked selected, every other one
        // cleared, and the whole grid redrawn. Tapping id 1 after id 0 moves the highlight and
        // changes point from 10 to 8.
        mRateAdapter.setIRateAdapterListener(new RateAdapter.IRateAdapterListener() {
            @Override
            public void onClick(RateModel model) {
                tvError.setVisibility(View.GONE);
                for (int i = 0; i < mListRate.size(); i++) {
                    if (model.getId() == mListRate.get(i).getId()) {
                        mListRate.get(i).setSelected(true);
                    } else {
                        mListRate.get(i).setSelected(false);
                    }
                }
                mRateAdapter.notifyDataSetChanged();

                point = model.getPoint();
            }
        });


    }

    /**
     * Replaces the form and the thanks header with the success panel and its header image; it
     * needs the views bound in onCreateDialog, so it is only valid after the dialog has been
     * created.
     */
    public void onSuccess() {
        rlContent.setVisibility(View.GONE);
        rlThanks.setVisibility(View.GONE);
        rlSuccessThanks.setVisibility(View.VISIBLE);
        ivBgHeaderSuccess.setVisibility(View.VISIBLE);
    }
}
