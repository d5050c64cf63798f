/*
 * Binds a caller-supplied list of SizeProductModel entries to size label rows and reports taps
 * through an optional listener. onBindViewHolder styles each row from the entry's selection and
 * availability flags, and ViewHolderItem's click handler resolves the tapped entry from the same
 * list by adapter position. The list is kept by reference, so changes to it need a RecyclerView
 * notify call before the rows update.
 */
package com.obreto.tokyolife.main.detailproduct.view.option;

import android.content.Context;
import android.graphics.Color;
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

public class ListSizeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Stays null until setIListSizeAdapter is called; while it is null, taps are ignored.
     */
    private IListSizeAdapter mIListSizeAdapter;
    private Context mContext;
    private ArrayList<SizeProductModel> mDataSets;

    public ListSizeAdapter(Context context, ArrayList<SizeProductModel> dataSets) {
        mContext = context;
        mDataSets = dataSets;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_size_product, parent, false);
        return new ViewHolderItem(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SizeProductModel itemData = mDataSets.get(position);

        ViewHolderItem viewHolderItem = (ViewHolderItem) holder;
        if (itemData.isSelected()) {
            // A selected size gets the primary dark text color and a visible stroke, while an
            // unselected one gets the third dark color and no stroke; both branches set both
            // properties so recycled rows are fully reset.
            viewHolderItem.tvSize.setTextColor(ResourcesCompat.getColor(mContext.getResources(), R.color.text_color_primary_dark, null));
            viewHolderItem.viewStroke.setVisibility(View.VISIBLE);
        } else {
            viewHolderItem.tvSize.setTextColor(ResourcesCompat.getColor(mContext.getResources(), R.color.text_color_third_dark, null));
            viewHolderItem.viewStroke.setVisibility(View.GONE);
        }

        // The label is only replaced when the size text is non-empty.
        if (!CommonUtils.isNullOrEmpty(itemData.getSize())) {
            viewHolderItem.tvSize.setText(itemData.getSize());
        }

        // Available sizes get a #E1E1E1 background and no overlay, while unavailable ones get the
        // lighter #F1F1F1 background with the overlay icon shown.
        if (itemData.isAvailable()) {
            viewHolderItem.ivUnavailable.setVisibility(View.GONE);
            viewHolderItem.rlSize.setBackgroundColor(Color.parseColor("#E1E1E1"));
        } else {
            viewHolderItem.ivUnavailable.setVisibility(View.VISIBLE);
            viewHolderItem.rlSize.setBackgroundColor(Color.parseColor("#F1F1F1"));
        }
    }

    @Override
    public int getItemCount() {
        return mDataSets.size();
    }

    public void setIListSizeAdapter(IListSizeAdapter listener) {
        mIListSizeAdapter = listener;
    }

    public class ViewHolderItem extends RecyclerView.ViewHolder {
        View viewStroke;
        TextView tvSize;
        ImageView ivUnavailable;
        RelativeLayout rlSize;

        public ViewHolderItem(@NonNull View itemView) {
            super(itemView);

            viewStroke = itemView.findViewById(R.id.view_stroke);
            tvSize = itemView.findViewById(R.id.tv_size);
            ivUnavailable = itemView.findViewById(R.id.iv_unavailable);
            rlSize = itemView.findViewById(R.id.rl_layout_size);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is resolved at tap time; NO_POSITION means the row is no longer
                    // bound to an item, so the tap is dropped before indexing the list.
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) return;
                    if (mIListSizeAdapter != null) {
                        mIListSizeAdapter.onClick(mDataSets.get(position));
                    }
                }
            });
        }
    }

    public interface IListSizeAdapter {
        void onClick(SizeProductModel sizeProductModel);
    }
}
