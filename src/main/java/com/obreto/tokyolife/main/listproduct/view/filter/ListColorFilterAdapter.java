/*
 * Binds color options to swatch cells. A selected option shows the pick stroke and close marker
 * instead of the plain stroke. A value starting with "#" is drawn as a tinted solid shape, any
 * other non-empty value is loaded as an image, and unavailable options get an overlay. The list is
 * the caller's own, so toggles made elsewhere appear after a notify call. Row clicks go to the
 * registered IListColorAdapter with the model at the clicked position.
 */
package com.obreto.tokyolife.main.listproduct.view.filter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bradevex.base.util.CommonUtils;
import com.bradevex.base.util.ImageLoader;
import com.obreto.tokyolife.R;
import com.obreto.tokyolife.main.detailproduct.model.ColorProductModel;

import java.util.ArrayList;

public class ListColorFilterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private ArrayList<ColorProductModel> mDataSets;
    private IListColorAdapter mIListColorAdapter;

    public ListColorFilterAdapter(Context context, ArrayList<ColorProductModel> list) {
        this.mContext = context;
        this.mDataSets = list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_color_product, viewGroup, false);
        return new ViewHolderItem(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        ColorProductModel model = mDataSets.get(position);
        ViewHolderItem itemHolder = (ViewHolderItem) viewHolder;
        // Both branches set every view, because a recycled holder keeps the visibility left by its
        // previous row.
        if (model.isSelected()) {
            itemHolder.viewPickStroke.setVisibility(View.VISIBLE);
            itemHolder.viewStroke.setVisibility(View.GONE);
            itemHolder.rlClose.setVisibility(View.VISIBLE);
        } else {
            itemHolder.viewPickStroke.setVisibility(View.GONE);
            itemHolder.viewStroke.setVisibility(View.VISIBLE);
            itemHolder.rlClose.setVisibility(View.GONE);
        }

        //load color
        if (!CommonUtils.isNullOrEmpty(model.getColorHex())) {
            // Only the first character decides the branch: "#" means a hex color, anything else is
            // treated as an image location.
            if ("#".equals(String.valueOf(model.getColorHex().charAt(0)))) {
                int mColor;
                try {
                    // A malformed hex such as "#zz" makes parseColor throw, and the swatch falls
                    // back to white.
                    mColor = Color.parseColor(model.getColorHex());
                } catch (IllegalArgumentException e) {
                    mColor = Color.parseColor("#ffffff");
                }
                itemHolder.viewSolid.setVisibility(View.VISIBLE);
                itemHolder.ivSolid.setVisibility(View.GONE);
                // The background drawable is tinted with SRC_OVER, so an opaque color covers it
                // fully.
                itemHolder.viewSolid.getBackground().setColorFilter(mColor, PorterDuff.Mode.SRC_OVER);
            } else {
                itemHolder.viewSolid.setVisibility(View.GONE);
                itemHolder.ivSolid.setVisibility(View.VISIBLE);
                ImageLoader.loadImage(mContext, model.getColorHex(), itemHolder.ivSolid);
            }
        }

        if (model.isAvailable()) {
            itemHolder.ivUnavailable.setVisibility(View.GONE);
        } else {
            itemHolder.ivUnavailable.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return mDataSets.size();
    }

    public class ViewHolderItem extends RecyclerView.ViewHolder {
        View viewPickStroke;
        View viewStroke;
        View viewSolid;
        ImageView ivUnavailable;
        ImageView ivSolid;
        RelativeLayout rlClose;

        public ViewHolderItem(@NonNull View itemView) {
            super(itemView);
            viewPickStroke = itemView.findViewById(R.id.view_pick_stroke);
            viewStroke = itemView.findViewById(R.id.view_stroke);
            viewSolid = itemView.findViewById(R.id.view_solid);
            ivSolid = itemView.findViewById(R.id.iv_solid);
            rlClose = itemView.findViewById(R.id.rl_triangle);
            ivUnavailable = itemView.findViewById(R.id.iv_unavailable);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time rather than at bind time, so items
                    // inserted or removed later don't send the wrong model; NO_POSITION means the
                    // row is no longer bound.
                    int position = getAdapterPosition();
                    if (mIListColorAdapter != null && position != RecyclerView.NO_POSITION) {
                        mIListColorAdapter.onClick(mDataSets.get(position));
                    }
                }
            });
        }
    }

    public interface IListColorAdapter {
        void onClick(ColorProductModel model);
    }

    /**
     * Until a listener is set, row clicks are ignored.
     */
    public void setIListColorAdapter(IListColorAdapter iListColorAdapter) {
        mIListColorAdapter = iListColorAdapter;
    }
}
