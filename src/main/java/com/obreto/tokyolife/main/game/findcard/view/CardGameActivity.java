/*
 * Runs a timed memory game in which the player turns cards face up to find matching pairs. The
 * launching screen packs a GetPlayGameCardResponse.Data into the intent, and initData reads it
 * back. onCreateFinish then uses it to load the images, the duration and the card grid. Tapping
 * start runs a three-step ready countdown and then the play countdown. When a card's flip
 * animation ends, the face-up cards in cardFlipLists are resolved as a matching pair, a lone "MM"
 * card, or a miss that flips back. isBlock is the shared gate that stops taps during that work and
 * after time runs out.
 */
package com.obreto.tokyolife.main.game.findcard.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.bradevex.base.util.ImageLoader;
import com.obreto.tokyolife.R;
import com.obreto.tokyolife.core.api.Repository;
import com.obreto.tokyolife.core.api.model.GetPlayGameCardResponse;
import com.obreto.tokyolife.core.ui.CustomCardGameView;
import com.obreto.tokyolife.main.game.findcard.model.CardModel;

import java.util.ArrayList;
import java.util.List;

public class CardGameActivity extends BaseActivity {

    @BindView(R.id.ll_1)
    LinearLayout linearLayout1;

    @BindView(R.id.ll_2)
    LinearLayout linearLayout2;

    @BindView(R.id.ll_3)
    LinearLayout linearLayout3;

    @BindView(R.id.ll_4)
    LinearLayout linearLayout4;

    @BindView(R.id.ll_5)
    LinearLayout linearLayout5;

    @BindView(R.id.rl_start)
    RelativeLayout rlStart;

    @BindView(R.id.rl_time_out)
    RelativeLayout rlTimeOut;

    @BindView(R.id.iv_time_count)
    ImageView ivTimeCount;

    @BindView(R.id.iv_start)
    ImageView ivStart;

    @BindView(R.id.iv_bg)
    ImageView ivBg;

    @BindView(R.id.iv_gift)
    ImageView ivGift;

    @BindView(R.id.iv_time_out)
    ImageView ivTimeOut;

    @BindView(R.id.rl_dialog_time_out)
    RelativeLayout ivDialogTimeOut;

    @BindView(R.id.tv_time_second)
    TextView tvTimer;

    @BindView(R.id.btn_time_out)
    ImageView btnTimeOut;

    @BindView(R.id.rl_gift)
    RelativeLayout rlGift;

    /**
     * Kept in fields so cancelTimer can stop both countdowns from onDestroy.
     */
    CountDownTimer timerReady = null;
    CountDownTimer timerPlay = null;
    /**
     * Play length in seconds, copied from the game's duration. It stays 0 when the duration is
     * missing, and then the play countdown lasts only 100 ms.
     */
    private int timerCount;
    private int time;
    private String startLink;
    private String timeOut;
    private String threeLink;
    private String twoLink;
    private String oneLink;
    /**
     * Side length in pixels passed to each card view, computed in initView from the screen height.
     */
    private int sizeCard;
    private GetPlayGameCardResponse.Data mGameData;
    private static final String KEY_GAME_DATA = "KEY_GAME_DATA";

    /**
     * Builds the launch intent. The data travels as a Serializable extra under KEY_GAME_DATA, and
     * initData reads it back by the same key.
     */
    public static Intent getStartIntent(Context context, GetPlayGameCardResponse.Data data) {
        Intent intent = new Intent(context, CardGameActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_GAME_DATA, data);
        intent.putExtras(bundle);
        return intent;
    }

    /**
     * Pause in milliseconds after a turn is resolved, before the cards are hidden or turned back
     * and taps are allowed again.
     */
    private long delayFlip = 350;
    /**
     * Card models and card views are kept in parallel: index i of cardModelArrayList describes the
     * view at index i of customCardGameViewArrayList, and every lookup by id relies on this.
     */
    private ArrayList<CardModel> cardModelArrayList = new ArrayList<>();
    /**
     * Cards turned face up in the current turn and not yet resolved; it holds one or two entries.
     */
    private ArrayList<CardModel> cardFlipLists = new ArrayList<>();
    private ArrayList<CustomCardGameView> customCardGameViewArrayList = new ArrayList<>();
    /**
     * When true, onClickCard ignores taps. It is set while a turn is being resolved and once time
     * runs out, and the delayed runnables clear it after delayFlip.
     */
    private boolean isBlock;
    /**
     * Server id of this play, sent as a string with each update; it is 0 if the data has no id.
     */
    private int gameId;


