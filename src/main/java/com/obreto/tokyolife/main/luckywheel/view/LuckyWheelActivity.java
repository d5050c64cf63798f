/*
 * Hosts one game behind three tabs: play, tutorial and gift history. Each tab has its own frame
 * layout, and switching tabs shows one frame, hides the other two and sets the toolbar title. A
 * tab's fragment is created on the first visit and found by tag afterwards, so hidden fragments
 * keep their state. The public setters let other code hold the screen on the play tab during a
 * spin and force the next gift-tab visit to rebuild the history. The game id comes from the intent
 * extras and goes to each fragment when it is created.
 */
package com.obreto.tokyolife.main.luckywheel.view;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bradevex.base.component.BaseActivity;
import com.obreto.tokyolife.R;
import com.obreto.tokyolife.core.ui.ButtonBottomItem;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

public class LuckyWheelActivity extends BaseActivity implements ButtonBottomItem.IButtonItem {

    private static final String KEY_GAME_ID = "KEY_GAME_ID";

    @BindView(R.id.tv_title_lucky_wheel)
    TextView mTvTitleToolbar;

    @BindView(R.id.lucky_wheel_frame)
    FrameLayout mGameFrameLayout;

    @BindView(R.id.tutorial_frame)
    FrameLayout mTutorialFrameLayout;

    @BindView(R.id.gift_history_frame)
    FrameLayout mGiftFrameLayout;


    @BindView(R.id.btn_play_game)
    ButtonBottomItem mBtnPlayGame;

    @BindView(R.id.btn_tutorial)
    ButtonBottomItem mBtnTutorialGame;

    @BindView(R.id.btn_history_gift)
    ButtonBottomItem mBtnHistoryGiftGame;

    /**
     * The three tab buttons. setActiveBtnBottomItem highlights the one whose id matches and clears
     * the rest.
     */
    private ArrayList<ButtonBottomItem> arrBtnBottom = new ArrayList<>();

    private Disposable mDisposableStartGame;
    private Disposable mDisposableGetAllGame;

    private int gameId;
    /**
     * Set by setReload and read only when the gift tab is tapped. Every loadGiftGameFrg call
     * resets it, so one setReload(true) causes at most one rebuild.
     */
    private boolean mIsReload = false;
    /**
     * While true, tab taps change neither the highlight nor the tutorial or gift frames; only the
     * play tab can still be shown.
     */
    private boolean isSpinning;
    /**
     * The default toolbar titles for the three tabs. Values changed through the setters appear at
     * the next load of that tab.
     */
    private String gameType = "VÒNG QUAY MAY MẮN";
    private String guideType = "Hướng dẫn chơi";
    private String giftType = "Danh sách quà quay được";

