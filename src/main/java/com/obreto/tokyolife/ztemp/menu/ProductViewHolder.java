/*
 * Shows one product row under a category, setting the name text from the given product each time
 * the adapter binds it.
 */
package com.obreto.tokyolife.ztemp.menu;

import android.view.View;
import android.widget.TextView;

import com.obreto.tokyolife.R;
import com.obreto.tokyolife.ztemp.Product;
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;
import com.thoughtbot.expandablerecyclerview.viewholders.ChildViewHolder;

public class ProductViewHolder extends ChildViewHolder {

    private TextView productName;

    public ProductViewHolder(View itemView) {
        super(itemView);
        productName = (TextView) itemView.findViewById(R.id.product_name);
    }

    public void onBind(Product product, ExpandableGroup group) {
        productName.setText(product.getName());
    }
}