    @Override
    public int getLayoutId() {
        return R.layout.activity_card_game;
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
        ButterKnife.bind(this);

        int width = GUIUtilAndroid.getScreenSize(this).x;
        int height = GUIUtilAndroid.getScreenSize(this).y;

        // Sizes are scaled from design reference values. On a 1080 x 1920 screen the card size is
        // 1920*125/1192 = 201 px, the gift image is 918 px wide and 918*160/625 = 235 px high, and
        // the gift's bottom margin is 260 px.
        sizeCard = height * 125 / 1192;

        int widthGift = width * (625) / 735;
        GUIUtilAndroid.setWidth(this, ivGift, widthGift);
        GUIUtilAndroid.setHeight(this, ivGift, (widthGift * 160 / (625)));
        GUIUtilAndroid.setLayoutMarginBottom(rlGift, height * 260 / 1920);

        int widthTimeOut = width * (492 + 1) / 735;
        int widthButtonTimeOut = width * (134 + 1) / 735;

        // The dialog frame and its image get the same computed size: on a 1080 px wide screen,
        // 1080*493/735 = 724 px wide and 724*396/493 = 581 px high.
        GUIUtilAndroid.setWidth(this, ivDialogTimeOut, widthTimeOut);
        GUIUtilAndroid.setHeight(this, ivDialogTimeOut, (widthTimeOut * 396 / (493)));

        GUIUtilAndroid.setWidth(this, ivTimeOut, widthTimeOut);
        GUIUtilAndroid.setHeight(this, ivTimeOut, (widthTimeOut * 396 / (493)));

        // The button keeps a 135:55 aspect ratio and a bottom margin of 44/135 of its width. On a
        // 1080 px wide screen that gives 198 x 80 px with a 64 px margin.
        GUIUtilAndroid.setWidth(this, btnTimeOut, widthButtonTimeOut);
        GUIUtilAndroid.setHeight(this, btnTimeOut, (widthButtonTimeOut * 55 / (135)));
        GUIUtilAndroid.setLayoutMarginBottom(btnTimeOut, (widthButtonTimeOut * 44 / (135)));
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        Bundle getIntent = getIntent().getExtras();
        if (getIntent != null) {
            mGameData = (GetPlayGameCardResponse.Data) getIntent.getSerializable(KEY_GAME_DATA);
        }
    }

    @Override
    protected void onCreateFinish(Bundle savedInstanceState) {
        getDataGameCard();
    }

    /**
     * Applies the game data to the screen. Each field is checked before use, so a missing one
     * leaves the layout's default image or value in place. setupListCard uses sizeCard, so
     * initView must have run first.
     */
    private void getDataGameCard() {
        if (mGameData != null) {
            //set gameId
            if (mGameData.getId() != null) {
                gameId = mGameData.getId();
            }
            //set start link
            if (!CommonUtils.isNullOrEmpty(mGameData.getStartLink())) {
                ImageLoader.loadImage(this, mGameData.getStartLink(), ivStart);
            }

            //set bg
            if (!CommonUtils.isNullOrEmpty(mGameData.getBgrLink())) {
                ImageLoader.loadImage(this, mGameData.getBgrLink(), ivBg);
            }

            //set count 3 2 1
            if (!CommonUtils.isNullOrEmpty(mGameData.getOneLink())) {
                oneLink = mGameData.getOneLink();
            }

            if (!CommonUtils.isNullOrEmpty(mGameData.getTwoLink())) {
                twoLink = mGameData.getTwoLink();
            }

            // Only the three image is shown now; the two and one links are stored so the ready
            // countdown can swap them in.
            if (!CommonUtils.isNullOrEmpty(mGameData.getThreeLink())) {
                threeLink = mGameData.getThreeLink();
                ImageLoader.loadImage(this, threeLink, ivTimeCount);
            }

            //set time out
            if (!CommonUtils.isNullOrEmpty(mGameData.getTimeOutLink())) {
                ImageLoader.loadImage(this, (mGameData.getTimeOutLink() + "?a=b"), ivTimeOut);
            }

            //set time
            if (mGameData.getDuration() != null) {
                timerCount = mGameData.getDuration();
            }

            // show list cards
            if (mGameData.getListGameCardDetail() != null && mGameData.getListGameCardDetail().size() > 0) {
                setupListCard(mGameData.getListGameCardDetail());
            }
        }
    }

