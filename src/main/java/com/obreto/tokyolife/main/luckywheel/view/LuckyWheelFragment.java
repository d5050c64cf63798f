/*
 * Shows one lucky-wheel game. On creation it loads all games, keeps the one whose id matches the
 * argument, and fills in the background, wheel image, play button, spin count and wheel slots. A
 * tap on play, when spins remain and no draw is running, asks the server to start a draw. The
 * prize id that comes back is matched against the loaded slots, and its index sets where the wheel
 * stops. When the wheel stops after a successful draw, a prize dialog shows the result and the new
 * count. The flags isSpinning and isSpinSuccess are shared by the tap handler, the request
 * callback and the rotate listener, and the spin state is passed on to the host activity.
 */
package com.obreto.tokyolife.main.luckywheel.view;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bradevex.base.component.BaseFragment;
import com.bradevex.base.component.CommonCallBack;
import com.bradevex.base.util.CommonUtils;
import com.bradevex.base.util.GUIUtilAndroid;
import com.bradevex.base.util.ImageLoader;
import com.bradevex.base.util.RxUtility;
import com.obreto.tokyolife.R;
import com.obreto.tokyolife.core.api.Repository;
import com.obreto.tokyolife.core.api.model.GetAllGameResponse;
import com.obreto.tokyolife.core.api.model.StartGameResponse;
import com.obreto.tokyolife.core.ui.LuckyWheelCustomView;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

public class LuckyWheelFragment extends BaseFragment {
    public static String LUCKYWHEEL_FRAGMENT_TAG = "LUCKYWHEEL_FRAGMENT_TAG";
    /**
     * Key under which newInstance stores the game id; initData reads it back.
     */
    public static final String ARGS_GAME_ID = "ARGS_GAME_ID";

    private RelativeLayout mRlPlay;
    private RelativeLayout mRlBack;
    private ImageView mIvPlay;
    private ImageView mIvGameBg;
    private TextView mTvCountWheel;

    private Dialog mDialog;

    private LuckyWheelCustomView luckyWheelView;
    /**
     * Wheel slots in server order; a prize's position in this list is the target index handed to
     * the wheel view, so it must line up with the item count set on the view.
     */
    private ArrayList<GetAllGameResponse.DataGame.GameDetail> mGameDetails = new ArrayList<>();
    private Disposable mDisposableStartGame;
    private Disposable mDisposableGetAllGame;
    /**
     * Id of the matched game, set in setupView and sent with every start request; idGame below is
     * the id requested through the arguments.
     */
    private int gameId;
    private int idGame;
    /**
     * Spins left: set from countMax on load, then replaced by the count each draw returns;
     * onSpinning starts a draw only while this is above zero.
     */
    private int countWheel;
    private String nameGift;
    private String detailGift;
    private String detailCode;
    private String mPopupUrl;
    /**
     * Blocks new taps from the moment a start request is sent until the prize dialog is shown.
     */
    private boolean isSpinning = false;
    /**
     * Lets the rotate listener show the prize dialog only when the last request succeeded.
     */
    private boolean isSpinSuccess = false;

