/*
 * Shows a list of InfoProductModel rows, each with a title and content text, and reports a tapped
 * row's model through IRvInfoProductAdapterListener. The adapter keeps the caller's list by
 * reference, so changes made to that list appear once the caller notifies the adapter. Row views
 * are looked up once per holder in ViewHolderItem and reused on every bind.
 */
package com.obreto.tokyolife.main.scanproductinfo.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obreto.tokyolife.R;
import com.obreto.tokyolife.main.scanproductinfo.model.InfoProductModel;

import java.util.List;

public class RvInfoProductAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private IRvInfoProductAdapterListener mIRvInfoProductAdapterListener;
    private List<InfoProductModel> mDataSets;
    private final Context context;

    /**
     * Caches the row's child views; onBindViewHolder fills in only tvTitle and tvContent.
     */
    public class ViewHolderItem extends RecyclerView.ViewHolder{
        RelativeLayout rlTitle;
        RelativeLayout rlContent;
        TextView tvTitle;
        TextView tvContent;
        ImageView ivIconExpanded;
        View lineTitle;
        View lineContent;

        public ViewHolderItem(View row) {
            super(row);
            this.rlTitle = row.findViewById(R.id.rl_title);
            this.rlContent = row.findViewById(R.id.rl_content);
            this.tvTitle = row.findViewById(R.id.tv_title);
            this.tvContent = row.findViewById(R.id.tv_content);
            this.ivIconExpanded = row.findViewById(R.id.iv_show);
            this.lineTitle = row.findViewById(R.id.view_title);
            this.lineContent = row.findViewById(R.id.view_content);

            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition is read at click time, not bind time, so the reported
                    // model matches the row's current place. NO_POSITION, returned while a row is
                    // being removed or is not yet laid out, skips the callback, as does an unset
                    // listener.
                    if (mIRvInfoProductAdapterListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                        mIRvInfoProductAdapterListener.onClickItem(mDataSets.get(getAdapterPosition()));
                    }
                }
            });
        }
    }

    public interface IRvInfoProductAdapterListener {
        void onClickItem(InfoProductModel model);
    }

    /**
     * The list is stored as given; a null list is allowed and shows no rows.
     */
    public RvInfoProductAdapter(Context context, List<InfoProductModel> dataSets) {
        mDataSets = dataSets;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_info_product, parent, false);
        ViewHolderItem viewHolderItem = new ViewHolderItem(view);
        return viewHolderItem;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      final InfoProductModel model = mDataSets.get(position);
      ViewHolderItem viewHolderItem = (ViewHolderItem) holder;
      viewHolderItem.tvTitle.setText(model.getTitle());
      viewHolderItem.tvContent.setText(model.getContent());
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items, so no bind call runs against it.
        return mDataSets == null ? 0 : mDataSets.size();
    }

    public void setIRvInfoProductAdapterListener(IRvInfoProductAdapterListener mIRvInfoProductAdapterListener) {
        this.mIRvInfoProductAdapterListener = mIRvInfoProductAdapterListener;
    }
}
