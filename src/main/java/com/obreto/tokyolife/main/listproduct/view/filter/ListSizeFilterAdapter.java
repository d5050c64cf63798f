/*
 * Shows product sizes as RecyclerView rows and reports taps to a single listener. Each row is
 * inflated from row_size_product. Binding reads the model at that position and sets the text
 * colour and the stroke and triangle views from its selected flag, and the unavailable icon from
 * its available flag. The adapter never changes selection itself: the listener set through
 * setIListSizeAdapter receives the tapped model and has to update the flags and notify the adapter
 * before the row redraws.
 */
package com.obreto.tokyolife.main.listproduct.view.filter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bradevex.base.util.CommonUtils;
import com.obreto.tokyolife.R;
import com.obreto.tokyolife.main.detailproduct.model.SizeProductModel;

import java.util.ArrayList;

public class ListSizeFilterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    /**
     * Assigned by reference in the constructor, so changes the caller makes to this list appear
     * after a notify call, and adapter positions index straight into it.
     */
    private ArrayList<SizeProductModel> mDataSets;
    /**
     * Null until setIListSizeAdapter is called; taps before then are ignored.
     */
    private IListSizeAdapter mIListSizeAdapter;

    public ListSizeFilterAdapter(Context mContext, ArrayList<SizeProductModel> mDataSets) {
        this.mContext = mContext;
        this.mDataSets = mDataSets;
    }

    public interface IListSizeAdapter {
        void onClick(SizeProductModel sizeProductModel);
    }

    public class ViewHolderItem extends RecyclerView.ViewHolder {
        View viewStroke;
        TextView tvSize;
        RelativeLayout rlClose;
        ImageView ivUnavailable;

        public ViewHolderItem(View itemView) {
            super(itemView);
            viewStroke = itemView.findViewById(R.id.view_stroke);
            tvSize = (TextView) itemView.findViewById(R.id.tv_size);
            rlClose = (RelativeLayout) itemView.findViewById(R.id.rl_triangle);
            ivUnavailable = (ImageView) itemView.findViewById(R.id.iv_unavailable);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int position = getAdapterPosition();
                    // getAdapterPosition returns NO_POSITION (-1) while the row is being removed
                    // or before layout catches up, and returning here keeps mDataSets.get from
                    // being called with -1.
                    if (position == RecyclerView.NO_POSITION) return;
                    if (mIListSizeAdapter != null) {
                        mIListSizeAdapter.onClick(mDataSets.get(position));
                    }
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.row_size_product, parent, false);
        RecyclerView.ViewHolder viewHolder = new ViewHolderItem(view);
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SizeProductModel sizeProductModel = mDataSets.get(position);
        ViewHolderItem viewHolderItem = (ViewHolderItem) holder;

        // Selected rows get the primary text colour and show the stroke and triangle views. The
        // else branch resets all three, so a recycled holder does not keep the look of an earlier
        // selected row.
        if (sizeProductModel.isSelected()) {
            viewHolderItem.tvSize.setTextColor(ResourcesCompat.getColor(mContext.getResources(), R.color.text_color_primary_dark, null));
            ((ViewHolderItem) holder).viewStroke.setVisibility(View.VISIBLE);
            ((ViewHolderItem) holder).rlClose.setVisibility(View.VISIBLE);
        } else {
            viewHolderItem.tvSize.setTextColor(ResourcesCompat.getColor(mContext.getResources(), R.color.text_color_third_dark, null));
            ((ViewHolderItem) holder).viewStroke.setVisibility(View.GONE);
            ((ViewHolderItem) holder).rlClose.setVisibility(View.GONE);
        }

        // The label is written only when the size is neither null nor empty.
        if (!CommonUtils.isNullOrEmpty(sizeProductModel.getSize())) {
            viewHolderItem.tvSize.setText(sizeProductModel.getSize());
        }

        // The unavailable icon shows only when isAvailable is false, and the row stays clickable
        // either way because the click listener does not check availability.
        if (sizeProductModel.isAvailable()) {
            viewHolderItem.ivUnavailable.setVisibility(View.GONE);
        } else {
            viewHolderItem.ivUnavailable.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return mDataSets.size();
    }

    public void setIListSizeAdapter(IListSizeAdapter listSizeAdapter) {
        this.mIListSizeAdapter = listSizeAdapter;
    }
}
