/*
 * Renders each Promotion as a card with its image, sized from the screen width, and reports taps
 * to a listener. The adapter uses the list passed to its constructor directly, so the owner adds
 * items to that list and then calls notifyDataSetChanged. Each ViewHolderItem sets its card height
 * once, when it is created. On a click it finds the tapped item from its current adapter position.
 */
package com.obreto.tokyolife.main.promotion.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bradevex.base.util.CommonUtils;
import com.bradevex.base.util.GUIUtilAndroid;
import com.bradevex.base.util.ImageLoader;
import com.obreto.tokyolife.R;
import com.obreto.tokyolife.main.promotion.model.Promotion;

import java.util.List;

public class RvPromotionListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The same list object the caller holds; getItemCount treats null as an empty list.
     */
    private List<Promotion> mDataSets;
    private final Context context;
    private IRvPromotionListAdapterListener mIRvPromotionListAdapterListener;

    public RvPromotionListAdapter(List<Promotion> products, Context context){
        this.mDataSets = products;
        this.context = context;
    }

    @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_promotio_list, parent, false);
        return new ViewHolderItem(v);
    }

    @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Promotion post = mDataSets.get(position);
        ViewHolderItem viewHolderItem =(ViewHolderItem)holder;
        // With a null or empty image link, no load is started and the ImageView is left as it is.
        if (!CommonUtils.isNullOrEmpty(post.getImageLink())) {
            ImageLoader.loadImage(context, post.getImageLink(), viewHolderItem.ivPromotion);
        }
    }

    @Override public int getItemCount() {
        return mDataSets == null ? 0 : mDataSets.size();
    }

    public class ViewHolderItem extends RecyclerView.ViewHolder {
        CardView cvPromotion;
        ImageView ivPromotion;
        public ViewHolderItem(View itemView) {
            super(itemView);
            ivPromotion = (ImageView) itemView.findViewById(R.id.iv_promotion);
            cvPromotion = itemView.findViewById(R.id.cv_promotion);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();
                    // A holder with no current position, such as while the data set is changing,
                    // ignores the tap.
                    if (position == RecyclerView.NO_POSITION) return;
                    // Taps that arrive before a listener is set are dropped.
                    if (mIRvPromotionListAdapterListener != null) {
                        mIRvPromotionListAdapterListener.onItemClick(mDataSets.get(position));
                    }
                }
            });
            // Card width is the screen width minus 32 dp, and the height keeps a 320:204 ratio.
            // For example, on a 1080 px wide screen where 32 dp is 96 px, the width is 984 and the
            // height is 984*204/320 = 627 px after integer division.
            int width = GUIUtilAndroid.getScreenSize(context).x - GUIUtilAndroid.getPixcelFromDip(context, 32);
            int height = width * 204/320;
            GUIUtilAndroid.setHeight(context, cvPromotion, height);
        }
    }

    public void setIRvPromotionListAdapterListener(IRvPromotionListAdapterListener IRvPromotionListAdapterListener) {
        this.mIRvPromotionListAdapterListener = IRvPromotionListAdapterListener;
    }

    public interface IRvPromotionListAdapterListener{
        void onItemClick(Promotion promotion);
    }
}
