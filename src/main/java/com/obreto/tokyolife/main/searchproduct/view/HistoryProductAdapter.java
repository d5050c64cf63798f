/*
 * Lists past search terms as rows of cell_history_search_product_item and reports a tapped entry
 * through IHistorySearchAdapterListener. The adapter holds the caller's ArrayList by reference.
 * The search screen adds to, clears and refills that same list and then calls
 * notifyDataSetChanged, so the adapter never keeps its own copy.
 */
package com.obreto.tokyolife.main.searchproduct.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bradevex.base.util.CommonUtils;
import com.obreto.tokyolife.R;
import com.obreto.tokyolife.main.searchproduct.model.HistorySearch;

import java.util.ArrayList;

public class HistoryProductAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private IHistorySearchAdapterListener mIHistorySearchAdapterListener;
    private Context mContext;
    private ArrayList<HistorySearch> mHistoryProductList;

    /**
     * The list must not be null, since getItemCount calls size on it directly.
     */
    public HistoryProductAdapter(Context context, ArrayList<HistorySearch> arrayList) {
        this.mContext = context;
        this.mHistoryProductList = arrayList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cell_history_search_product_item, parent, false);
        ViewHolderItem viewHolderItem = new ViewHolderItem(view);
        return viewHolderItem;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final HistorySearch historySearch = this.mHistoryProductList.get(position);
        ViewHolderItem viewHolderItem = (ViewHolderItem) holder;
        // A null or empty name skips setText, leaving whatever text the view already holds.
        if (!CommonUtils.isNullOrEmpty(historySearch.getName())) {
            viewHolderItem.tvNameHistory.setText(historySearch.getName());
        }
    }

    @Override
    public int getItemCount() {
        return this.mHistoryProductList.size();
    }

    public void setIHistorySearchAdapterListener(IHistorySearchAdapterListener mIHistorySearchAdapterListener) {
        this.mIHistorySearchAdapterListener = mIHistorySearchAdapterListener;
    }

    public class ViewHolderItem extends RecyclerView.ViewHolder {
        TextView tvNameHistory;

        public ViewHolderItem(View view) {
            super(view);
            this.tvNameHistory = (TextView) view.findViewById(R.id.tv_history_search);
            // The listener is set once per holder. The position is read when the tap happens, so
            // it follows later inserts, such as a new term added at index 0.
            view.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    int position = ViewHolderItem.this.getAdapterPosition();
                    // NO_POSITION means the row is no longer bound to an item, so the tap is
                    // dropped.
                    if (position == RecyclerView.NO_POSITION) return;
                    if (HistoryProductAdapter.this.mIHistorySearchAdapterListener != null) {
                        HistoryProductAdapter.this.mIHistorySearchAdapterListener.onClick(HistoryProductAdapter.this.mHistoryProductList.get(position));
                    }
                }
            });
        }
    }

    public interface IHistorySearchAdapterListener {
        void onClick(HistorySearch historySearch);
    }
}