    public static Intent getStartIntent(Context context, int gameId) {
        Intent intent = new Intent(context, LuckyWheelActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_GAME_ID, gameId);
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    protected void initToolbar() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setupBtnBottom();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Without extras, gameId stays 0, and that value is what the fragments receive.
            gameId = bundle.getInt(KEY_GAME_ID);
        }
        // Opens on the play tab. This needs the views bound in initView, because it sets the title
        // and the frame visibility.
        loadPlayGameFrg();
    }

    @Override
    protected void onCreateFinish(Bundle savedInstanceState) {

    }

    @Override
    public void onBackPressed() {
        // Back leaves the whole screen with a slide animation; it does not step between tabs.
        finishActivityWithAnimation(R.anim.left_to_right, R.anim.right_to_left);
    }

    @OnClick(R.id.tool_bar_back)
    protected void onClickBack() {
        // The toolbar back arrow does not leave the screen. It acts like tapping the play tab, so
        // from the tutorial or gift tab it returns to the wheel.
        buttonItemOnClick(getResources().getInteger(R.integer.play_game));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_lucky_wheel;
    }

    @Override
    public int getToolbarId() {
        return 0;
    }

    private void setupBtnBottom() {
        arrBtnBottom.add(mBtnPlayGame);
        arrBtnBottom.add(mBtnTutorialGame);
        arrBtnBottom.add(mBtnHistoryGiftGame);

        // Highlights the play tab at startup, matching the play fragment that initData loads.
        mBtnPlayGame.setActiveItem(true);
        for (ButtonBottomItem btnItem : arrBtnBottom) {
            btnItem.setListener(this);
        }
    }

    @Override
    public void buttonItemOnClick(int btnId) {
        Resources resources = getResources();
        // For example, when isSpinning is true and the gift tab is tapped, the highlight stays put
        // and the gift branch skips the load, so nothing changes. Tapping play during a spin still
        // reshows the play frame.
        if (!isSpinning) {
            setActiveBtnBottomItem(btnId);
        }
        if (btnId == resources.getInteger(R.integer.play_game)) {
            loadPlayGameFrg();
        } else if (btnId == resources.getInteger(R.integer.tutorial_game)) {
            if (!isSpinning) {
                loadTutorialGameFrg();
            }
        } else if (btnId == resources.getInteger(R.integer.gift_game)) {
            if (!isSpinning) {
                loadGiftGameFrg(mIsReload);
            }
        }
    }

    public void setActiveBtnBottomItem(int btnId) {
        for (ButtonBottomItem btnItem : arrBtnBottom) {
            if (btnItem.getBtnId() == btnId) {
                btnItem.setActiveItem(true);
            } else {
                btnItem.setActiveItem(false);
            }
        }
    }

    private void loadPlayGameFrg() {
        setTitleToolbar(gameType);
        LuckyWheelFragment luckyWheelFragment = (LuckyWheelFragment) getSupportFragmentManager()
                .findFragmentByTag(LuckyWheelFragment.LUCKYWHEEL_FRAGMENT_TAG);

        // Adds the fragment only when its tag is not found. Later visits reuse the existing one,
        // so the wheel keeps its state across tab switches.
        if (luckyWheelFragment == null) {
            replaceFragment(R.id.lucky_wheel_frame, LuckyWheelFragment.newInstance(gameId), true,
                    LuckyWheelFragment.LUCKYWHEEL_FRAGMENT_TAG);
        }

        mGameFrameLayout.setVisibility(View.VISIBLE);
        mTutorialFrameLayout.setVisibility(View.GONE);
        mGiftFrameLayout.setVisibility(View.GONE);
    }

    private void loadTutorialGameFrg() {
        setTitleToolbar(guideType);
        TutorialLuckyWheelFragment tutorialLuckyWheelFragment = (TutorialLuckyWheelFragment)
                getSupportFragmentManager().findFragmentByTag(TutorialLuckyWheelFragment.TUTORIAL_FRAGMENT_TAG);

        if (tutorialLuckyWheelFragment == null) {
            replaceFragment(R.id.tutorial_frame, TutorialLuckyWheelFragment.newInstance(gameId, true), true,
                    TutorialLuckyWheelFragment.TUTORIAL_FRAGMENT_TAG);
        }

        mGameFrameLayout.setVisibility(View.GONE);
        mTutorialFrameLayout.setVisibility(View.VISIBLE);
        mGiftFrameLayout.setVisibility(View.GONE);
    }

    public void loadGiftGameFrg(boolean isFromWheel) {
        // Cleared on every visit. The caller has already passed the flag's value in as
        // isFromWheel.
        mIsReload = false;
        setTitleToolbar(giftType);
        HistoryGiftFragment historyFragment = (HistoryGiftFragment) getSupportFragmentManager()
                .findFragmentByTag(HistoryGiftFragment.HISTORY_GIFT_FRAGMENT_TAG);

        if (historyFragment == null) {
            replaceFragment(R.id.gift_history_frame, HistoryGiftFragment.newInstance(gameId), true,
                    HistoryGiftFragment.HISTORY_GIFT_FRAGMENT_TAG);
        } else if (isFromWheel) {
            getSupportFragmentManager().beginTransaction()
                    .remove(historyFragment)
                    .commit();
            replaceFragment(R.id.gift_history_frame, HistoryGiftFragment.newInstance(gameId), true,
                    HistoryGiftFragment.HISTORY_GIFT_FRAGMENT_TAG);
        }

        mGameFrameLayout.setVisibility(View.GONE);
        mTutorialFrameLayout.setVisibility(View.GONE);
        mGiftFrameLayout.setVisibility(View.VISIBLE);
    }

    public void setGameId(int gameId) {
        // Affects only fragments created after this call; existing ones keep the id they were
        // given.
        this.gameId = gameId;
    }

    public void setGameType(String gameType) {
        this.gameType = gameType;
    }

    public void setGuideType(String guideType) {
        this.guideType = guideType;
    }

    public void setGiftType(String giftType) {
        this.giftType = giftType;
    }

    public void setTitleToolbar(String titleToolbar) {
        mTvTitleToolbar.setText(titleToolbar);
    }

    public void setReload(boolean reload) {
        mIsReload = reload;
    }

    public void setSpinning(boolean spinning) {
        isSpinning = spinning;
    }
}
