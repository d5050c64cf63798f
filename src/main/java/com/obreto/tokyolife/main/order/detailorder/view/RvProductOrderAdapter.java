/*
 * Displays each order product as one row. onCreateViewHolder inflates row_product_order into a
 * ViewHolderItem, and onBindViewHolder writes the SKU, a quantity-and-name line, a price line and
 * the image. The list is held by reference, so the owner changes rows by editing that list and
 * then calling notifyDataSetChanged.
 */
package com.obreto.tokyolife.main.order.detailorder.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bradevex.base.android.BaseTextView;
import com.bradevex.base.util.CommonUtils;
import com.bradevex.base.util.ImageLoader;
import com.obreto.tokyolife.R;
import com.obreto.tokyolife.core.api.model.GetDetailOrderResponse;
import com.obreto.tokyolife.core.util.TextUtility;

import java.util.List;

public class RvProductOrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context mContext;
    /**
     * The same list object the caller passed in; a null list is treated as empty by getItemCount.
     */
    private List<GetDetailOrderResponse.OrderProduct> mDataSets;
    private IRvProductOrderAdapterListener mIRvProductOrderAdapterListener;

    public RvProductOrderAdapter(Context context, List<GetDetailOrderResponse.OrderProduct> dataSets) {
        mDataSets = dataSets;
        mContext = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.row_product_order, viewGroup, false);
        return new ViewHolderItem(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {

        GetDetailOrderResponse.OrderProduct orderProduct = mDataSets.get(position);

        // This cast holds because onCreateViewHolder only creates ViewHolderItem instances.
        ViewHolderItem viewHolderItem = (ViewHolderItem) viewHolder;

        if (!CommonUtils.isNullOrEmpty(orderProduct.getSku())) {
            viewHolderItem.tvProductSku.setText(orderProduct.getSku());
        } else {
            viewHolderItem.tvProductSku.setText("");
        }

        // qty becomes the name line and price becomes the price line; each is built in pieces
        // below.
        String qty = "";
        String price = "";
        if (!CommonUtils.isNullOrEmpty(orderProduct.getQtyOrdered())) {
            // For a quantity of 2 and name N, the name line is "X", then the formatted 2 with a
            // space suffix, then N. The price line gets a "2x" style prefix only when the quantity
            // parses above 1, so a quantity of 1 or an unparsable one shows the bare unit price.
            qty = "X" + TextUtility.formatPrice(orderProduct.getQtyOrdered(), " ");
            double qtyValue = 0;
            try {
                qtyValue = Double.valueOf(orderProduct.getQtyOrdered());
            } catch (Exception e) {

            }
            if (qtyValue > 1) {
                price += TextUtility.formatPrice(orderProduct.getQtyOrdered(), "") + "x";
            }
        }

        if (!CommonUtils.isNullOrEmpty(orderProduct.getName())) {
            qty += orderProduct.getName();
        }

        viewHolderItem.tvProductName.setText(qty);

        if (!CommonUtils.isNullOrEmpty(orderProduct.getPrice())) {
            price += TextUtility.formatPrice(orderProduct.getPrice(), "đ");
        } else {
            viewHolderItem.tvProductPrice.setText("");
        }

        viewHolderItem.tvProductPrice.setText(price);

        if (!CommonUtils.isNullOrEmpty(orderProduct.getImage())) {
            ImageLoader.loadImage(mContext, orderProduct.getImage(), viewHolderItem.ivProduct);
        }
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows instead of failing on size.
        if (mDataSets == null) {
            return 0;
        } else {
            return mDataSets.size();
        }
    }

    public void setIRvProductOrderAdapterListener(IRvProductOrderAdapterListener lIRvProductOrderAdapterListener) {
        this.mIRvProductOrderAdapterListener = lIRvProductOrderAdapterListener;
    }

    public interface IRvProductOrderAdapterListener {

    }

    public class ViewHolderItem extends RecyclerView.ViewHolder {

        BaseTextView tvProductName;
        BaseTextView tvProductSku;
        BaseTextView tvProductPrice;
        ImageView ivProduct;

        /**
         * The four child views are found once per row view, so binding a row does not repeat
         * findViewById.
         */
        public ViewHolderItem(@NonNull View itemView) {
            super(itemView);
            tvProductName = itemView.findViewById(R.id.tv_product_name);
            tvProductSku = itemView.findViewById(R.id.tv_product_sku);
            tvProductPrice = itemView.findViewById(R.id.tv_product_price);
            ivProduct = itemView.findViewById(R.id.iv_product);
        }
    }
}
