/*
 * Binds category groups and their products to an expandable menu list. Group rows inflate
 * zzz_category_view into CategoryViewHolder, and child rows inflate zzz_product_view into
 * ProductViewHolder. Each product row gets a click handler that passes its Product to the listener
 * stored by setIProductAdapterListener. That listener must be set before any row is tapped.
 */
package com.obreto.tokyolife.ztemp.menu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obreto.tokyolife.R;
import com.obreto.tokyolife.ztemp.Category;
import com.obreto.tokyolife.ztemp.Product;
import com.thoughtbot.expandablerecyclerview.ExpandableRecyclerViewAdapter;
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;

import java.util.List;

public class RecyclerViewProductAdapter extends ExpandableRecyclerViewAdapter<CategoryViewHolder, ProductViewHolder> {

    private Context mContext;

    private IProductAdapterListener mIProductAdapterListener;
    /**
     * Called when a product row is tapped, with the product bound to that row.
     */
    public interface IProductAdapterListener {
        void onClick(Product product);
    }

    public RecyclerViewProductAdapter(Context context, List<? extends ExpandableGroup> groups) {
        super(groups);
        this.mContext = context;
    }

    @Override
    public CategoryViewHolder onCreateGroupViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.zzz_category_view, parent, false);
        return new CategoryViewHolder(view);
    }

    @Override
    public ProductViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.zzz_product_view, parent, false);
        return new ProductViewHolder(view);
    }

    @Override
    public void onBindChildViewHolder(final ProductViewHolder holder, final int flatPosition, final ExpandableGroup group, int childIndex) {
        // Each group must be a Category, or the cast fails. The product is captured here so the
        // click handler reports the product from this bind.
        final Product product = ((Category) group).getItems().get(childIndex);
        holder.onBind(product, group);
        // Each bind replaces the row's listener with a new one, so a reused row never reports the
        // product it showed before.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mIProductAdapterListener.onClick(product);
            }
        });
    }


    @Override
    public void onBindGroupViewHolder(final CategoryViewHolder holder, final int flatPosition, final ExpandableGroup group) {
        holder.setGroupName(group);
    }

    public void setIProductAdapterListener(IProductAdapterListener iProductAdapterListener) {
        this.mIProductAdapterListener = iProductAdapterListener;
    }
}