    @Override
    public void onBackPressed() {
        finishActivityWithAnimation(R.anim.left_to_right, R.anim.right_to_left);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops both countdowns so their callbacks no longer touch this screen's views after it is
        // destroyed.
        cancelTimer();
    }

    @OnClick(R.id.iv_start)
    protected void onClickStartToPlay() {
        ivStart.setVisibility(View.GONE);
        ivTimeCount.setVisibility(View.VISIBLE);
        // Ready countdown of about three seconds. CountDownTimer delivers its first tick at start,
        // when x is 3, and that tick changes nothing. The next ticks see x = 2 and x = 1 and show
        // the two and one images. The extra 100 ms over 3000 leaves room for the third tick before
        // onFinish hides the start layer and begins play.
        timerReady = new CountDownTimer(3100, 1000) {
            int x = 3;

            @Override
            public void onTick(long millisUntilFinished) {
                Log.e("iii", "ready count down : " + millisUntilFinished);
                if (x < 3 && x >= 2) {
                    ImageLoader.loadImage(CardGameActivity.this, twoLink, ivTimeCount);
                } else if (x < 2 && x >= 1) {
                    ImageLoader.loadImage(CardGameActivity.this, oneLink, ivTimeCount);
                }
                x--;
            }

            @Override
            public void onFinish() {
                rlStart.setVisibility(View.GONE);
                if (timerReady != null) {
                    timerReady.cancel();
                }
                startTimerToPlay();
            }
        }.start();
    }

    @OnClick(R.id.btn_time_out)
    protected void onClickEndGame() {
        onBackPressed();
    }

    @OnClick(R.id.iv_home)
    protected void onClickHome() {
        onBackPressed();
    }

    /**
     * Counts down timerCount seconds, one tick per second, showing x before decrementing it. A
     * duration of 30 shows 30, 29, ... 09 down to 01, with a leading zero below 10, and onFinish
     * then writes 00.
     */
    private void startTimerToPlay() {
        timerPlay = new CountDownTimer(timerCount * 1000 + 100, 1000) {
            int x = timerCount;

            @Override
            public void onTick(long millisUntilFinished) {
                Log.e("iii", "millis : " + millisUntilFinished);
                if (x < 10) {
                    tvTimer.setText(("0" + String.valueOf(x)));
                } else {
                    tvTimer.setText(String.valueOf(x));
                }
                x--;
            }

            @Override
            public void onFinish() {
                tvTimer.setText(("00"));
                // Blocks further card clicks at once and ends the play on the server. The time-out
                // overlay appears 500 ms later.
                isBlock = true;
                updateEndGame();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        rlTimeOut.setVisibility(View.VISIBLE);
                    }
                }, 500);

