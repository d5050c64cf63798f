/*
 * Binds a list of favorite products to rows showing name, image and price, and forwards row taps
 * to a listener as the tapped model. The list is held by reference, so the owner must call notify
 * methods after changing it. Pricing follows one rule: when a tier price exists it becomes the
 * main price and the regular price is shown struck through; otherwise the regular price alone is
 * shown.
 */
package com.obreto.tokyolife.main.favoriteproduct.view;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bradevex.base.util.CommonUtils;
import com.bradevex.base.util.ImageLoader;
import com.obreto.tokyolife.R;
import com.obreto.tokyolife.core.util.TextUtility;
import com.obreto.tokyolife.main.favoriteproduct.model.ProductFavoriteModel;

import java.util.ArrayList;

public class ListProductFavoriteAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    /**
     * Same instance the caller passed in; it is read directly and never copied.
     */
    private ArrayList<ProductFavoriteModel> mDataSets;
    private IListProductFavoriteAdapterListener mIListProductFavoriteAdapterListener;

    public ListProductFavoriteAdapter(Context mContext, ArrayList<ProductFavoriteModel> mFavoriteModels) {
        this.mContext = mContext;
        this.mDataSets = mFavoriteModels;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_product_favorite, parent, false);
        return new ViewHolderItem(row);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ProductFavoriteModel model = mDataSets.get(position);
        // This cast holds because onCreateViewHolder always returns a ViewHolderItem.
        ViewHolderItem viewHolderItem = (ViewHolderItem) holder;
        // Text is set on both branches because rows are recycled; skipping the empty case would
        // leave the previous product's name in place.
        if (!CommonUtils.isNullOrEmpty(model.getName())) {
            viewHolderItem.tvProductName.setText(model.getName());
        } else {
            viewHolderItem.tvProductName.setText("");
        }
        // No load is issued for an empty URL, so the ImageView is not reset on that path.
        if (!CommonUtils.isNullOrEmpty(model.getImgUrl())) {
            ImageLoader.loadImage(mContext, model.getImgUrl(), viewHolderItem.ivProduct);
        }
        // Example: tier "150000" with price "200000" shows the formatted tier with the "đ" unit as
        // the main price and the formatted price struck through as the original. A price that is
        // empty or exactly "0" hides the original-price views.
        if (!CommonUtils.isNullOrEmpty(model.getTierPrices())) {
            viewHolderItem.tvPriceProduct.setText(TextUtility.formatPrice(model.getTierPrices(), "đ"));
            if (!CommonUtils.isNullOrEmpty(model.getPrice())) {
                viewHolderItem.tvOriginalPriceProduct.setVisibility(View.VISIBLE);
                viewHolderItem.tvOriginalPriceUnit.setVisibility(View.VISIBLE);
                viewHolderItem.tvOriginalPriceProduct.setText(TextUtility.formatPrice(model.getPrice(), ""));
                // The strike-through flag is ORed into the existing paint flags, so it stays set
                // on this recycled view.
                viewHolderItem.tvOriginalPriceProduct.setPaintFlags(viewHolderItem.tvOriginalPriceProduct.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                // Only the exact string "0" counts as zero here.
                if ("0".equals(model.getPrice())) {
                    viewHolderItem.tvOriginalPriceProduct.setVisibility(View.GONE);
                    viewHolderItem.tvOriginalPriceUnit.setVisibility(View.GONE);
                }
            } else {
                viewHolderItem.tvOriginalPriceProduct.setVisibility(View.GONE);
                viewHolderItem.tvOriginalPriceUnit.setVisibility(View.GONE);
            }
        } else {
            if (!CommonUtils.isNullOrEmpty(model.getPrice())) {
                viewHolderItem.tvPriceProduct.setText(TextUtility.formatPrice(model.getPrice(), "đ"));
            } else {
                // Shown as the bare text "0", without formatting or a unit.
                viewHolderItem.tvPriceProduct.setText("0");
            }
            viewHolderItem.tvOriginalPriceProduct.setVisibility(View.GONE);
            viewHolderItem.tvOriginalPriceUnit.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        return mDataSets.size();
    }

    public void setIListProductFavoriteAdapterListener(IListProductFavoriteAdapterListener mIListProductFavoriteAdapterListener) {
        this.mIListProductFavoriteAdapterListener = mIListProductFavoriteAdapterListener;
    }

    /**
     * Inner, non-static class, so the click handler can reach the adapter's listener and data
     * list.
     */
    public class ViewHolderItem extends RecyclerView.ViewHolder {
        TextView tvProductName;
        TextView tvPriceProduct;
        TextView tvOriginalPriceProduct;
        TextView tvOriginalPriceUnit;
        ImageView ivProduct;

        public ViewHolderItem(View itemView) {
            super(itemView);
            tvProductName = itemView.findViewById(R.id.tv_product_name);
            tvPriceProduct = itemView.findViewById(R.id.tv_product_price);
            tvOriginalPriceProduct = itemView.findViewById(R.id.tv_original_price_product);
            tvOriginalPriceUnit = itemView.findViewById(R.id.tv_original_price_unit_product);
            ivProduct = itemView.findViewById(R.id.iv_product);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // NO_POSITION occurs while the item is being removed or a layout is pending;
                    // such taps are ignored.
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) return;
                    if (mIListProductFavoriteAdapterListener != null) {
                        mIListProductFavoriteAdapterListener.onClick(mDataSets.get(position));
                    }
                }
            });
        }
    }

    /**
     * Receives the model of the tapped row; set through setIListProductFavoriteAdapterListener,
     * and taps are dropped while it is null.
     */
    public interface IListProductFavoriteAdapterListener {
        void onClick(ProductFavoriteModel productFavoriteModel);
    }
}
