/*
 * Renders cart rows in a RecyclerView and turns row edits into changes on the ProductCartModel
 * objects of the caller's list. Each bind fills name, image, prices, color, size and quantity from
 * the model at that position. It then attaches fresh quantity, increase and decrease handlers that
 * write to that model and report through IListProductCartAdapter.onChangeQuantity. Deletion only
 * reports the row's model through onDelete; the adapter itself never removes the row.
 */
package com.obreto.tokyolife.main.cart.view;

import android.content.Context;
import android.graphics.Paint;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bradevex.base.util.CommonUtils;
import com.bradevex.base.util.ImageLoader;
import com.obreto.tokyolife.R;
import com.obreto.tokyolife.core.util.TextUtility;
import com.obreto.tokyolife.main.cart.model.ProductCartModel;

import java.util.ArrayList;

public class ListProductCartAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    /**
     * The caller's list itself, not a copy, so changes made by the caller show up on the next bind
     * or count.
     */
    private ArrayList<ProductCartModel> mDataSets;
    /**
     * Optional: every callback checks it for null, so rows work without a listener.
     */
    private IListProductCartAdapter mIListProductCartAdapter;

    public class ViewHolderItem extends RecyclerView.ViewHolder {

        TextView tvProductName, tvPriceProduct, tvOriginalPriceProduct, tvOriginalPriceUnit, tvColor, tvSize;
        EditText etQuantity;
        ImageView ivProduct, ivDelete;
        RelativeLayout rlIncrease, rlDecrease, rlColor, rlSize;
        /**
         * The watcher attached at the last bind, kept so the next bind can detach it before
         * reusing the EditText.
         */
        TextWatcher quantityWatcher;

        public ViewHolderItem(@NonNull View itemView) {
            super(itemView);
            tvProductName = (TextView) itemView.findViewById(R.id.tv_product_name);
            tvPriceProduct = (TextView) itemView.findViewById(R.id.tv_product_price);
            tvOriginalPriceProduct = (TextView) itemView.findViewById(R.id.tv_original_price_product);
            tvOriginalPriceUnit = (TextView) itemView.findViewById(R.id.tv_original_price_unit_product);
            tvColor = (TextView) itemView.findViewById(R.id.tv_color);
            tvSize = (TextView) itemView.findViewById(R.id.tv_size);
            etQuantity = (EditText) itemView.findViewById(R.id.et_quantity);
            ivProduct = (ImageView) itemView.findViewById(R.id.iv_product);
            ivDelete = itemView.findViewById(R.id.iv_delete);
            rlIncrease = itemView.findViewById(R.id.rl_increase);
            rlDecrease = itemView.findViewById(R.id.rl_decrease);
            rlColor = itemView.findViewById(R.id.rl_color);
            rlSize = itemView.findViewById(R.id.rl_size);

            ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time because the row may have moved since
                    // binding; NO_POSITION means the row is being removed or not yet laid out, and
                    // the click is ignored.
                    if (mIListProductCartAdapter != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                        mIListProductCartAdapter.onDelete(mDataSets.get(getAdapterPosition()));
                    }
                }
            });


        }
    }


    /**
     * The listener is set separately through setIListProductCartAdapter.
     */
    public ListProductCartAdapter(Context context, ArrayList<ProductCartModel> data) {
        this.mContext = context;
        this.mDataSets = data;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_product_cart, parent, false);
        return new ViewHolderItem(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final ProductCartModel productCartModel = mDataSets.get(position);
        final ViewHolderItem holderItem = (ViewHolderItem) holder;
        if (!CommonUtils.isNullOrEmpty(productCartModel.getName())) {
            holderItem.tvProductName.setText(productCartModel.getName());
        } else {
            holderItem.tvProductName.setText("");
        }
        // The image is only loaded when a URL is present; otherwise ivProduct is left unchanged.
        if (!CommonUtils.isNullOrEmpty(productCartModel.getImgUrl())) {
            ImageLoader.loadImage(mContext, productCartModel.getImgUrl(), holderItem.ivProduct);
        }
        // A tier price takes the main slot when present, and price becomes the struck-through
        // original. For a tier price of 90000 and a price of 120000, the row shows 90000 formatted
        // with đ and 120000 crossed out beside its separate unit view. Without a tier price, price
        // fills the main slot (or 0 shows), and the original views are hidden.
        if (!CommonUtils.isNullOrEmpty(productCartModel.getTierPrices())) {
            holderItem.tvPriceProduct.setText(TextUtility.formatPrice(productCartModel.getTierPrices(), "đ"));
            if (!CommonUtils.isNullOrEmpty(productCartModel.getPrice())) {
                holderItem.tvOriginalPriceProduct.setVisibility(View.VISIBLE);
                holderItem.tvOriginalPriceUnit.setVisibility(View.VISIBLE);
                holderItem.tvOriginalPriceProduct.setText(TextUtility.formatPrice(productCartModel.getPrice(), ""));
                // The strike flag is ORed into the existing paint flags, leaving the others as
                // they are.
                holderItem.tvOriginalPriceProduct.setPaintFlags(holderItem.tvOriginalPriceProduct.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                // A price of exactly "0" hides the original price even though it was set above.
                if ("0".equals(productCartModel.getPrice())) {
                    holderItem.tvOriginalPriceProduct.setVisibility(View.GONE);
                    holderItem.tvOriginalPriceUnit.setVisibility(View.GONE);
                }
            } else {
                holderItem.tvOriginalPriceProduct.setVisibility(View.GONE);
                holderItem.tvOriginalPriceUnit.setVisibility(View.GONE);
            }
        } else {
            if (!CommonUtils.isNullOrEmpty(productCartModel.getPrice())) {
                holderItem.tvPriceProduct.setText(TextUtility.formatPrice(productCartModel.getPrice(), "đ"));
            } else {
                holderItem.tvPriceProduct.setText("0");
            }
            holderItem.tvOriginalPriceProduct.setVisibility(View.GONE);
            holderItem.tvOriginalPriceUnit.setVisibility(View.GONE);
        }
        // INVISIBLE rather than GONE keeps the space of the color and size blocks when a value is
        // missing.
        if (!CommonUtils.isNullOrEmpty(productCartModel.getColor())) {
            holderItem.rlColor.setVisibility(View.VISIBLE);
            holderItem.tvColor.setText(productCartModel.getColor());
        } else {
            holderItem.rlColor.setVisibility(View.INVISIBLE);
        }
        if (!CommonUtils.isNullOrEmpty(productCartModel.getSize())) {
            holderItem.rlSize.setVisibility(View.VISIBLE);
            holderItem.tvSize.setText(productCartModel.getSize());
        } else {
            holderItem.rlSize.setVisibility(View.INVISIBLE);
        }
        // The watcher of the row's previous binding goes first, so edits reach only this model.
        holderItem.etQuantity.removeTextChangedListener(holderItem.quantityWatcher);
        // A missing quantity shows 1, but the model keeps null because no watcher is attached yet.
        if (productCartModel.getQuantity() != null) {
            holderItem.etQuantity.setText(productCartModel.getQuantity().toString());
        } else {
            holderItem.etQuantity.setText("1");
        }

        // Puts the cursor after the last digit.
        if (!CommonUtils.isNullOrEmpty(holderItem.etQuantity.getText().toString())) {
            holderItem.etQuantity.setSelection(holderItem.etQuantity.getText().length());
        }

        // Added after setText, so filling the field during binding triggers no model update or
        // callback.
        holderItem.etQuantity.addTextChangedListener(holderItem.quantityWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (productCartModel != null) {
                    // Every edit rewrites the model from the parsed field text, then moves the
                    // cursor to the end and reports the change.
                    productCartModel.setQuantity(CommonUtils.convertStringToInt(holderItem.etQuantity.getText().toString()));
                    if (!CommonUtils.isNullOrEmpty(holderItem.etQuantity.getText().toString())) {
                        holderItem.etQuantity.setSelection(holderItem.etQuantity.getText().length());
                    }
                    if (mIListProductCartAdapter != null) {
                        mIListProductCartAdapter.onChangeQuantity();
                    }
                }
            }
        });
        holderItem.rlIncrease.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (productCartModel != null) {
                    productCartModel.increaseQuantity();
                    // This setText fires the quantity watcher, which reparses the text into the
                    // model and also calls onChangeQuantity before the call below.
                    holderItem.etQuantity.setText(productCartModel.getQuantity().toString());
                }
                if (mIListProductCartAdapter != null) {
                    mIListProductCartAdapter.onChangeQuantity();
                }
            }
        });
        holderItem.rlDecrease.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (productCartModel != null) {
                    // Same path as increase: the model changes, the field is rewritten and the
                    // watcher runs before the listener is told.
                    productCartModel.decreaseQuantity();
                    holderItem.etQuantity.setText(productCartModel.getQuantity().toString());
                }
                if (mIListProductCartAdapter != null) {
                    mIListProductCartAdapter.onChangeQuantity();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Follows the caller's list size directly, so the caller must notify the adapter after
        // changing the list.
        return mDataSets.size();
    }

    public void setIListProductCartAdapter(IListProductCartAdapter mIListProductCartAdapter) {
        this.mIListProductCartAdapter = mIListProductCartAdapter;
    }

    /**
     * Host callbacks: onDelete gets the row's model, and onChangeQuantity signals that some
     * quantity changed without saying which.
     */
    public interface IListProductCartAdapter {
        void onDelete(ProductCartModel productCartModel);

        void onChangeQuantity();
    }
}
