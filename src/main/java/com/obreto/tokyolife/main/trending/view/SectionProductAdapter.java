/*
 * Binds ProductSectionModel entries to product cells with name, description, price and image, and
 * forwards taps to an optional listener. Binding resets the name, description and price text to
 * empty when a value is missing. The discount field decides the price display: a nonzero discount
 * becomes the shown price with the original price struck through beside it, otherwise only the
 * original price shows. Taps look up the model by the holder's adapter position at tap time.
 */
package com.obreto.tokyolife.main.trending.view;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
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
import com.obreto.tokyolife.main.trending.model.ProductSectionModel;

import java.util.ArrayList;

public class SectionProductAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private ArrayList<ProductSectionModel> mProductSectionModels;
    private ISectionProductAdapterListener mISectionProductAdapterListener;

    public SectionProductAdapter(Context context, ArrayList<ProductSectionModel> productSectionModels) {
        mContext = context;
        mProductSectionModels = productSectionModels;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_section_product_item, parent, false);
        return new ViewHolderItem(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The list must be non-null, as here and in getItemCount it is used without a check.
        ProductSectionModel model = mProductSectionModels.get(position);
        ViewHolderItem viewHolderItem = (ViewHolderItem) holder;
        // The name and description are written in every case, with an empty string when missing,
        // so a recycled holder never keeps the previous product's text.
        if(!CommonUtils.isNullOrEmpty(model.getName())){
            viewHolderItem.tvNameProduct.setText(model.getName());
        } else {
            viewHolderItem.tvNameProduct.setText("");
        }
        if(!CommonUtils.isNullOrEmpty(model.getDescription())){
            viewHolderItem.tvDesProduct.setText(model.getDescription());
        } else {
            viewHolderItem.tvDesProduct.setText("");
        }
        // The main price starts as the formatted original price; the discount branch below may
        // overwrite it.
        if (!CommonUtils.isNullOrEmpty(model.getPriceOriginal())) {
            String price = TextUtility.formatPrice(model.getPriceOriginal(), "");
            viewHolderItem.tvPriceProduct.setText(price);
        } else {
            viewHolderItem.tvPriceProduct.setText("");
        }
        if (!CommonUtils.isNullOrEmpty(model.getPriceDiscount())) {
            // Double.valueOf throws NumberFormatException if the discount string is not numeric,
            // so the field must hold a number whenever it is non-empty.
            Double dPriceDiscount = Double.valueOf(model.getPriceDiscount());
            // Example: original "200000" and discount "150000" show the formatted 150000 as the
            // price and the formatted 200000 struck through. A discount of "0" hides the
            // original-price views and leaves the price taken from the original field.
            if (dPriceDiscount != 0) {
                String originalPrice = TextUtility.formatPrice(model.getPriceOriginal(), "");
                String price = TextUtility.formatCurrency(dPriceDiscount, "");
                viewHolderItem.tvOriginalPriceProduct.setVisibility(View.VISIBLE);
                viewHolderItem.tvOriginalPriceUnit.setVisibility(View.VISIBLE);
                viewHolderItem.tvOriginalPriceProduct.setText(originalPrice);
                // The strike-through flag is OR'ed into the existing paint flags and never
                // cleared. This holds up because every branch that does not set it hides this
                // view.
                viewHolderItem.tvOriginalPriceProduct.setPaintFlags(viewHolderItem.tvOriginalPriceProduct.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                viewHolderItem.tvPriceProduct.setText(price);
            } else {
                viewHolderItem.tvOriginalPriceProduct.setVisibility(View.GONE);
                viewHolderItem.tvOriginalPriceUnit.setVisibility(View.GONE);
            }
        } else {
            // With no discount, the original-price pair is hidden so a recycled holder from a
            // discounted product does not show a stale crossed-out price.
            viewHolderItem.tvOriginalPriceProduct.setVisibility(View.GONE);
            viewHolderItem.tvOriginalPriceUnit.setVisibility(View.GONE);
        }
        if (!CommonUtils.isNullOrEmpty(model.getAvatarUrl()) && !TextUtils.isEmpty(model.getAvatarUrl())) {
            ImageLoader.loadImage(mContext, model.getAvatarUrl(), viewHolderItem.ivProduct);
        }
    }

    @Override
    public int getItemCount() {
        return mProductSectionModels.size();
    }

    public class ViewHolderItem extends RecyclerView.ViewHolder{
        TextView tvNameProduct;
        TextView tvPriceProduct;
        TextView tvPriceUnit;
        TextView tvOriginalPriceProduct;
        TextView tvOriginalPriceUnit;
        TextView tvDesProduct;
        TextView tvDiscountProduct;
        ImageView ivProduct;
        public ViewHolderItem(View itemView) {
            super(itemView);
            ivProduct = (ImageView) itemView.findViewById(R.id.iv_product);
            tvNameProduct  = (TextView) itemView.findViewById(R.id.tv_name_product);
            tvPriceProduct = (TextView) itemView.findViewById(R.id.tv_price_product);
            tvPriceUnit    = (TextView) itemView.findViewById(R.id.tv_price_unit_product);
            tvDesProduct   = (TextView) itemView.findViewById(R.id.tv_des_product);
            tvDiscountProduct = itemView.findViewById(R.id.tv_discount);
            tvOriginalPriceProduct = itemView.findViewById(R.id.tv_original_price_product);
            tvOriginalPriceUnit = itemView.findViewById(R.id.tv_original_price_unit_product);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when tapped; NO_POSITION during a pending removal or
                    // update is ignored rather than passed to get.
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) return;
                    if(mISectionProductAdapterListener != null){
                        mISectionProductAdapterListener.onClick(mProductSectionModels.get(position));
                    }
                }
            });
        }
    }

    public interface ISectionProductAdapterListener {
        void onClick(ProductSectionModel model);
    }

    /**
     * Null disables tap dispatch; the field is read on each tap.
     */
    public void setISectionProductAdapterListener(ISectionProductAdapterListener listener){
        mISectionProductAdapterListener = listener;
    }
}
