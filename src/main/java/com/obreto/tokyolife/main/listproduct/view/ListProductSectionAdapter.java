/*
 * Shows products in a two-column grid that has full-width rows above and below the products.
 * bindData turns the product list into arrDataType, a list of view-type codes with one code per
 * adapter position. When there are products, the order is filter/sort bar, product count title,
 * one code per product, an end row and a loader. getItemCount, getItemViewType and
 * onBindViewHolder all read arrDataType, and headerSectionCount turns an adapter position into a
 * product index. After the product list changes, bindData must run again before the RecyclerView
 * is told of the change. The flag and count setters only store values that are read at the next
 * bind.
 */
package com.obreto.tokyolife.main.listproduct.view;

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

public class ListProductSectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * These codes are returned from getItemViewType and used as keys in the onCreateViewHolder
     * switch, so each one must stay distinct.
     */
    private final int VIEW_TYPE_LOADER = -1;
    private final int VIEW_TYPE_FILTER_SORT = 0;
    private final int VIEW_TYPE_TITLE_PRODUCT_COUNT = 1;
    private final int VIEW_TYPE_PRODUCT_ITEM = 2;
    private final int VIEW_TYPE_LAST_ITEM = 3;

    private Context mContext;
    /**
     * Decides both whether the trailing loader row is counted in getItemCount and whether it is
     * visible when bound.
     */
    private boolean isFetchingData = false;
    /**
     * Written as text into the title row by onBindSectionTitleProductCount.
     */
    private int mPageCount;
    private boolean isFilter;
    private boolean isSort;

    private ArrayList<Integer> arrDataType = new ArrayList<>();
    private ArrayList<ProductModelV1> mDataSets;

    /**
     * Number of rows before the first product: 2 when the list is non-empty, 0 otherwise. The bind
     * and click paths subtract it to find the product index.
     */
    private int headerSectionCount = 0;

    public ListProductSectionAdapter(Context context, ArrayList<ProductModelV1> dataSets){
        this.mContext = context;
        this.mDataSets = dataSets;
        bindData();
    }

    /**
     * Rebuilds the position-to-type map from the current list. With 3 products the map is
     * [FILTER_SORT, TITLE, PRODUCT, PRODUCT, PRODUCT, LAST, LOADER] and headerSectionCount is 2.
     * With no products it is [FILTER_SORT, TITLE] and headerSectionCount is 0.
     */
    public void bindData(){
        boolean isShowView = true;
        if(mDataSets.size() > 0){
            isShowView = true;
        }else{
            isShowView = false;
        }

        headerSectionCount = 0;
        // A fresh list is created on each call, so calling this repeatedly does not pile up
        // entries.
        arrDataType = new ArrayList<>();

        // add section filter/sort
        arrDataType.add(VIEW_TYPE_FILTER_SORT);
        if(isShowView == true){
            headerSectionCount+=1;
        }

        // add section title product count
        arrDataType.add(VIEW_TYPE_TITLE_PRODUCT_COUNT);
        if(isShowView == true){
            headerSectionCount+=1;
        }

        // add section products
        if(isShowView == true){
            for (ProductModelV1 productModel : mDataSets) {
                arrDataType.add(VIEW_TYPE_PRODUCT_ITEM);
            }

            // add section last item
            arrDataType.add(VIEW_TYPE_LAST_ITEM);

            // for loader
            arrDataType.add(VIEW_TYPE_LOADER);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View v;
        switch (viewType) {
            case VIEW_TYPE_FILTER_SORT:
                v = inflater.inflate(R.layout.cell_list_product_filter, parent, false);
                viewHolder = new ViewHolderFilterSort(v);
                break;
            case VIEW_TYPE_TITLE_PRODUCT_COUNT:
                v = inflater.inflate(R.layout.cell_list_product_title_product_count, parent, false);
                viewHolder = new ViewHolderTitleProductCount(v);
                break;
            case VIEW_TYPE_PRODUCT_ITEM:
                v = inflater.inflate(R.layout.row_list_product, parent, false);
                viewHolder = new ViewHolderProductItem(v);
                break;
            case VIEW_TYPE_LAST_ITEM:
                v = inflater.inflate(R.layout.cell_list_product_last_item, parent, false);
                viewHolder = new SectionTypeLastItemViewHolder(v);
                break;
            case VIEW_TYPE_LOADER:
                v = inflater.inflate(R.layout.row_load_more_item, parent, false);
                viewHolder = new ViewHolderLoadingItem(v);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // LAST_ITEM matches none of the branches, so its row shows its layout exactly as inflated.
        Integer type = arrDataType.get(position);

        if(type == VIEW_TYPE_FILTER_SORT){
            onBindSectionFilterSort((ViewHolderFilterSort) holder, isFilter, isSort);
        }else if(type == VIEW_TYPE_TITLE_PRODUCT_COUNT){
            onBindSectionTitleProductCount((ViewHolderTitleProductCount) holder, mPageCount);
        }else if(type == VIEW_TYPE_PRODUCT_ITEM){
            onBindSectionListAllProduct((ViewHolderProductItem) holder, position);
        }else if(type == VIEW_TYPE_LOADER){
            onBindSectionLoadMore((ViewHolderLoadingItem) holder);
        }
    }

    @Override
    public int getItemCount() {
        if(mDataSets.size() > 0){
            // The loader is always the last entry, so leaving off one entry hides it unless data
            // is being fetched. With 3 products the count is 6, or 7 while fetching. An empty list
            // has no loader entry, so both header rows are counted.
            return (isFetchingData) ? arrDataType.size() : arrDataType.size()-1;
        }
        return arrDataType.size();
    }

    @Override
    public int getItemViewType(int position) {
        return arrDataType.get(position);
    }

    /**
     * Span width for a two-span grid: the filter bar, title, end row and loader fill both spans,
     * and each product fills one, so products sit two to a row.
     */
    public int getSpanSize(int pos) {
        switch (getItemViewType(pos)) {
            case VIEW_TYPE_FILTER_SORT:
                return 2;
            case VIEW_TYPE_TITLE_PRODUCT_COUNT:
                return 2;
            case VIEW_TYPE_PRODUCT_ITEM:
                return 1;
            case VIEW_TYPE_LOADER:
                return 2;
            case VIEW_TYPE_LAST_ITEM:
                return 2;
            default:
                break;
        }
        return 2;
    }

    private void onBindSectionFilterSort(ViewHolderFilterSort holder, boolean isShowFilter, boolean isShowSort) {
        // Only an empty list with neither filter nor sort active hides the filter indicator here,
        // and in that case the sort indicator is left as it was. In every other case each
        // indicator follows its own flag.
        if(mDataSets.size() == 0 && isFilter == false && isSort == false){
            holder.viewFilter.setVisibility(View.GONE);
        }else{
            if(isShowFilter){
                holder.viewFilter.setVisibility(View.VISIBLE);
            }else{
                holder.viewFilter.setVisibility(View.GONE);
            }

            if(isShowSort){
                holder.viewSort.setVisibility(View.VISIBLE);;
            }else{
                holder.viewSort.setVisibility(View.GONE);
            }
        }
    }

    private void onBindSectionTitleProductCount(ViewHolderTitleProductCount vhTitle, int pageCount) {
        vhTitle.textViewTotalProduct.setText(String.valueOf(pageCount));
    }

    private void onBindSectionListAllProduct(ViewHolderProductItem holder, int pos) {

        // Removes the header rows from the position, so with two headers position 2 maps to
        // product 0.
        ProductModelV1 productModel = mDataSets.get(pos - headerSectionCount);

        // Margins depend on whether the position is even or odd. With two header rows, product 0
        // at position 2 gets 20 dip left and 10 right, and product 1 at position 3 gets 10 left
        // and 20 right. Both columns thus have wide outer edges and narrow inner gaps, but only
        // while the number of rows before the products is even.
        if (pos % 2 == 0) {
            GUIUtilAndroid.setLayoutMarginDipLeft(mContext, holder.itemView, 20);
            GUIUtilAndroid.setLayoutMarginDipRight(mContext, holder.itemView, 10);
        } else {
            GUIUtilAndroid.setLayoutMarginDipLeft(mContext, holder.itemView, 10);
            GUIUtilAndroid.setLayoutMarginDipRight(mContext, holder.itemView, 20);
        }

        if(!CommonUtils.isNullOrEmpty(productModel.getName())){
            holder.tvNameProduct.setText(productModel.getName());
        }

        if(!CommonUtils.isNullOrEmpty(productModel.getImageUrl())){
            ImageLoader.loadImage(mContext, productModel.getImageUrl(), holder.ivProduct);
        }

        if(!CommonUtils.isNullOrEmpty(productModel.getIsOnline())){
            holder.ivSaleType.setVisibility(View.VISIBLE);

            if("Yes".equals(productModel.getIsOnline())){
                holder.ivSaleType.setImageResource(R.drawable.ic_sale_online);
            }else{
                holder.ivSaleType.setImageResource(R.drawable.ic_sale_offline);
            }
        }

        // A discount of "0" or an empty value hides the badge; a value such as "15" shows "-15%".
        if(!CommonUtils.isNullOrEmpty(productModel.getDiscount())){
            if("0".equals(productModel.getDiscount())){
                holder.rlDiscount.setVisibility(View.GONE);
            }else{
                holder.rlDiscount.setVisibility(View.VISIBLE);
                holder.tvDiscount.setText("-" + productModel.getDiscount() + "%");
            }
        }else{
            holder.rlDiscount.setVisibility(View.GONE);
        }

        // A non-empty tier price other than "0" becomes the main price, and the regular price is
        // shown struck through beside it. Otherwise the regular price is the main price, or the
        // literal "0" when it is empty, and the struck-through view is hidden.
        if(!CommonUtils.isNullOrEmpty(productModel.getTierPrices()) && !"0".equals(productModel.getTierPrices())){
            holder.tvPriceProduct.setText(TextUtility.formatPrice(productModel.getTierPrices(), ""));
            if(!CommonUtils.isNullOrEmpty(productModel.getPrice())){
                holder.tvOriginalPriceProduct.setVisibility(View.VISIBLE);
                holder.tvOriginalPriceUnit.setVisibility(View.VISIBLE);
                holder.tvOriginalPriceProduct.setText(TextUtility.formatPrice(productModel.getPrice(),""));
                holder.tvOriginalPriceProduct.setPaintFlags(holder.tvOriginalPriceProduct.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

                // The struck-through price is made visible first and then hidden again when the
                // regular price is "0", so no zero original price is shown.
                if("0".equals(productModel.getPrice())){
                    holder.tvOriginalPriceProduct.setVisibility(View.GONE);
                    holder.tvOriginalPriceUnit.setVisibility(View.GONE);
                }

            }else{
                holder.tvOriginalPriceProduct.setVisibility(View.GONE);
                holder.tvOriginalPriceUnit.setVisibility(View.GONE);
            }

        }else{
            if(!CommonUtils.isNullOrEmpty(productModel.getPrice())){
                holder.tvPriceProduct.setText(TextUtility.formatPrice(productModel.getPrice(), ""));
            }else{
                holder.tvPriceProduct.setText("0");
            }

            holder.tvOriginalPriceProduct.setVisibility(View.GONE);
            holder.tvOriginalPriceUnit.setVisibility(View.GONE);
        }


    }

    private void onBindSectionLoadMore(ViewHolderLoadingItem vhLoadingItem) {
        // Besides leaving the loader out of the count, its view is hidden when it is bound while
        // not fetching.
        if(isFetchingData == true){
            vhLoadingItem.itemView.setVisibility(View.VISIBLE);
        }else{
            vhLoadingItem.itemView.setVisibility(View.GONE);
        }
    }

    //region LISTENER
    private IListProductSectionAdapterListener mIListProductSectionAdapterListener;
    public interface IListProductSectionAdapterListener{
        void onClickProduct(ProductModelV1 productModel);
        void onClickFilter();
        void onClickSort();
    }

    public void setIListProductSectionAdapterListener(IListProductSectionAdapterListener IListProductSectionAdapterListener){
        this.mIListProductSectionAdapterListener = IListProductSectionAdapterListener;
    }

    //endregion

    //region ViewHolder
    public void setFetchingData(boolean b) {
        this.isFetchingData = b;
    }

    public class ViewHolderLoadingItem extends RecyclerView.ViewHolder{
        public ViewHolderLoadingItem(View v){
            super(v);
        }
    }

    public void setPageCount(int pageCount) {
        this.mPageCount = pageCount;
    }

    public void setFilter(boolean isFilter){
        this.isFilter = isFilter;
    }

    public void setSort(boolean isSort){
        this.isSort = isSort;
    }

    public class ViewHolderFilterSort extends RecyclerView.ViewHolder{

        RelativeLayout rlFilter, rlSort;
        View viewFilter, viewSort;
        ViewHolderFilterSort(View v) {
            super(v);
            rlFilter = v.findViewById(R.id.rl_filter);
            rlSort = v.findViewById(R.id.rl_sort);
            viewFilter = v.findViewById(R.id.view_filter_check);
            viewSort = v.findViewById(R.id.view_sort_check);
            // Both header buttons forward to the listener and do nothing when no listener is set.
            rlFilter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(mIListProductSectionAdapterListener != null){
                        mIListProductSectionAdapterListener.onClickFilter();
                    }
                }
            });
            rlSort.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(mIListProductSectionAdapterListener != null){
                        mIListProductSectionAdapterListener.onClickSort();
                    }
                }
            });
        }
    }

    public class ViewHolderTitleProductCount extends RecyclerView.ViewHolder{
        TextView textViewTotalProduct;
        ViewHolderTitleProductCount(View v){
            super(v);
            textViewTotalProduct = v.findViewById(R.id.tv_total_all_product);
        }
    }

    public class ViewHolderProductItem extends RecyclerView.ViewHolder{
        ImageView ivProduct, ivSaleType;
        TextView tvNameProduct,tvPriceProduct,tvPriceUnit,tvOriginalPriceProduct,tvOriginalPriceUnit;
        RelativeLayout rlDiscount, rlIvProduct;
        TextView tvDiscount;
        public ViewHolderProductItem(View v){
            super(v);
            ivProduct = v.findViewById(R.id.iv_product);
            ivSaleType = v.findViewById(R.id.iv_sale_type);
            tvNameProduct = v.findViewById(R.id.tv_name_product);
            tvPriceProduct = v.findViewById(R.id.tv_price_product);
            tvPriceUnit = v.findViewById(R.id.tv_price_unit_product);
            tvOriginalPriceProduct = v.findViewById(R.id.tv_sale_price_product);
            tvOriginalPriceUnit = v.findViewById(R.id.tv_sale_price_unit_product);
            rlIvProduct = v.findViewById(R.id.rl_iv_product);
            rlDiscount = v.findViewById(R.id.rl_discount);
            tvDiscount = v.findViewById(R.id.tv_discount);
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Subtracting the header count gives the product index, the same mapping used
                    // when binding, computed from the position current at click time.
                    final int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) return;
                    if(mIListProductSectionAdapterListener != null){
                        mIListProductSectionAdapterListener.onClickProduct(mDataSets.get(position - headerSectionCount));
                    }
                }
            });

            // image height for a two-column grid cell, 12:8 ratio
            final int widthDevice = GUIUtilAndroid.getScreenSize(mContext).x;
            // Half the screen width minus 30 dip gives one cell's width, and scaling it by 12/8
            // gives the image height. For example, a 1080 px screen where 30 dip converts to 90 px
            // gives 540 - 90 = 450, and 450 * 12 / 8 = 675. Multiplying before dividing keeps the
            // integer result from losing precision early.
            int widthRecycler = (widthDevice/2) - GUIUtilAndroid.getPixcelFromDip(mContext, 30.0F);
            widthRecycler = widthRecycler * 12/8;
            GUIUtilAndroid.setHeight(mContext, rlIvProduct, widthRecycler);
        }
    }

    public class SectionTypeLastItemViewHolder extends RecyclerView.ViewHolder{
        SectionTypeLastItemViewHolder(View v){
            super(v);
        }
    }
    //endregion
}
