/*
 * Lists sort options as single-text rows and forwards a tapped option to a listener. Binding shows
 * each option's name and marks the selected one with bold text in the primary colour, and the
 * others with normal weight in the secondary colour. The selection lives in the models, so whoever
 * handles the tap changes the flags and calls notifyDataSetChanged.
 */
package com.obreto.tokyolife.main.listproduct.view.sort;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bradevex.base.util.CommonUtils;
import com.obreto.tokyolife.R;
import com.obreto.tokyolife.main.listproduct.model.SortByModel;

import java.util.List;

public class ListSortByAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    /**
     * Shared with the caller by reference. getItemCount treats a null list as empty, but binding
     * and clicks index into it directly.
     */
    private List<SortByModel> mDataSets = null;
    private final Context mContext;
    /**
     * Stays null until setIListSortByAdapterListener runs, and until then taps do nothing.
     */
    private IListSortByAdapterListener mIListSortByAdapterListener;

    public ListSortByAdapter(Context context, List<SortByModel> dataSets) {
        this.mDataSets = dataSets;
        this.mContext = context;
    }

    public interface IListSortByAdapterListener{
        void onClick(SortByModel sortByModel);
    }

    public class ViewHolderItem extends RecyclerView.ViewHolder {
        TextView tvNameSort;

        public ViewHolderItem(View itemView) {
            super(itemView);
            tvNameSort = (TextView) itemView.findViewById(R.id.tv_name_sort);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int position = getAdapterPosition();
                    // Ignores taps on a row whose position is unknown or that is being removed, so
                    // mDataSets.get never receives -1.
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    if (mIListSortByAdapterListener != null) {
                        mIListSortByAdapterListener.onClick(mDataSets.get(position));
                    }
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.row_sort_by, parent, false);
        RecyclerView.ViewHolder viewHolder = new ListSortByAdapter.ViewHolderItem(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SortByModel model = mDataSets.get(position);
        ListSortByAdapter.ViewHolderItem viewHolderItem = (ListSortByAdapter.ViewHolderItem) holder;

        if (!CommonUtils.isNullOrEmpty(model.getName())) {
            viewHolderItem.tvNameSort.setText(model.getName());
        }

        // The typeface is set in both branches because a recycled holder keeps the style from its
        // last bind.
        if (model.isSelected()) {
            viewHolderItem.tvNameSort.setTypeface(null, Typeface.BOLD);
            viewHolderItem.tvNameSort.setTextColor(ResourcesCompat.getColor(mContext.getResources(), R.color.text_color_primary_dark, null));
        } else {
            viewHolderItem.tvNameSort.setTypeface(null, Typeface.NORMAL);
            viewHolderItem.tvNameSort.setTextColor(ResourcesCompat.getColor(mContext.getResources(), R.color.text_color_second_dark, null));
        }
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of a NullPointerException.
        if (mDataSets == null) {
            return 0;
        }
        return mDataSets.size();
    }

    public void setIListSortByAdapterListener(IListSortByAdapterListener listSortByAdapterListener) {
        this.mIListSortByAdapterListener = listSortByAdapterListener;
    }
}
