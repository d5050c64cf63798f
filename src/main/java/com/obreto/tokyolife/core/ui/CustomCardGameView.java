/*
 * Shows a square card whose two faces are remote images on an EasyFlipView and flips it on
 * request. The image constructor inflates the layout, loads both images, sizes the flip view and
 * reports taps on the whole view to the ICardGame listener with the card's id. flipTheCard starts
 * a 300 ms flip and raises isFlipping until the flip listener runs, so calls made meanwhile are
 * ignored. At the end of the flip the listener is told whether the flip was automatic or
 * user-driven.
 */
package com.obreto.tokyolife.core.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bradevex.base.util.GUIUtilAndroid;
import com.bradevex.base.util.ImageLoader;
import com.obreto.tokyolife.R;
import com.wajahatkarim3.easyflipview.EasyFlipView;

public class CustomCardGameView extends RelativeLayout {

    private Context mContext;

    private ImageView ivFront;
    private ImageView ivBack;

    private EasyFlipView easyFlipView;
    /**
     * The guard that makes flipTheCard ignore calls while an animation is running. It is cleared
     * only in onViewFlipCompleted.
     */
    private boolean isFlipping = false;

    private ICardGame iCardGame;
    private String imgFront;
    private String imgBack;
    private int idView;
    private RelativeLayout rlCard;
    /**
     * Remembered per flip so the completion callback can pick onAutoFlipAnimEnd or onFlipAnimEnd.
     */
    private boolean isAuto = false;

    public interface ICardGame {
        void onClickCard(int idView);

        void onFlipAnimEnd(int idView);

        void onAutoFlipAnimEnd(int idView);
    }

    public CustomCardGameView(Context context) {
        super(context);
    }

    public void setICardGame(ICardGame listener) {
        this.iCardGame = listener;
    }

    /**
     * A tap does not flip the card by itself; the listener decides and calls this, passing true
     * for flips it triggers in code.
     */
    public void flipTheCard(boolean isAuto) {
        if (!isFlipping) {
            isFlipping = true;
            if (easyFlipView != null) {
                this.isAuto = isAuto;
                easyFlipView.setFlipDuration(300);
                easyFlipView.flipTheView();
            }
        }
    }

    /**
     * INVISIBLE keeps the card's layout space, so neighbouring cards do not shift when one is
     * hidden.
     */
    public void invisibleViewCard() {
        setVisibility(INVISIBLE);
    }

    public CustomCardGameView(Context context, int id, String imgFront, String imgBack, int sizeCard) {
        super(context);
        mContext = context;
        this.idView = id;
        this.imgFront = imgFront;
        this.imgBack = imgBack;

        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (inflater != null) {
            inflater.inflate(R.layout.ui_card_game, this, true);
        }

        ivFront = findViewById(R.id.iv_front);
        ivBack = findViewById(R.id.iv_back);
        easyFlipView = findViewById(R.id.myEasyFlipView);
        rlCard = findViewById(R.id.rl_card);

        ImageLoader.loadImage(mContext, imgFront, ivFront);
        ImageLoader.loadImage(mContext, imgBack, ivBack);

        // The same sizeCard value is used for width and height, so the card is always square.
        GUIUtilAndroid.setWidth(mContext, easyFlipView, sizeCard);
        GUIUtilAndroid.setHeight(mContext, easyFlipView, sizeCard);

        easyFlipView.setOnFlipListener(onFlipAnimationListener);
        // A click reports idView even while a flip is running, so the listener must check the
        // state if that matters.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iCardGame != null) {
                    iCardGame.onClickCard(idView);
                }
            }
        });
    }

    /**
     * Runs when a flip finishes and resets isFlipping before notifying, so the listener may start
     * the next flip from inside the callback.
     */
    EasyFlipView.OnFlipAnimationListener onFlipAnimationListener = new EasyFlipView.OnFlipAnimationListener() {
        @Override
        public void onViewFlipCompleted(EasyFlipView easyFlipView, EasyFlipView.FlipState newCurrentSide) {
            isFlipping = false;
            if (iCardGame != null) {
                if (isAuto){
                    iCardGame.onAutoFlipAnimEnd(idView);
                }else {
                    iCardGame.onFlipAnimEnd(idView);
                }
            }
        }
    };

    public int getIdView() {
        return idView;
    }
}