                if (timerPlay != null) {
                    timerPlay.cancel();
                }
            }
        }.start();
    }

    void cancelTimer() {
        if (timerReady != null)
            timerReady.cancel();

        if (timerPlay != null)
            timerPlay.cancel();
    }

    /**
     * Builds one CardModel and one CustomCardGameView per entry, in the same order, so both lists
     * share indexes; a missing campaign id becomes 0. Cards are laid out four per row over five
     * rows, so index 9 lands in the second slot of the third row, and indexes 20 and above are not
     * placed in any row.
     */
    private void setupListCard(List<GetPlayGameCardResponse.ListGameCardDetail> listInitCards) {
        for (int i = 0; i < listInitCards.size(); i++) {
            cardModelArrayList.add(new CardModel(listInitCards.get(i).getId(),
                    listInitCards.get(i).getCode(),
                    false,
                    false,
                    listInitCards.get(i).getImageFront(),
                    listInitCards.get(i).getImageBack(),listInitCards.get(i).getImageGift(),
                    listInitCards.get(i).getCampaignId() == null ? 0 : listInitCards.get(i).getCampaignId()));

            customCardGameViewArrayList.add(new CustomCardGameView(this,
                    listInitCards.get(i).getId(),
                    listInitCards.get(i).getImageFront(),
                    listInitCards.get(i).getImageBack(),
                    sizeCard));
        }

        for (int i = 0; i < customCardGameViewArrayList.size(); i++) {
            if (i < 4) {
                linearLayout1.addView(customCardGameViewArrayList.get(i));
            } else if (i < 8) {
                linearLayout2.addView(customCardGameViewArrayList.get(i));
            } else if (i < 12) {
                linearLayout3.addView(customCardGameViewArrayList.get(i));
            } else if (i < 16) {
                linearLayout4.addView(customCardGameViewArrayList.get(i));
            } else if (i < 20) {
                linearLayout5.addView(customCardGameViewArrayList.get(i));
            }

            customCardGameViewArrayList.get(i).setICardGame(new CustomCardGameView.ICardGame() {
                @Override
                public void onClickCard(int idCard) {
                    if (isBlock) {
                        return;
                    }

                    // Finds the tapped card by id and ignores one already face up. An "MM" card
                    // blocks taps at once because it is resolved alone. Any other card blocks only
                    // when it is the second of the turn, so the first tap of a turn leaves taps
                    // open.
                    for (int y = 0; y < cardModelArrayList.size(); y++) {
                        if (cardModelArrayList.get(y).getId() == idCard) {
                            if (!cardModelArrayList.get(y).isFlip()) {
                                cardModelArrayList.get(y).setFlip(true);
                                cardFlipLists.add(cardModelArrayList.get(y));
                                if ("MM".equals(cardModelArrayList.get(y).getCode())) {
                                    isBlock = true;
                                } else {
                                    if (cardFlipLists.size() > 1) {
                                        isBlock = true;
                                    }
                                }
                                // The view at the model's index is flipped, which relies on the
                                // lists being parallel; the end of its animation calls
                                // onFlipAnimEnd.
                                customCardGameViewArrayList.get(y).flipTheCard(false);
                            }
                            break;
                        }
                    }
                }

                @Override
                public void onFlipAnimEnd(int idCard) {
                    cardOnClickCheck(idCard);
                }

                @Override
                public void onAutoFlipAnimEnd(int idCard) {
                    setFlipCardModel(idCard);
                }
            });
        }
    }

    /**
     * Clears the flip flag of the card with this id so that onClickCard accepts it again.
     */
    private void setFlipCardModel(int idCard) {
        for (int y = 0; y < cardModelArrayList.size(); y++) {
            if (cardModelArrayList.get(y).getId() == idCard) {
                cardModelArrayList.get(y).setFlip(false);
            }
        }
    }

    /**
     * Called after each face-up animation. Two face-up cards go to checkCoupleCard. A single "MM"
     * card is resolved alone: its gift is shown, it is hidden, and taps reopen after delayFlip. A
     * single ordinary card does nothing and waits for a second tap.
     */
    private void cardOnClickCheck(int idCard) {
        if (cardFlipLists.size() >= 2) {
            checkCoupleCard();
        } else if (cardFlipLists.size() == 1) {
            if ("MM".equals(cardFlipLists.get(0).getCode())) {
                for (int y = 0; y < cardModelArrayList.size(); y++) {
                    if (cardModelArrayList.get(y).getId() == cardFlipLists.get(0).getId()) {
                            loadImageGift(cardModelArrayList.get(y).getImageGift());
                        cardModelArrayList.get(y).setVisible(false);
                        cardFlipLists.clear();
                        // Copied into a final local because the runnable can only capture an
                        // effectively final index.
                        int finalY = y;
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                isBlock = false;
                                customCardGameViewArrayList.get(finalY).invisibleViewCard();
                            }
                        }, delayFlip);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Resolves two face-up cards in one of three ways. With equal codes, the first card's gift is
     * shown, both cards are hidden and the match is reported. With different codes and an "MM"
     * second card, only that card is taken away. With two different ordinary codes, both cards
     * flip back after delayFlip.
     */
    private void checkCoupleCard() {
        ArrayList<CustomCardGameView> arrCardFlipBack = new ArrayList<>();
        if (cardFlipLists.get(0).getCode().equals(cardFlipLists.get(1).getCode())) {
                loadImageGift(cardFlipLists.get(0).getImageGift());
            for (int y = 0; y < cardModelArrayList.size(); y++) {
                if ((cardModelArrayList.get(y).getId() == cardFlipLists.get(0).getId()) ||
                        (cardModelArrayList.get(y).getId() == cardFlipLists.get(1).getId())) {
                    cardModelArrayList.get(y).setVisible(false);
                    arrCardFlipBack.add(customCardGameViewArrayList.get(y));
                }
            }

            // The report and the delayed hide run only when both ids were found in the model list.
            if (arrCardFlipBack.size() == 2) {
                updateGift(cardFlipLists.get(0).getCode(),cardFlipLists.get(0).getCampaignId());
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isBlock = false;
                        arrCardFlipBack.get(0).invisibleViewCard();
                        arrCardFlipBack.get(1).invisibleViewCard();
                    }
                }, delayFlip);
            }

            cardFlipLists.clear();
        } else {
            if ("MM".equals(cardFlipLists.get(1).getCode())) {
                for (int y = 0; y < cardModelArrayList.size(); y++) {
                    if (cardModelArrayList.get(y).getId() == cardFlipLists.get(1).getId()) {
                        arrCardFlipBack.add(customCardGameViewArrayList.get(y));
                            loadImageGift(cardModelArrayList.get(y).getImageGift());
                        cardModelArrayList.get(y).setVisible(false);
                        // After this removal the first card stays face up alone in cardFlipLists,
                        // so the next tap is paired with it.
                        cardFlipLists.remove(1);
                        break;
                    }
                }

                if (arrCardFlipBack.size() > 0) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            isBlock = false;
                            arrCardFlipBack.get(0).invisibleViewCard();
                        }
                    }, delayFlip);
                }
            } else {
                // Collects both views so they can be turned back together once the pause has
                // passed.
                for (int y = 0; y < cardModelArrayList.size(); y++) {
                    if ((cardModelArrayList.get(y).getId() == cardFlipLists.get(0).getId()) ||
                            (cardModelArrayList.get(y).getId() == cardFlipLists.get(1).getId())) {
                        arrCardFlipBack.add(customCardGameViewArrayList.get(y));
                    }
                }

                if (arrCardFlipBack.size() == 2) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            isBlock = false;
                            arrCardFlipBack.get(0).flipTheCard(true);
                            arrCardFlipBack.get(1).flipTheCard(true);
                        }
                    }, delayFlip);
                }
                // The list is emptied at once, while the views flip back later; their flip flags
                // are reset through onAutoFlipAnimEnd.
                cardFlipLists.clear();
            }
        }
    }

    /**
     * Reports a matched pair's code and campaign id for this game. A new Repository is made for
     * each call and the response is ignored, so the board carries on whether or not the call
     * succeeds.
     */
    private void updateGift(String drawCode,Integer campaignId) {
        Repository repository = new Repository();
        repository.updateGiftCardGame(String.valueOf(gameId), drawCode,campaignId,new ApiCallBack() {

            @Override
            public void onComplete(ApiResponse apiResponse) {
            }
        });
    }

    /**
     * Tells the server the play has ended. It is called from the play timer's onFinish, and its
     * response is ignored.
     */
    private void updateEndGame() {
        Repository repository = new Repository();
        repository.updateEndCardGame(String.valueOf(gameId), new ApiCallBack() {

            @Override
            public void onComplete(ApiResponse apiResponse) {
            }
        });
    }

    /**
     * Shows the matched card's gift image in ivGift, with a fixed query suffix appended to the
     * link before loading.
     */
    private void loadImageGift(String imgGift) {
        ImageLoader.loadImage(this,(imgGift+"?a=demo"),ivGift);
    }
}
