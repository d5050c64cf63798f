/*
 * Binds a list of CardModel entries to flippable card rows for a card grid, where each row
 * inflates row_card_game around an EasyFlipView. On bind, a card's visible flag shows or hides its
 * row. A card that is marked both auto-flip and flip is flipped once, and both flags are cleared
 * when the animation ends. Tapping a row flips it, toggles the model's flip flag once the
 * animation completes, and then passes the card at that position to the registered listener. The
 * adapter keeps the caller's list reference, so the flag changes made here are seen by whoever
 * holds that list.
 */
package com.obreto.tokyolife.main.game.findcard.view;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obreto.tokyolife.R;
import com.obreto.tokyolife.main.game.findcard.model.CardModel;
import com.wajahatkarim3.easyflipview.EasyFlipView;

import java.util.List;

public class RvListCardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held by reference, not copied, and may be null; getItemCount then reports zero rows.
     */
    private List<CardModel> mDataSets;
    private final Context context;
    private IRvListCardAdapterListener mIRvListCardAdapterListener;

    private int countRow = 1;

    public RvListCardAdapter(List<CardModel> dataSets, Context context, int countRow) {
        this.mDataSets = dataSets;
        this.context = context;
        this.countRow = countRow;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_card_game, parent, false);

        return new ViewHolderItem(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The model is captured as final so that both flip callbacks below change the same object
        // this row was bound to.
        final CardModel mCardModel = mDataSets.get(position);

        final ViewHolderItem holderItem = (ViewHolderItem) holder;

        if (mCardModel.isVisible()) {
            holderItem.itemView.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the cell's space, so hiding a card leaves its slot
            // empty instead of shifting the cards after it.
            holderItem.itemView.setVisibility(View.INVISIBLE);
        }

        Log.e("iii", "state first : " + holderItem.myEasyFlipView.getCurrentFlipState());

        // Both flags must be true for an automatic flip. The completion listener clears both of
        // them, so binding this position again does not flip the card a second time.
        if (mCardModel.isAutoFlip()) {
            if (mCardModel.isFlip()) {
                Log.e("iii", "state before flip : " + holderItem.myEasyFlipView.getCurrentFlipState());
                holderItem.myEasyFlipView.flipTheView();
                // Set right after flipTheView, this listener reports the animation that was just
                // started.
                holderItem.myEasyFlipView.setOnFlipListener(new EasyFlipView.OnFlipAnimationListener() {
                    @Override
                    public void onViewFlipCompleted(EasyFlipView easyFlipView, EasyFlipView.FlipState newCurrentSide) {
                        Log.e("iii", "state : " + newCurrentSide);

                        mCardModel.setFlip(false);
                        mCardModel.setAutoFlip(false);

                    }
                });
            }
        }

        holderItem.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                holderItem.myEasyFlipView.flipTheView();
                // Setting a listener here replaces the one on this flip view, including the
                // auto-flip listener from the bind step.
                holderItem.myEasyFlipView.setOnFlipListener(new EasyFlipView.OnFlipAnimationListener() {
                    @Override
                    public void onViewFlipCompleted(EasyFlipView easyFlipView, EasyFlipView.FlipState newCurrentSide) {
                        Log.e("iii", "state : " + newCurrentSide);

                        // Toggles on each completed flip: a card with flip false becomes true
                        // after one tap and goes back to false after a second tap.
                        if (mCardModel.isFlip()) {
                            mCardModel.setFlip(false);
                        } else {
                            mCardModel.setFlip(true);
                        }

                        // The listener is optional and is called only after the animation ends, so
                        // the receiver already sees the toggled flip flag.
                        if (mIRvListCardAdapterListener != null)
                            mIRvListCardAdapterListener.onClick(mDataSets.get(position));

                    }
                });

            }
        });

    }



    @Override
    public int getItemCount() {
        return mDataSets == null ? 0 : mDataSets.size();
    }

    /**
     * Looks up the front image, the back image and the flip container once per inflated row, so
     * binding does not search the view tree again.
     */
    public class ViewHolderItem extends RecyclerView.ViewHolder {

        ImageView ivFront;
        ImageView ivBack;
        EasyFlipView myEasyFlipView;

        public ViewHolderItem(View itemView) {
            super(itemView);

            ivFront = itemView.findViewById(R.id.iv_front);
            ivBack = itemView.findViewById(R.id.iv_back);
            myEasyFlipView = itemView.findViewById(R.id.myEasyFlipView);

        }
    }

    /**
     * Receives the tapped card after its flip animation finishes.
     */
    public interface IRvListCardAdapterListener {
        void onClick(CardModel mCardModel);
    }


    public void setIRvListCardAdapterListener(IRvListCardAdapterListener mIRvListCardAdapterListener) {
        this.mIRvListCardAdapterListener = mIRvListCardAdapterListener;
    }
}
