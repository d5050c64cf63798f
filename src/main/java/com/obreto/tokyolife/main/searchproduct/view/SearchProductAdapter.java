/*
 * Supplies rows for a product search result list laid out in two columns. bindData flattens
 * mDataSets into arrDataType, a list of view-type codes with one entry per possible row: a title
 * row, one row per product, a footer row and a trailing loader row. An empty product list produces
 * no rows at all. Every position is resolved through arrDataType, and a product row's index in
 * mDataSets is its position minus headerSectionCount. The caller shares the list by reference, so
 * after changing it, bindData must run before the adapter is notified, or positions and products
 * drift apart.
 */
package com.obreto.tokyolife.main.searchproduct.view;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bradevex.base.util.CommonUtils;
import com.bradevex.base.util.GUIUtilAndroid;
import com.bradevex.base.util.ImageLoader;
import com.obreto.tokyolife.R;
import com.obreto.tokyolife.core.util.TextUtility;
import com.obreto.tokyolife.main.listproduct.model.ProductModelV1;

import java.util.ArrayList;

public class SearchProductAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Type codes stored in arrDataType and returned by getItemViewType; the loader's code is
     * always the last entry whenever data exists.
     */
    private final int VIEW_TYPE_LOADER = -1;
    private final int VIEW_TYPE_TITLE_PRODUCT_COUNT = 1;
    private final int VIEW_TYPE_PRODUCT_ITEM = 2;
    private final int VIEW_TYPE_LAST_ITEM = 3;
    /**
     * Decides whether getItemCount includes the trailing loader row and whether that row is
     * visible when bound.
     */
    private boolean isFetchingData = false;
    /**
     * Shown as the number in the title row; it is set from outside and never derived from
     * mDataSets.
     */
    private int mPageCount;
    private ArrayList<Integer> arrDataType = new ArrayList<>();
    /**
     * Rows placed before the first product: 1 when data exists, else 0.
     */
    private int headerSectionCount = 0;
    private ArrayList<ProductModelV1> mDataSets;
    private Context mContext;
    private IListProductSearchAdapterListener mIListProductSearchAdapterListener;
    private boolean isSort;
    private boolean isFilter;


    public SearchProductAdapter(Context context, ArrayList<ProductModelV1> list) {
        this.mContext = context;
        this.mDataSets = list;
        // Builds the row types for the initial list, so the adapter is usable right after
        // construction.
        bindData();
    }

    /**
     * Example: three products give [TITLE, ITEM, ITEM, ITEM, LAST, LOADER], six entries with
     * headerSectionCount 1.
     */
    public void bindData() {
        boolean hasValue = mDataSets.size() > 0;
        headerSectionCount = 0;
        // Builds a fresh list rather than appending, so repeated calls never duplicate rows.
        arrDataType = new ArrayList<>();

        if (hasValue) {
            arrDataType.add(VIEW_TYPE_TITLE_PRODUCT_COUNT);

            headerSectionCount++;

            for (ProductModelV1 ignored : mDataSets) {
                arrDataType.add(VIEW_TYPE_PRODUCT_ITEM);
            }

            arrDataType.add(VIEW_TYPE_LAST_ITEM);
            arrDataType.add(VIEW_TYPE_LOADER);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only the four codes placed in arrDataType reach this switch.
        RecyclerView.ViewHolder holder = null;
        LayoutInflater layoutInflater = LayoutInflater.from(mContext);
        View v;
        switch (viewType) {
            case VIEW_TYPE_TITLE_PRODUCT_COUNT:
                v = layoutInflater.inflate(R.layout.cell_list_product_title_product_count, parent, false);
                holder = new ViewHolderTitleProductCount(v);
                break;
            case VIEW_TYPE_PRODUCT_ITEM:
                v = layoutInflater.inflate(R.layout.row_list_product, parent, false);
                holder = new ViewHolderProductItem(v);
                break;
            case VIEW_TYPE_LAST_ITEM:
                v = layoutInflater.inflate(R.layout.cell_list_product_last_item, parent, false);
                holder = new SectionTypeLastItemViewHolder(v);
                break;
            case VIEW_TYPE_LOADER:
                v = layoutInflater.inflate(R.layout.row_load_more_item, parent, false);
                holder = new ViewHolderLoadingItem(v);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The type is read from arrDataType again rather than from the holder; the footer type
        // needs no binding and falls through.
        int sectionType = arrDataType.get(position);

        if (sectionType == VIEW_TYPE_TITLE_PRODUCT_COUNT) {
            onBindSectionTitleProductCount((ViewHolderTitleProductCount) holder, mPageCount);
        } else if (sectionType == VIEW_TYPE_PRODUCT_ITEM) {
            onBindSectionListAllProduct((ViewHolderProductItem) holder, position);
        } else if (sectionType == VIEW_TYPE_LOADER) {
            onBindSectionLoadMore((ViewHolderLoadingItem) holder);
        }
    }

    /**
     * With three products and no fetch, six entries minus one gives five rows and hides the
     * loader; while fetching, all six show; an empty list gives zero.
     */
    @Override
    public int getItemCount() {
        // The trailing loader row is only counted while data is being fetched
        return isFetchingData || arrDataType.isEmpty() ? arrDataType.size() : arrDataType.size() - 1;
    }

    @Override
    public int getItemViewType(int position) {
        return arrDataType.get(position);
    }

    /**
     * Column widths for a two-span layout: products take one span so two sit side by side, and
     * every other row takes both spans.
     */
    public int getSpanSize(int position) {
        switch (getItemViewType(position)) {
            case VIEW_TYPE_TITLE_PRODUCT_COUNT:
                return 2;
            case VIEW_TYPE_PRODUCT_ITEM:
                return 1;
            case VIEW_TYPE_LAST_ITEM:
                return 2;
            case VIEW_TYPE_LOADER:
                return 2;
            default:
                return 2;
        }

    }

    /**
     * The mPageCount parameter shadows the field; the caller passes the field's value.
     */
    private void onBindSectionTitleProductCount(ViewHolderTitleProductCount holder, int mPageCount) {
        holder.textViewTotalProduct.setText(String.valueOf(mPageCount));
    }

    private void onBindSectionListAllProduct(ViewHolderProductItem holder, int position) {
        // Example: position 1 maps to product 0, and position 2 to product 1.
        ProductModelV1 productModel = mDataSets.get(position - headerSectionCount);
        // Product index parity picks the column: the first product (left) gets 20 dip left and 10
        // dip right; the second gets 10 and 20.
        if ((position - headerSectionCount) % 2 == 0) {
            GUIUtilAndroid.setLayoutMarginDipLeft(mContext, holder.itemView, 20);
            GUIUtilAndroid.setLayoutMarginDipRight(mContext, holder.itemView, 10);
        } else {
            GUIUtilAndroid.setLayoutMarginDipLeft(mContext, holder.itemView, 10);
            GUIUtilAndroid.setLayoutMarginDipRight(mContext, holder.itemView, 20);
        }

        if (!CommonUtils.isNullOrEmpty(productModel.getName())) {
            holder.tvNameProduct.setText(productModel.getName());
        }
        if (!CommonUtils.isNullOrEmpty(productModel.getImageUrl())) {
            ImageLoader.loadImage(mContext, productModel.getImageUrl(), holder.ivProduct);
        }
        // The badge shows the online icon only for the exact string "Yes" and the offline icon for
        // any other non-empty value.
        if (!CommonUtils.isNullOrEmpty(productModel.getIsOnline())) {
            holder.ivSaleType.setVisibility(View.VISIBLE);
            if ("Yes".equals(productModel.getIsOnline())) {
                holder.ivSaleType.setImageResource(R.drawable.ic_sale_online);
            } else {
                holder.ivSaleType.setImageResource(R.drawable.ic_sale_offline);
            }
        }
        // A missing or "0" discount hides the badge; "15" shows as "-15%".
        if (!CommonUtils.isNullOrEmpty(productModel.getDiscount())) {
            if ("0".equals(productModel.getDiscount())) {
                holder.rlDiscount.setVisibility(View.GONE);
            } else {
                holder.rlDiscount.setVisibility(View.VISIBLE);
                holder.tvDiscount.setText("-" + productModel.getDiscount() + "%");
            }
        } else {
            holder.rlDiscount.setVisibility(View.GONE);
        }
        // A non-empty, non-zero tier price becomes the selling price, and the regular price then
        // appears beside it as the original price.
        if (!CommonUtils.isNullOrEmpty(productModel.getTierPrices()) && !"0".equals(productModel.getTierPrices())) {
            holder.tvPriceProduct.setText(TextUtility.formatPrice(productModel.getTierPrices(), ""));
            if (!CommonUtils.isNullOrEmpty(productModel.getPrice())) {
                holder.tvOriginalPriceProduct.setVisibility(View.VISIBLE);
                holder.tvOriginalPriceUnit.setVisibility(View.VISIBLE);
                holder.tvOriginalPriceProduct.setText(TextUtility.formatPrice(productModel.getPrice(), ""));
                // The OR keeps the view's existing paint flags while adding strike-through.
                holder.tvOriginalPriceProduct.setPaintFlags(holder.tvOriginalPriceProduct.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                // The text is set before this check, but a "0" original price still ends hidden.
                if ("0".equals(productModel.getPrice())) {
                    holder.tvOriginalPriceProduct.setVisibility(View.GONE);
                    holder.tvOriginalPriceUnit.setVisibility(View.GONE);
                }
            } else {
                holder.tvOriginalPriceProduct.setVisibility(View.GONE);
                holder.tvOriginalPriceUnit.setVisibility(View.GONE);
            }
        } else {
            // Without a tier price, the regular price is the selling price, or "0" when it is
            // missing, and no original price is shown.
            if (!CommonUtils.isNullOrEmpty(productModel.getPrice())) {
                holder.tvPriceProduct.setText(TextUtility.formatPrice(productModel.getPrice(), ""));
            } else {
                holder.tvPriceProduct.setText("0");
            }
            holder.tvOriginalPriceProduct.setVisibility(View.GONE);
            holder.tvOriginalPriceUnit.setVisibility(View.GONE);
        }
    }

    private void onBindSectionLoadMore(ViewHolderLoadingItem holder) {
        // The row is only bound when getItemCount already counts it, so this visibility mirrors
        // the same flag.
        if (isFetchingData) {
            holder.itemView.setVisibility(View.VISIBLE);
        } else {
            holder.itemView.setVisibility(View.GONE);
        }
    }

    /**
     * With no listener set, taps on product rows do nothing.
     */
    public void setIListProductSearchAdapterListener(IListProductSearchAdapterListener listener) {
        mIListProductSearchAdapterListener = listener;
    }

    public interface IListProductSearchAdapterListener {

        void onClick(ProductModelV1 productModel);
    }

    public class ViewHolderTitleProductCount extends RecyclerView.ViewHolder {

        TextView textViewTotalProduct;

        ViewHolderTitleProductCount(View itemView) {
            super(itemView);
            textViewTotalProduct = itemView.findViewById(R.id.tv_total_all_product);
        }
    }

    public class ViewHolderProductItem extends RecyclerView.ViewHolder {
        ImageView ivProduct;
        ImageView ivSaleType;
        TextView tvNameProduct;
        TextView tvPriceProduct;
        TextView tvPriceUnit;
        TextView tvOriginalPriceProduct;
        TextView tvOriginalPriceUnit;
        RelativeLayout rlIvProduct;
        RelativeLayout rlDiscount;
        TextView tvDiscount;

        public ViewHolderProductItem(@NonNull View itemView) {
            super(itemView);
            ivProduct = itemView.findViewById(R.id.iv_product);
            ivSaleType = itemView.findViewById(R.id.iv_sale_type);
            tvNameProduct = itemView.findViewById(R.id.tv_name_product);
            tvPriceProduct = itemView.findViewById(R.id.tv_price_product);
            tvPriceUnit = itemView.findViewById(R.id.tv_price_unit_product);
            tvOriginalPriceProduct = itemView.findViewById(R.id.tv_sale_price_product);
            tvOriginalPriceUnit = itemView.findViewById(R.id.tv_sale_price_unit_product);
            rlIvProduct = itemView.findViewById(R.id.rl_iv_product);
            rlDiscount = itemView.findViewById(R.id.rl_discount);
            tvDiscount = itemView.findViewById(R.id.tv_discount);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // NO_POSITION is returned while the holder's data is being removed or changed,
                    // so such taps are dropped.
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    if (mIListProductSearchAdapterListener != null) {
                        // Uses the same position-to-index mapping as binding, so the tapped
                        // product matches the one displayed.
                        mIListProductSearchAdapterListener.onClick(mDataSets.get(position - headerSectionCount));
                    }

                }
            });
            // Image area keeps a 12:8 height-to-width ratio of a half-screen column
            int widthItem = (GUIUtilAndroid.getScreenSize(mContext).x / 2) - GUIUtilAndroid.getPixcelFromDip(mContext, 30);
            // Example: a 1080 px screen at density 3 gives 540 − 90 = 450 px of width and 450 × 12
            // / 8 = 675 px of height, using integer division.
            int heightItem = (widthItem * 12) / 8;
            GUIUtilAndroid.setHeight(mContext, rlIvProduct, heightItem);
        }
    }

    /**
     * Footer row with fixed layout content and nothing to bind.
     */
    public class SectionTypeLastItemViewHolder extends RecyclerView.ViewHolder {

        SectionTypeLastItemViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    public class ViewHolderLoadingItem extends RecyclerView.ViewHolder {
        public ViewHolderLoadingItem(View itemView) {
            super(itemView);
        }
    }

    /**
     * Only changes the row count and the loader's visibility; the caller must notify the adapter
     * for the loader row to appear or disappear.
     */
    public void setFetchingData(boolean fetchingData) {
        isFetchingData = fetchingData;
    }

    /**
     * Read the next time the title row is bound, so the caller must notify the adapter for it to
     * show.
     */
    public void setPageCount(int pageCount) {
        mPageCount = pageCount;
    }

}
