/*
 * Binds EndowSectionModel entries to rows showing an image and a name, and passes tapped entries
 * to an optional listener. A null list is treated as empty. Each holder's click handler looks up
 * its model by the adapter position at tap time.
 */
package com.obreto.tokyolife.main.trending.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bradevex.base.android.BaseTextView;
import com.bradevex.base.util.CommonUtils;
import com.bradevex.base.util.ImageLoader;
import com.obreto.tokyolife.R;
import com.obreto.tokyolife.main.trending.model.EndowSectionModel;

import java.util.List;

public class SectionEndowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<EndowSectionModel> mDataSets;
    private final Context mContext;
    private ISectionEndowAdapterListener mISectionEndowAdapterListener;

    public SectionEndowAdapter(Context context, List<EndowSectionModel> dataSets) {
        this.mContext = context;
        // The list is stored as given, not copied.
        this.mDataSets = dataSets;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_endow, parent, false);
        return new ViewHolderItem(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        EndowSectionModel mdl = mDataSets.get(position);
        ViewHolderItem viewHolderItem = (ViewHolderItem) holder;

        //Avatar
        if (!CommonUtils.isNullOrEmpty(mdl.getImage())) {
            ImageLoader.loadImage(mContext, mdl.getImage(), viewHolderItem.ivEndow);
        }

        // The image and name are set only when present; an empty value leaves the view's current
        // content unchanged.
        if (!CommonUtils.isNullOrEmpty(mdl.getName())) {
            viewHolderItem.tvEndow.setText(mdl.getName());
        }
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows, so RecyclerView never calls onBindViewHolder and the list
        // is never read.
        if (mDataSets == null) {
            return 0;
        }
        return mDataSets.size();
    }

    public class ViewHolderItem extends RecyclerView.ViewHolder {

        ImageView ivEndow;
        BaseTextView tvEndow;

        public ViewHolderItem(View itemView) {
            super(itemView);
            ivEndow = (ImageView) itemView.findViewById(R.id.iv_endow);
            tvEndow = (BaseTextView) itemView.findViewById(R.id.tv_endow);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Both checks must pass before the lookup: with no listener there is nothing
                    // to notify, and NO_POSITION would make get fail with an index of -1.
                    if (mISectionEndowAdapterListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                        mISectionEndowAdapterListener.onClickEndowItem(mDataSets.get(getAdapterPosition()));
                    }
                }
            });
        }
    }

    public interface ISectionEndowAdapterListener {
        void onClickEndowItem(EndowSectionModel model);
    }

    /**
     * Null disables tap dispatch. Holders read the field on each tap, so a replacement applies
     * immediately.
     */
    public void setISectionEndowAdapterListener(ISectionEndowAdapterListener listener) {
        mISectionEndowAdapterListener = listener;
    }
}
