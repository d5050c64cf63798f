/*
 * Binds a caller-supplied list of ColorProductModel entries to color swatch rows and reports taps
 * through an optional listener. onBindViewHolder reads each entry's selection, color value and
 * availability, and the click handler in ViewHolderItem looks the tapped entry up in the same list
 * by adapter position. The list is kept by reference, so after the caller changes it, RecyclerView
 * must be notified before the rows match the data.
 */
package com.obreto.tokyolife.main.detailproduct.view.option;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bradevex.base.util.CommonUtils;
import com.bradevex.base.util.ImageLoader;
import com.obreto.tokyolife.R;
import com.obreto.tokyolife.main.detailproduct.model.ColorProductModel;

import java.util.ArrayList;

public class ListColorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Stays null until setIListColorAdapter is called; while it is null, taps on rows are ignored.
     */
    private IListColorAdapter mIListColorAdapter;
    private Context mContext;
    private ArrayList<ColorProductModel> mDataSets;

    public ListColorAdapter(Context context, ArrayList<ColorProductModel> dataSets) {
        mContext = context;
        mDataSets = dataSets;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_color_product, parent, false);
        return new ViewHolderItem(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ColorProductModel itemData = mDataSets.get(position);

        ViewHolderItem viewHolderItem = (ViewHolderItem) holder;
        // Exactly one of the two strokes is shown, so a selected swatch swaps its plain outline
        // for the pick outline.
        if (itemData.isSelected()) {
            viewHolderItem.viewPickStroke.setVisibility(View.VISIBLE);
            viewHolderItem.viewStroke.setVisibility(View.GONE);
        } else {
            viewHolderItem.viewPickStroke.setVisibility(View.GONE);
            viewHolderItem.viewStroke.setVisibility(View.VISIBLE);
        }

        // When the color value is null or empty, neither the solid view nor the image view is
        // touched in this bind.
        if (!CommonUtils.isNullOrEmpty(itemData.getColorHex())) {
            // A value starting with '#' is parsed as a color and painted on viewSolid; any other
            // non-empty value is passed to ImageLoader as an image source for ivSolid.
            if ("#".equals(String.valueOf(itemData.getColorHex().charAt(0)))) { // isColorHexa
                int colorBackground;
                try {
                    colorBackground = Color.parseColor(itemData.getColorHex());
                } catch (IllegalArgumentException iae) {
                    // Color.parseColor throws IllegalArgumentException for text it cannot read,
                    // such as "#12345" with five digits, so the swatch falls back to white instead
                    // of failing the bind.
                    colorBackground = Color.parseColor("#ffffff"); // white
                }
                viewHolderItem.viewSolid.setVisibility(View.VISIBLE);
                viewHolderItem.ivSolid.setVisibility(View.GONE);
                // SRC_OVER draws the parsed color over the background drawable, so an opaque value
                // such as "#FF0000" covers it completely.
                viewHolderItem.viewSolid.getBackground().setColorFilter(colorBackground, PorterDuff.Mode.SRC_OVER);
            } else {
                viewHolderItem.viewSolid.setVisibility(View.GONE);
                viewHolderItem.ivSolid.setVisibility(View.VISIBLE);
                ImageLoader.loadImage(mContext, itemData.getColorHex(), viewHolderItem.ivSolid);
            }
        }

        // The unavailable overlay is set in both branches so a recycled row never keeps the
        // previous entry's state.
        if (itemData.isAvailable()) {
            viewHolderItem.ivUnavailable.setVisibility(View.GONE);
        } else {
            viewHolderItem.ivUnavailable.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return mDataSets.size();
    }

    public void setIListColorAdapter(IListColorAdapter listener) {
        mIListColorAdapter = listener;
    }

    public class ViewHolderItem extends RecyclerView.ViewHolder {
        View viewPickStroke;
        View viewStroke;
        View viewSolid;
        ImageView ivSolid;
        ImageView ivUnavailable;
        View viewMaskWhite;

        public ViewHolderItem(@NonNull View itemView) {
            super(itemView);

            viewPickStroke = itemView.findViewById(R.id.view_pick_stroke);
            viewStroke = itemView.findViewById(R.id.view_stroke);
            viewSolid = itemView.findViewById(R.id.view_solid);
            ivSolid = itemView.findViewById(R.id.iv_solid);
            ivUnavailable = itemView.findViewById(R.id.iv_unavailable);
            viewMaskWhite = itemView.findViewById(R.id.view_mask_white);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at tap time rather than at bind time, so it still
                    // points at the right entry after items move.
                    int position = getAdapterPosition();
                    // NO_POSITION (-1) is returned while the item is being removed or a layout is
                    // pending; returning early avoids calling get(-1) on the list.
                    if (position == RecyclerView.NO_POSITION) return;
                    if (mIListColorAdapter != null) {
                        mIListColorAdapter.onClick(mDataSets.get(position));
                    }
                }
            });
        }
    }

    public interface IListColorAdapter {
        void onClick(ColorProductModel colorProductModel);
    }
}
