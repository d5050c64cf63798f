/*
 * Shows a list of related products, one row per entry of the list given to the constructor.
 * onBindViewHolder fills each row's name, description, image, price pair and online/offline badge
 * from that entry. Clicks are sent to an optional listener together with the entry at the clicked
 * position. The adapter reads the list in place, so its size and order at bind or click time
 * decide what is shown and what is passed to the listener.
 */
package com.obreto.tokyolife.main.listproduct.view;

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
import com.obreto.tokyolife.core.api.model.DetailProductResponse;
import com.obreto.tokyolife.core.util.TextUtility;

import java.util.ArrayList;

public class ListProductHotAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Passed to ImageLoader when product images are loaded during binding.
     */
    private Context mContext;

    /**
     * Adapter positions index straight into this list; there are no header or footer rows, so
     * position 0 is the first product.
     */
    private ArrayList<DetailProductResponse.Data.RelatedProduct> mProductSectionModels;

    public ListProductHotAdapter(Context context, ArrayList<DetailProductResponse.Data.RelatedProduct> mProductSectionModels){
        this.mContext = context;
        this.mProductSectionModels = mProductSectionModels;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_list_product_hot_item, parent, false);
        return new ViewHolderItem(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The holder cast is valid because onCreateViewHolder only ever creates ViewHolderItem,
        // whatever the view type.
        DetailProductResponse.Data.RelatedProduct relatedProduct = mProductSectionModels.get(position);
        ViewHolderItem viewHolder = (ViewHolderItem) holder;

        if(!CommonUtils.isNullOrEmpty(relatedProduct.getName())){
            viewHolder.tvNameProduct.setText(relatedProduct.getName());
        }
        // An empty description is written as an empty string, so a recycled row does not keep the
        // text of the product it showed before.
        if(!CommonUtils.isNullOrEmpty(relatedProduct.getDescription())){
            viewHolder.tvDesProduct.setText(relatedProduct.getDescription().trim());
        }else{
            viewHolder.tvDesProduct.setText("");
        }

        if(!CommonUtils.isNullOrEmpty(relatedProduct.getImage())){
            ImageLoader.loadImage(mContext, relatedProduct.getImage(), viewHolder.ivProduct);
        }

        // The regular price goes into the main price view first; when a special price also exists,
        // the main view is overwritten. For example, price "500" and special price "400" show 400
        // as the main price and 500 struck through in the sale price view.
        if(!CommonUtils.isNullOrEmpty(relatedProduct.getPrice())){
            viewHolder.tvPriceProduct.setText(TextUtility.formatPrice(relatedProduct.getPrice(),""));
            if(!CommonUtils.isNullOrEmpty(relatedProduct.getSpecialPrice())){
                viewHolder.tvSalePriceProduct.setVisibility(View.VISIBLE);
                viewHolder.tvSalePriceUnit.setVisibility(View.VISIBLE);
                viewHolder.tvPriceProduct.setText(TextUtility.formatPrice(relatedProduct.getSpecialPrice(), ""));
                viewHolder.tvSalePriceProduct.setText(TextUtility.formatPrice(relatedProduct.getPrice(),""));
                // OR-ing the flag onto the current paint flags adds the strike-through and keeps
                // any flags the layout already set.
                viewHolder.tvSalePriceProduct.setPaintFlags(viewHolder.tvSalePriceProduct.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            }else{
                // With no special price, the sale price and its unit are hidden, so only the
                // regular price stays visible.
                viewHolder.tvSalePriceProduct.setVisibility(View.GONE);
                viewHolder.tvSalePriceUnit.setVisibility(View.GONE);
            }
        }

        // Exactly "Yes" selects the online icon; any other non-empty value selects the offline
        // icon.
        if(!CommonUtils.isNullOrEmpty(relatedProduct.getIsOnline())){
            viewHolder.ivSaleType.setVisibility(View.VISIBLE);
            if("Yes".equals(relatedProduct.getIsOnline())){
                viewHolder.ivSaleType.setImageResource(R.drawable.ic_sale_online);
            }else{
                viewHolder.ivSaleType.setImageResource(R.drawable.ic_sale_offline);
            }
        }
    }

    @Override
    public int getItemCount() {
        return mProductSectionModels.size();
    }

    //region LISTENER
    private IListProductHotAdapterListener mIListProductHotAdapterListener;
    /**
     * Receives the product of the clicked row, as looked up in the adapter's list when the click
     * happens.
     */
    public interface IListProductHotAdapterListener{
        void onClick(DetailProductResponse.Data.RelatedProduct relatedProduct);
    }

    public void setIListProductHotAdapterListener(IListProductHotAdapterListener IListProductHotAdapterListener){
        this.mIListProductHotAdapterListener = IListProductHotAdapterListener;
    }
    //endregion

    //region ViewHolder
    public class ViewHolderItem extends RecyclerView.ViewHolder{
        ImageView ivProduct, ivSaleType;
        TextView tvNameProduct,tvPriceProduct,tvPriceUnit,tvDesProduct,tvDiscountProduct,tvSalePriceProduct,tvSalePriceUnit;
        public ViewHolderItem(View v){
            super(v);
            ivProduct = v.findViewById(R.id.iv_product);
            tvNameProduct = v.findViewById(R.id.tv_name_product);
            tvPriceProduct = v.findViewById(R.id.tv_price_product);
            tvPriceUnit = v.findViewById(R.id.tv_price_unit_product);
            tvDesProduct = v.findViewById(R.id.tv_des_product);
            tvDiscountProduct = v.findViewById(R.id.tv_discount);
            tvSalePriceProduct = v.findViewById(R.id.tv_sale_price_product);
            tvSalePriceUnit = v.findViewById(R.id.tv_sale_price_unit_product);
            ivSaleType = v.findViewById(R.id.iv_sale_type);

            // The position is read when the click happens rather than when the row is bound. Rows
            // that are bound again or moved therefore still report the product now at that
            // position.
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final int position = getAdapterPosition();
                    // NO_POSITION comes back while the row has no current adapter position, for
                    // example during a pending update; the click is then dropped.
                    if (position == RecyclerView.NO_POSITION) return;
                    if(mIListProductHotAdapterListener != null){
                        mIListProductHotAdapterListener.onClick(mProductSectionModels.get(position));
                    }
                }
            });
        }
    }
    //endregion

}
