/*
 * Shows support entries in a grid, each cell with a name and a remote icon, and passes taps to a
 * listener. The constructor stores the caller's list directly. The owner can therefore change that
 * list and call notifyDataSetChanged to redraw it. onBindViewHolder fills one cell and shows or
 * hides its divider lines based on the cell's position. Each view holder's click handler looks up
 * the entry at the holder's current adapter position and passes it to the listener.
 */
package com.obreto.tokyolife.main.supportcustomer.view;

import android.content.Context;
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
import com.obreto.tokyolife.main.supportcustomer.model.TakeOfCustomerModel;

import java.util.ArrayList;

public class RecyclerViewTCOCAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Shared with the caller and read live by getItemCount, onBindViewHolder and the click
     * handler, so it must not be null.
     */
    private ArrayList<TakeOfCustomerModel> mDataSets;
    private Context mContext;
    /**
     * Stays null until setITCOCAdapterListener is called; taps are ignored while it is null.
     */
    private ITCOCAdapterListener mITCOCAdapterListener;

    public interface ITCOCAdapterListener {
        void onClick(TakeOfCustomerModel takeOfCustomerModel);
    }

    public RecyclerViewTCOCAdapter(Context context, ArrayList<TakeOfCustomerModel> dataSets) {
        this.mContext = context;
        this.mDataSets = dataSets;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View rowView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_take_care_of_customer, parent, false);
        return new ViewHolderItem(rowView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast is sound because onCreateViewHolder only ever creates ViewHolderItem. The name
        // and icon are set only when CommonUtils.isNullOrEmpty reports them non-empty.
        final TakeOfCustomerModel item = mDataSets.get(position);
        final ViewHolderItem viewHolderItem = (ViewHolderItem) holder;
        if (!CommonUtils.isNullOrEmpty(item.getSupportName())) {
            viewHolderItem.tvTcoc.setText(item.getSupportName());
        }
        if(!CommonUtils.isNullOrEmpty(item.getIconLink())) {
            ImageLoader.loadImage(mContext, item.getIconLink(), viewHolderItem.ivTcoc);
        }
        // Two-column grid: hide the divider on the outer edge of each cell and the bottom divider on the last row
        if (position % 2 != 0) {
            // Odd positions are the second column of a two-span grid. For example, position 3
            // keeps only its left divider and position 2 keeps only its right one.
            viewHolderItem.viewLineRight.setVisibility(View.INVISIBLE);
            viewHolderItem.viewLineLeft.setVisibility(View.VISIBLE);
        } else {
            viewHolderItem.viewLineLeft.setVisibility(View.INVISIBLE);
            viewHolderItem.viewLineRight.setVisibility(View.VISIBLE);
        }
        // The final two positions lose their bottom divider. With 6 items that is positions 4 and
        // 5; with 5 items it is positions 3 and 4.
        if (position == mDataSets.size() - 1 || position == mDataSets.size() - 2) {
            viewHolderItem.viewLineBottom.setVisibility(View.INVISIBLE);
        } else {
            viewHolderItem.viewLineBottom.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return mDataSets.size();
    }

    /**
     * An inner, non-static class, so the click handler can read the adapter's list and listener.
     * View lookups run once per inflated cell, not on every bind.
     */
    public class ViewHolderItem extends RecyclerView.ViewHolder {
        ImageView ivTcoc;
        TextView tvTcoc;
        View viewLineBottom;
        View viewLineRight;
        View viewLineLeft;

        public ViewHolderItem(View itemView) {
            super(itemView);
            ivTcoc = itemView.findViewById(R.id.iv_tcoc);
            tvTcoc = itemView.findViewById(R.id.tv_tcoc);
            viewLineBottom = itemView.findViewById(R.id.line_bottom);
            viewLineRight = itemView.findViewById(R.id.line_right);
            viewLineLeft = itemView.findViewById(R.id.line_left);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getAdapterPosition returns NO_POSITION (-1) while the item is being removed
                    // or a data change has not been laid out yet. The click is then dropped rather
                    // than indexing the list with -1.
                    int pos = getAdapterPosition();
                    if (pos == RecyclerView.NO_POSITION) return;
                    if (null != mITCOCAdapterListener) {
                        mITCOCAdapterListener.onClick(mDataSets.get(pos));
                    }
                }
            });
        }
    }

    public ITCOCAdapterListener getITCOCAdapterListener() {
        return mITCOCAdapterListener;
    }

    public void setITCOCAdapterListener(ITCOCAdapterListener ITCOCAdapterListener) {
        mITCOCAdapterListener = ITCOCAdapterListener;
    }
}
