/*
 * Shows the card-game landing screen and routes its buttons to play, tutorial, gift history and a
 * Facebook share. On every resume it fetches all games and applies the first matching one. Its
 * artwork fills the background, header, center, footer and button images, and its id goes into
 * gameId, which every later server call and fragment uses. The share path runs getShareGame, then
 * checkShare, then shareFbAction, then the Facebook dialog. The dialog's result comes back through
 * onActivityResult and the callback manager to updateShare. Tutorial and gift pages go into the
 * option frame on the back stack and set isBlock, which onBackPressed clears when it pops them.
 */
package com.obreto.tokyolife.main.game.findcard.view;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bradevex.base.component.BaseActivity;
import com.bradevex.base.services.api.ApiCallBack;
import com.bradevex.base.services.api.ApiResponse;
import com.bradevex.base.util.CommonUtils;
import com.bradevex.base.util.GUIUtilAndroid;
import com.bradevex.base.util.ImageLoader;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.obreto.tokyolife.R;
import com.obreto.tokyolife.core.api.Repository;
import com.obreto.tokyolife.core.api.model.GetAllGameResponse;
import com.obreto.tokyolife.core.api.model.GetPlayGameCardResponse;
import com.obreto.tokyolife.core.api.model.GetShareResponse;
import com.obreto.tokyolife.main.luckywheel.view.HistoryGiftFragment;
import com.obreto.tokyolife.main.luckywheel.view.TutorialLuckyWheelFragment;

/**
 * Landing screen for the card game: loads the first card game's artwork and status on every
 * resume, and opens play, tutorial, gift history and a Facebook share flow.
 */
public class HomeCardGameActivity extends BaseActivity {

