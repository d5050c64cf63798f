/*
 * Shows the gifts won in a game as list rows, each with an icon, a name, a code and a description,
 * and greys out the texts of gifts marked as used. The adapter keeps the list it is given and
 * reads from it directly. Whoever owns that list changes it and then calls a notify method to
 * refresh the rows. Rows are inflated once per holder but rebound on every scroll, so each bind
 * sets every view, including empty text, a cleared image and both colour states.
 */
package com.obreto.tokyolife.main.luckywheel.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bradevex.base.util.CommonUtils;
import com.bradevex.base.util.ImageLoader;
import com.obreto.tokyolife.R;
import com.obreto.tokyolife.core.api.model.GameHistoryResponse;

import java.util.ArrayList;

public class GameGiftHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * This is the caller's list instance, and getItemCount reads its size. Any change to it must
     * be followed by a notify call, or the RecyclerView falls out of step with the data.
     */
    private ArrayList<GameHistoryResponse.Data> mDataSets;
    private Context mContext;

    public GameGiftHistoryAdapter(Context context, ArrayList<GameHistoryResponse.Data> dataSets) {
        mContext = context;
        mDataSets = dataSets;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false applies the row's layout params from the parent
        // while leaving the attaching to RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_game_gift_history, parent, false);
        return new ViewHolderItem(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        GameHistoryResponse.Data data = mDataSets.get(position);
        // The cast holds because onCreateViewHolder only ever creates ViewHolderItem.
        ViewHolderItem holderItem = (ViewHolderItem) holder;

        // Each else branch clears the text explicitly because holders are recycled. Without it, a
        // gift with no name would still show the previous row's name.
        if (!CommonUtils.isNullOrEmpty(data.getDetailName())) {
            holderItem.tvNameGift.setText(data.getDetailName());
        } else {
            holderItem.tvNameGift.setText("");
        }

        if (!CommonUtils.isNullOrEmpty(data.getCode())) {
            holderItem.tvCode.setText(data.getCode());
        } else {
            holderItem.tvCode.setText("");
        }

        if (!CommonUtils.isNullOrEmpty(data.getDescription())) {
            holderItem.tvDesGift.setText(data.getDescription());
        } else {
            holderItem.tvDesGift.setText("");
        }

        if (!CommonUtils.isNullOrEmpty(data.getIconUrl())) {
            ImageLoader.loadImage(mContext, data.getIconUrl(), holderItem.ivGift);
        } else {
            // Clearing the drawable stops a recycled holder from showing another gift's icon when
            // this gift has no URL.
            holderItem.ivGift.setImageDrawable(null);
        }

        // A used value of 1 greys all four texts, including the fixed code label. Any other value
        // restores the primary colour, which must be set as well because a recycled holder may
        // still carry the grey.
        if (data.getUsed().intValue() == 1) {
            holderItem.tvNameGift.setTextColor(ContextCompat.getColor(mContext, R.color.dark_disabled_hint_text));
            holderItem.tvTitleCode.setTextColor(ContextCompat.getColor(mContext, R.color.dark_disabled_hint_text));
            holderItem.tvCode.setTextColor(ContextCompat.getColor(mContext, R.color.dark_disabled_hint_text));
            holderItem.tvDesGift.setTextColor(ContextCompat.getColor(mContext, R.color.dark_disabled_hint_text));
        } else {
            holderItem.tvNameGift.setTextColor(ContextCompat.getColor(mContext, R.color.dark_primary_text));
            holderItem.tvTitleCode.setTextColor(ContextCompat.getColor(mContext, R.color.dark_primary_text));
            holderItem.tvCode.setTextColor(ContextCompat.getColor(mContext, R.color.dark_primary_text));
            holderItem.tvDesGift.setTextColor(ContextCompat.getColor(mContext, R.color.dark_primary_text));
        }
    }

    @Override
    public int getItemCount() {
        return mDataSets.size();
    }

    /**
     * Looks up the five views once, when the holder is created, so binding does not search the
     * view tree on every scroll.
     */
    public class ViewHolderItem extends RecyclerView.ViewHolder {
        ImageView ivGift;
        TextView tvNameGift;
        TextView tvTitleCode;
        TextView tvCode;
        TextView tvDesGift;

        public ViewHolderItem(View itemView) {
            super(itemView);
            ivGift = (ImageView) itemView.findViewById(R.id.iv_gift);
            tvNameGift = (TextView) itemView.findViewById(R.id.tv_name_gift);
            tvTitleCode = (TextView) itemView.findViewById(R.id.tv_title_code);
            tvCode = (TextView) itemView.findViewById(R.id.tv_code);
            tvDesGift = (TextView) itemView.findViewById(R.id.tv_des_gift);
        }
    }

}