    private LuckyWheelActivity luckyWheelActivity;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_lucky_wheel;
    }

    public static LuckyWheelFragment newInstance(int idGame) {
        LuckyWheelFragment fragment = new LuckyWheelFragment();
        Bundle args = new Bundle();
        args.putInt(ARGS_GAME_ID, idGame);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(View view) {
        luckyWheelView = view.findViewById(R.id.luckyWheel);
        mRlPlay = view.findViewById(R.id.rl_play);
        mRlBack = view.findViewById(R.id.rl_back);
        mIvGameBg = view.findViewById(R.id.iv_game_bg);
        mIvPlay = view.findViewById(R.id.iv_btn_play);
        mTvCountWheel = view.findViewById(R.id.tv_count_wheel);

        // The play button is a square one third of the screen width; for example, 1080 px wide
        // gives 360 × 360.
        int widthPlayBtn = GUIUtilAndroid.getScreenSize(mContainerActivity).x / 3;

        GUIUtilAndroid.setWidth(mContainerActivity, mRlPlay, widthPlayBtn);
        GUIUtilAndroid.setHeight(mContainerActivity, mRlPlay, widthPlayBtn);

        mRlPlay.setOnClickListener(v -> {
            if (!isSpinning)
                onSpinning();
        });

        // Fires when the wheel stops; the prize fields and count stored by setupResultWheel fill
        // the dialog, and the back button hidden during the spin is shown again.
        luckyWheelView.setRotateListener(targetIndex -> {
            if (isSpinSuccess) {
                showDialogGift(mPopupUrl, nameGift, detailGift, countWheel, detailCode);
                mRlBack.setVisibility(View.VISIBLE);
                mTvCountWheel.setText(String.valueOf(countWheel));
            }
        });
    }

    @Override
    protected void initData() {
        // The host must be a LuckyWheelActivity, or this cast throws ClassCastException.
        luckyWheelActivity = (LuckyWheelActivity) mContainerActivity;
        // Arguments come from newInstance; creating the fragment any other way leaves
        // getArguments() null here.
        idGame = getArguments().getInt(ARGS_GAME_ID);
        mRlBack.setOnClickListener(v -> luckyWheelActivity.onBackPressed());
    }

    @Override
    protected void onViewCreatedFinish() {
        // Loading stays visible until setupView or one of the error branches hides it.
        mContainerActivity.showLoading();

        mDisposableGetAllGame = new Repository().getAllGame()
                .compose(RxUtility.applyMainThreadSchedulers())
                .subscribe(getAllGameResponseApiResponse -> {
                    if (getAllGameResponseApiResponse.isSuccess()) {
                        GetAllGameResponse response = getAllGameResponseApiResponse.getData();
                        if (response != null && response.getDataGames() != null
                                && response.getDataGames().size() > 0) {
                            // Linear search for the requested id; the first match wins and
                            // setupView hides loading.
                            for (int countGame = 0; countGame < response.getDataGames().size(); countGame++) {
                                if (response.getDataGames().get(countGame).getId() == idGame) {
                                    setupView(response.getDataGames().get(countGame));
                                    break;
                                }
                                // Runs once for each game checked before a match, so loading is
                                // also hidden when no game matches.
                                mContainerActivity.hideLoading();
                            }
                        } else {
                            // A missing or empty game list hides the play button and shows the
                            // server message.
                            mContainerActivity.hideLoading();
                            mRlPlay.setVisibility(View.GONE);
                            mContainerActivity.showErrorMessage(getAllGameResponseApiResponse
                                    .getMessage());
                        }
                    } else {
                        mContainerActivity.hideLoading();
                        mRlPlay.setVisibility(View.GONE);
                        mContainerActivity.showErrorMessage(getAllGameResponseApiResponse
                                .getMessage());
                    }
                    // Releases the subscription once its single response has been handled.
                    mDisposableGetAllGame.dispose();
                });
    }

    private void setupView(GetAllGameResponse.DataGame dataGame) {
        gameId = dataGame.getId();

        if (!CommonUtils.isNullOrEmpty(dataGame.getBgrLink())) {
            ImageLoader.loadImage(mContainerActivity, dataGame.getBgrLink(), mIvGameBg);
        }

        // Status 0 hides both the play button and the wheel; any other value loads images, count
        // and slots.
        if (dataGame.getStatus() != 0) {
            if (!CommonUtils.isNullOrEmpty(dataGame.getMainLink())) {
                luckyWheelView.setImageLuckyWheel(dataGame.getMainLink());
            }

            if (!CommonUtils.isNullOrEmpty(dataGame.getBtnLink())) {
                ImageLoader.loadImage(mContainerActivity, dataGame.getBtnLink(), mIvPlay);
            }

            // countMax may be null; countWheel then keeps its earlier value (0 on first load), so
            // a tap shows the no-spins message.
            if (dataGame.getCountMax() != null) {
                countWheel = dataGame.getCountMax();
                mTvCountWheel.setText(dataGame.getCountMax().toString());
            }

            // The slot count sets how many segments the wheel has; for example, 8 details give
            // target indices 0 to 7.
            if (dataGame.getGameDetail().size() > 0) {
                mGameDetails.addAll(dataGame.getGameDetail());
                luckyWheelView.setNumberItem(mGameDetails.size());
            }
        } else {
            mRlPlay.setVisibility(View.GONE);
            luckyWheelView.setVisibility(View.GONE);
        }
        // Stored in both branches; it becomes the image of the prize dialog.
        mPopupUrl = dataGame.getBorderLink();
        mContainerActivity.hideLoading();
    }

    private void startWheel() {
        // Reset first so a failed request cannot reuse the success of a previous spin. The spin
        // starts now, so a second tap while the request is out starts no other draw.
        isSpinSuccess = false;
        isSpinning = true;
        mDisposableStartGame = new Repository().startGame(String.valueOf(gameId))
                .compose(RxUtility.applyMainThreadSchedulers())
                .subscribe(startGameResponseResponse -> {
                    // The wheel turns only on a matching slot, which sets the flag again.
                    isSpinning = false;
                    // isSpinSuccess is set even when the data is missing; in that case no slot is
                    // matched and the wheel does not turn.
                    if (startGameResponseResponse.isSuccess()) {
                        isSpinSuccess = true;
                        StartGameResponse response = startGameResponseResponse.getData();
                        if (response != null && response.getStartGame() != null) {
                            setupResultWheel(response.getStartGame());
                        } else {
                            mContainerActivity.hideLoading();
                        }
                    } else {
                        mContainerActivity.hideLoading();
                        mContainerActivity.showErrorMessage(startGameResponseResponse.getMessage());
                    }
                    mDisposableStartGame.dispose();
                });
    }

    /**
     * The shown count drops by one at once (3 shows 2), then countWheel takes the server's count,
     * which the rotate listener shows after the spin.
     */
    private void setupResultWheel(StartGameResponse.StartGame startGame) {
        Log.e("iii", "vao day roi : " + startGame.toString());
        if (countWheel > 0) {
            mTvCountWheel.setText(String.valueOf(countWheel - 1));
        }
        countWheel = startGame.getCount();
        nameGift = startGame.getDetailName();
        detailGift = startGame.getDetailValue();
        detailCode = startGame.getDetailCode();
        // The prize is matched to a slot by id, and its position becomes the target index; with no
        // match the wheel stays still and no dialog opens.
        for (int i = 0; i < mGameDetails.size(); i++) {
            if (startGame.getId().equals(mGameDetails.get(i).getId())) {
                isSpinning = true;
                // The activity learns a spin is running, and the back button stays hidden until
                // the wheel stops.
                luckyWheelActivity.setSpinning(isSpinning);
                mRlBack.setVisibility(View.GONE);
                luckyWheelView.startLuckyWheelWithTargetIndex(i);
                break;
            }
        }
    }

    /**
     * With zero or fewer spins left, a message dialog with an empty callback is shown instead of a
     * draw.
     */
    private void onSpinning() {
        if (countWheel > 0) {
            startWheel();
        } else {
            mContainerActivity.showMessage("Thông báo", "Quý khách đã hết lượt quay!",
                    new CommonCallBack() {
                        @Override
                        public void onAction(Object result) {

                        }
                    });
        }
    }

    /**
     * countWheel here is the number of spins left after the draw, passed in rather than read from
     * the field.
     */
    public void showDialogGift(String mPopupImgUrl, String nameGift, String detail_gift,
                               int countWheel, String code) {
        mDialog = new Dialog(mContainerActivity);
        mDialog.setContentView(R.layout.custom_dialog_gift_lucky_wheel);
        ImageView ivPopUpGif = (ImageView) mDialog.findViewById(R.id.iv_gif_popup_home);
        TextView tvNameGift = (TextView) mDialog.findViewById(R.id.tv_name_gift);
        TextView tvDetailGift = (TextView) mDialog.findViewById(R.id.tv_detail_gift);
        TextView tvContinueGift = (TextView) mDialog.findViewById(R.id.tv_btn_spinning);

        RelativeLayout rlBtnSpinning = (RelativeLayout) mDialog.findViewById(R.id.rl_btn_spinning);
        RelativeLayout rlShowGift = (RelativeLayout) mDialog.findViewById(R.id.rl_btn_show_gift);

        // With spins left, code "TL" restyles the continue button and hides the show-gift button;
        // any other code adds the count, so 2 gives "(2)". With none left, the continue button is
        // hidden but keeps its space.
        if (countWheel > 0) {
            Log.e("iii", "count");
            if ("TL".equals(code)) {
                // Below API 16 there is no setBackground, so the older setBackgroundDrawable is
                // used.
                if (Build.VERSION.SDK_INT < 16) {
                    rlBtnSpinning.setBackgroundDrawable(ContextCompat
                            .getDrawable(mContainerActivity, R.drawable.button_style_3));
                } else {
                    rlBtnSpinning.setBackground(ContextCompat
                            .getDrawable(mContainerActivity, R.drawable.button_style_3));
                }

                tvContinueGift.setText("TIẾP TỤC QUAY");
                tvContinueGift.setTextColor(ContextCompat.getColor(mContainerActivity,
                        R.color.light_primary_text));

                rlShowGift.setVisibility(View.GONE);
            } else {
                tvContinueGift.setText("TIẾP TỤC QUAY" + " (" + String.valueOf(countWheel) + ")");
            }
        } else {
            rlBtnSpinning.setVisibility(View.INVISIBLE);
        }

        if (!CommonUtils.isNullOrEmpty(nameGift)) {
            tvNameGift.setText(nameGift);
        }

        if (!CommonUtils.isNullOrEmpty(detail_gift)) {
            tvDetailGift.setText(detail_gift);
        }

        if (!CommonUtils.isNullOrEmpty(mPopupImgUrl)) {
            ImageLoader.loadImage(mContainerActivity, mPopupImgUrl, ivPopUpGif);
        }

        // Continue marks the activity for reload and closes the dialog; show-gift closes it and
        // switches the activity to the gift tab.
        rlBtnSpinning.setOnClickListener(v -> {
            luckyWheelActivity.setReload(true);
            mDialog.dismiss();
        });

        rlShowGift.setOnClickListener(v -> {
            mDialog.dismiss();
            luckyWheelActivity.loadGiftGameFrg(true);
            luckyWheelActivity.setActiveBtnBottomItem(mContainerActivity
                    .getResources().getInteger(R.integer.gift_game));
        });
        // A transparent, full-screen window lets the dialog layout draw its own frame and popup
        // image.
        mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT);
        mDialog.show();

        // Spin state is cleared only once the dialog is up, so play taps stay blocked for the
        // whole animation.
        isSpinning = false;
        luckyWheelActivity.setSpinning(isSpinning);
    }
}