    @BindView(R.id.tool_bar)
    RelativeLayout toolbar;
    @BindView(R.id.tv_title_card_game)
    TextView tvTitleToolbar;

    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.iv_header)
    ImageView ivHeader;
    @BindView(R.id.iv_center)
    ImageView ivCenter;

    @BindView(R.id.iv_footer)
    ImageView ivFooter;

    @BindView(R.id.frame_layout_option_game)
    FrameLayout frameLayout;
    @BindView(R.id.btn_share)
    ImageView btnShare;
    @BindView(R.id.btn_play)
    ImageView btnPlay;
    @BindView(R.id.btn_tutorial)
    ImageView btnTutorial;
    @BindView(R.id.btn_gift)
    ImageView btnHistory;

    @BindView(R.id.rl_popup)
    RelativeLayout rlPopup;
    @BindView(R.id.rl_dialog_notify)
    RelativeLayout rlDialogNotify;
    @BindView(R.id.tv_title_popup)
    TextView tvTtitlePopup;

    @BindView(R.id.btn_ok)
    ImageView btnOk;

    /**
     * True while a tutorial or gift page is shown. While it is set, further tutorial and gift
     * clicks are ignored. Only a back-stack pop in onBackPressed resets it.
     */
    private boolean isBlock;

    /**
     * Stays 0 until a game with a non-null id has been applied by setupListGame. Play, share,
     * tutorial and gift all send whatever value it holds at click time.
     */
    private int gameId;
    /**
     * Last share flag from the server. shareFbAction opens the dialog only while it is false.
     */
    private boolean isShare;
    private String urlPlayStore = "https://play.google.com/store/apps/details?id=com.obreto.tokyolife";
    private String urlAppStore = "https://apps.apple.com/vn/app/tokyolife/id1255809177?l=vi";
    /**
     * Keeps its previous value when the server sends an empty share text.
     */
    private String contentShare = "";
    /**
     * Only receives share results because onActivityResult forwards them to it.
     */
    CallbackManager callbackManager;
    ShareDialog shareDialog;

    public static Intent getStartIntent(Context context) {
        return new Intent(context, HomeCardGameActivity.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_home_card_game;
    }

    @Override
    public int getToolbarId() {
        return 0;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        callbackManager = CallbackManager.Factory.create();
        shareDialog = new ShareDialog(this);
        // The loading indicator stays up while the dialog is open. Each callback ends it: cancel
        // and error hide it here, and success hides it after updateShare's request completes.
        shareDialog.registerCallback(callbackManager, new FacebookCallback<Sharer.Result>() {
            @Override
            public void onSuccess(Sharer.Result result) {
                updateShare();
            }

            @Override
            public void onCancel() {
                hideLoading();
                Toast.makeText(HomeCardGameActivity.this, "Chia sẻ ứng dụng lên Facebook bị hủy !", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onError(FacebookException error) {
                hideLoading();
                Toast.makeText(HomeCardGameActivity.this, error.toString(), Toast.LENGTH_LONG).show();
            }
        });
        // Sizes are screen fractions. Multiplying before dividing keeps integer precision: for a
        // width of 1080, 1080*290/735 = 426, so each button is 426 wide and 426*7/29 = 102 tall.
        int width = GUIUtilAndroid.getScreenSize(this).x;
        int height = GUIUtilAndroid.getScreenSize(this).y;
        int sizeWidth = width * 290 / 735;
        GUIUtilAndroid.setWidth(this, btnPlay, sizeWidth);
        GUIUtilAndroid.setHeight(this, btnPlay, sizeWidth * (7) / (29));
        GUIUtilAndroid.setWidth(this, btnTutorial, sizeWidth);
        GUIUtilAndroid.setHeight(this, btnTutorial, sizeWidth * (7) / (29));
        GUIUtilAndroid.setWidth(this, btnHistory, sizeWidth);
        GUIUtilAndroid.setHeight(this, btnHistory, sizeWidth * (7) / (29));
        GUIUtilAndroid.setWidth(this, btnShare, sizeWidth);
        GUIUtilAndroid.setHeight(this, btnShare, sizeWidth * (7) / (29));

        // For a height of 1920, 1920*318/1192 = 512 for the center image.
        int sizeHeight = height * 318 / 1192;
        GUIUtilAndroid.setHeight(this, ivCenter, sizeHeight);

        // For a width of 1080, the OK button is 1080*135/735 = 198 wide and 198*55/135 = 80 tall.
        int sizeWidthButton = width * 135 / 735;
        GUIUtilAndroid.setWidth(this, btnOk, sizeWidthButton);
        GUIUtilAndroid.setHeight(this, btnOk, sizeWidthButton * (55) / (135));

        // For a width of 1080, the dialog is 1080*493/735 = 724 wide and 724*292/493 = 428 tall.
        // The title's top margin is 724*43/493 = 63.
        int sizeWidthDialog = width * 493 / 735;
        GUIUtilAndroid.setWidth(this, rlDialogNotify, sizeWidthDialog);
        GUIUtilAndroid.setHeight(this, rlDialogNotify, sizeWidthDialog * (292) / (493));
        GUIUtilAndroid.setLayoutMarginTop(tvTtitlePopup, sizeWidthDialog * (43) / (493));

    }

    @Override
    protected void onCreateFinish(Bundle savedInstanceState) {

    }

    @Override
    protected void initToolbar() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not just at creation, so returning from a game refreshes artwork,
        // status and gameId.
        getStatusGame();
    }

    @Override
    public void onBackPressed() {
        // A pop means a tutorial or gift page was open. Hiding the toolbar and clearing isBlock
        // returns the screen to its button state. With an empty back stack the activity finishes.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
            toolbar.setVisibility(View.GONE);
            isBlock = false;
        } else {
            finishActivityWithAnimation(R.anim.left_to_right, R.anim.right_to_left);
        }
    }

    @OnClick(R.id.tool_bar_back)
    protected void onClickToolbarBack() {
        onBackPressed();
    }

    @OnClick(R.id.btn_play)
    protected void onClickPlay() {
        showLoading();
        // The request uses the current gameId. Success with game data opens CardGameActivity with
        // that data. Success without data shows the server message in the popup, and failure shows
        // it as an error.
        new Repository().playGameCard(String.valueOf(gameId), new ApiCallBack() {
            @Override
            public void onComplete(ApiResponse apiResponse) {
                hideLoading();
                if (apiResponse.isSuccess()) {
                    final GetPlayGameCardResponse response = (GetPlayGameCardResponse) apiResponse.getData();
                    if (response != null && response.getData() != null) {
                        startActivityWithAnimation(CardGameActivity.getStartIntent(HomeCardGameActivity.this, response.getData()), R.anim.enter_from_right, R.anim.exit_to_right);
                    } else {
                        showPopup(apiResponse.getMessage());
                    }
                } else {
                    showErrorMessage(apiResponse.getMessage());
                }
            }
        });
    }

    @OnClick(R.id.btn_tutorial)
    protected void onClickTutorial() {
        if (!isBlock)
            loadTutorialGameFrg();
    }

    @OnClick(R.id.btn_gift)
    protected void onClickGift() {
        if (!isBlock)
            loadGiftGameFrg();
    }

    @OnClick(R.id.btn_share)
    protected void onClickShare() {
        getShareGame();
    }

    @OnClick(R.id.rl_back)
    protected void onClickBack() {
        onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without this forwarding the share dialog's callback never runs, so updateShare is never
        // called and the loading indicator stays up.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick(R.id.btn_ok)
    protected void onClickOkPopup() {
        rlPopup.setVisibility(View.GONE);
    }

    private void getStatusGame() {
        // The callback hides loading on every path before handling the result.
        showLoading();
        new Repository().getAllGame(new ApiCallBack() {
            @Override
            public void onComplete(ApiResponse apiResponse) {
                hideLoading();
                if (apiResponse.isSuccess()) {
                    final GetAllGameResponse response = (GetAllGameResponse) apiResponse.getData();
                    // Only the first card game in the list (type neither 1 nor 3, as home routes) is
                    // used. An empty list with a response shows its message as an error.
                    if (response != null && response.getDataGames() != null && response.getDataGames().size() > 0) {
                        // If no game qualifies, nothing is applied, so earlier artwork, status and
                        // gameId remain.
                        for (GetAllGameResponse.DataGame game : response.getDataGames()) {
                            if (game.getType() != null && game.getType() != 1 && game.getType() != 3) {
                                setupListGame(game);
                                break;
                            }
                        }
                    }else if (response != null) {
                        showErrorMessage(response.getMessage());
                    }
                } else {
                    showErrorMessage(apiResponse.getMessage());
                }
            }
        });
    }

    private void setupListGame(GetAllGameResponse.DataGame dataGame) {
        // Each image is replaced only when its link is non-empty; otherwise the view keeps what it
        // showed before.
        if (!CommonUtils.isNullOrEmpty(dataGame.getBgrLink())) {
            ImageLoader.loadImage(this, dataGame.getBgrLink(), ivBg);
        }
        if (!CommonUtils.isNullOrEmpty(dataGame.getHeaderLink())) {
            ImageLoader.loadImage(this, dataGame.getHeaderLink(), ivHeader);
        }
        if (!CommonUtils.isNullOrEmpty(dataGame.getCenterLink())) {
            ImageLoader.loadImage(this, dataGame.getCenterLink(), ivCenter);
        }
        if (!CommonUtils.isNullOrEmpty(dataGame.getFooterLink())) {
            ImageLoader.loadImage(this, dataGame.getFooterLink(), ivFooter);
        }

        if (!CommonUtils.isNullOrEmpty(dataGame.getShareLink())) {
            ImageLoader.loadImage(this, dataGame.getShareLink(), btnShare);
        }
        if (!CommonUtils.isNullOrEmpty(dataGame.getPlayLink())) {
            ImageLoader.loadImage(this, dataGame.getPlayLink(), btnPlay);
        }
        if (!CommonUtils.isNullOrEmpty(dataGame.getGuideLink())) {
            ImageLoader.loadImage(this, dataGame.getGuideLink(), btnTutorial);
        }
        if (!CommonUtils.isNullOrEmpty(dataGame.getGiftLink())) {
            ImageLoader.loadImage(this, dataGame.getGiftLink(), btnHistory);
        }
        if (dataGame.getId() != null) {
            gameId = dataGame.getId();
        }
        // Status 0 hides play and tutorial, and any other value shows them. A null status leaves
        // their visibility as it was.
        if (dataGame.getStatus() != null) {
            if (dataGame.getStatus() == 0) {
                btnPlay.setVisibility(View.GONE);
                btnTutorial.setVisibility(View.GONE);
            } else {
                btnPlay.setVisibility(View.VISIBLE);
                btnTutorial.setVisibility(View.VISIBLE);
            }
        }
    }

    private void loadTutorialGameFrg() {
        isBlock = true;
        // An existing tutorial fragment found by tag is removed in its own transaction before a
        // new instance is added. Either way a fresh fragment for the current gameId is placed on
        // the back stack.
        TutorialLuckyWheelFragment tutorialGameFrg = (TutorialLuckyWheelFragment) getSupportFragmentManager().
                findFragmentByTag(TutorialLuckyWheelFragment.TUTORIAL_FRAGMENT_TAG);
        if (tutorialGameFrg == null) {
            replaceFragment(R.id.frame_layout_option_game,
                    TutorialLuckyWheelFragment.newInstance(gameId, false),
                    true, TutorialLuckyWheelFragment.TUTORIAL_FRAGMENT_TAG);
        } else {
            getSupportFragmentManager().beginTransaction().remove(tutorialGameFrg).commit();
            replaceFragment(R.id.frame_layout_option_game,
                    TutorialLuckyWheelFragment.newInstance(gameId, false),
                    true, TutorialLuckyWheelFragment.TUTORIAL_FRAGMENT_TAG);

        }
        // The toolbar is shown only while a page is open; onBackPressed hides it again.
        toolbar.setVisibility(View.VISIBLE);
        tvTitleToolbar.setText("Hướng dẫn chơi");
    }

    public void loadGiftGameFrg() {
        isBlock = true;
        // Same replace-with-fresh-instance pattern as the tutorial, keyed by the gift history tag.
        HistoryGiftFragment historyGiftFragment = (HistoryGiftFragment) getSupportFragmentManager().
                findFragmentByTag(HistoryGiftFragment.HISTORY_GIFT_FRAGMENT_TAG);
        if (historyGiftFragment == null) {
            replaceFragment(R.id.frame_layout_option_game,
                    HistoryGiftFragment.newInstance(gameId),
                    true, HistoryGiftFragment.HISTORY_GIFT_FRAGMENT_TAG);
        } else {
            getSupportFragmentManager().beginTransaction().remove(historyGiftFragment).commit();
            replaceFragment(R.id.frame_layout_option_game,
                    HistoryGiftFragment.newInstance(gameId),
                    true, HistoryGiftFragment.HISTORY_GIFT_FRAGMENT_TAG);
        }
        toolbar.setVisibility(View.VISIBLE);
        tvTitleToolbar.setText("Quà nhận được");
    }

    private void getShareGame() {
        showLoading();
        // Loading is left visible only when checkShare takes over, because that path may continue
        // into the dialog. The other branches hide it here. A successful reply with no body hides
        // loading and shows nothing.
        new Repository().getShareGame(String.valueOf(gameId), new ApiCallBack() {
            @Override
            public void onComplete(ApiResponse apiResponse) {
                if (apiResponse.isSuccess()) {
                    final GetShareResponse response = (GetShareResponse) apiResponse.getData();
                    if (response != null && response.getDataGames() != null) {
                        checkShare(response.getDataGames());
                    } else {
                        hideLoading();
                        if (response != null)
                            showPopup(response.getMessage());
                    }
                } else {
                    hideLoading();
                    showErrorMessage(apiResponse.getMessage());
                }
            }
        });
    }

    /**
     * When share is true, the popup shows the server's share link text. When it is false, the
     * dialog opens with the share banner. When it is null, loading is simply hidden. isShare is
     * updated before the branch so shareFbAction sees the new value.
     */
    private void checkShare(GetShareResponse.DataGame data) {
        if (!CommonUtils.isNullOrEmpty(data.getContentShare())) {
            contentShare = data.getContentShare();
        }
        if (data.getShare() != null) {
            isShare = data.getShare();
            if (data.getShare()) {
                hideLoading();
                showPopup(data.getShareLink());
            } else {
                shareFbAction(data.getShareBanner());
            }
        } else
            hideLoading();
    }

    private void shareFbAction(String shareBanner) {
        // A null or empty banner becomes an empty string before Uri.parse, so a null banner is
        // never passed to it.
        if (CommonUtils.isNullOrEmpty(shareBanner)) {
            shareBanner = "";
        }
        String finalShareBanner = shareBanner;
        if (ShareDialog.canShow(ShareLinkContent.class)) {
            if (!isShare) {
                // The quote is contentShare followed by the two store links, each on its own line
                // after a CRLF.
                ShareLinkContent linkContent = new ShareLinkContent.Builder()
                        .setContentUrl(Uri.parse(finalShareBanner))
                        .setQuote(contentShare + "\r\n" + "IOS : " + urlAppStore + "\r\n" + "Android : " + urlPlayStore)
                        .build();
                shareDialog.show(linkContent);
            } else {
                hideLoading();
            }
        } else {
            // If the platform cannot show a link share, loading is hidden and nothing is reported
            // to the user.
            hideLoading();
        }
    }

    private void showPopup(String message) {
        rlPopup.setVisibility(View.VISIBLE);
        // An empty or null message clears the text so an earlier popup message is not shown again.
        if (!CommonUtils.isNullOrEmpty(message)) {
            tvTtitlePopup.setText(message);
        } else {
            tvTtitlePopup.setText("");
        }
    }

    private void updateShare() {
        // Reports a finished share for the current gameId. The server's message is shown whether
        // or not the request succeeded.
        new Repository().updateShare(String.valueOf(gameId), new ApiCallBack() {
            @Override
            public void onComplete(ApiResponse apiResponse) {
                hideLoading();
                showPopup(apiResponse.getMessage());
            }
        });
    }

}
