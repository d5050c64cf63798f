/*
 * Renders each game as a row showing its list image and reports row taps to a listener. It reads
 * the list passed to its constructor directly, so the owner changes that list and then notifies
 * the adapter. Each tap is matched to an item by the holder's position at the moment of the click.
 */
package com.obreto.tokyolife.main.game;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bradevex.base.util.CommonUtils;
import com.bradevex.base.util.ImageLoader;
import com.obreto.tokyolife.R;
import com.obreto.tokyolife.core.api.model.GetAllGameResponse;

import java.util.ArrayList;

public class ListGameAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    /**
     * Shared with the caller, not copied, and getItemCount and the click handler both read it
     * live.
     */
    private ArrayList<GetAllGameResponse.DataGame> mDataSets;
    // Listener
    private IListGameAdapterListener mIListGameAdapterListener;

    public ListGameAdapter(Context context,  ArrayList<GetAllGameResponse.DataGame> dataSets) {
        mContext = context;
        mDataSets = dataSets;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_game, parent, false);
        return new ViewHolderItem(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        GetAllGameResponse.DataGame dataGame = mDataSets.get(position);
        ViewHolderItem viewHolderItem = (ViewHolderItem) holder;
        // The image is loaded only when the game has a non-empty list link.
        if (!CommonUtils.isNullOrEmpty(dataGame.getListLink())) {
            ImageLoader.loadImage(mContext, dataGame.getListLink(), viewHolderItem.ivGame);
        }
    }

    @Override
    public int getItemCount() {
        return mDataSets.size();
    }

    public void setIListGameAdapterListener(IListGameAdapterListener IListGameAdapterListener) {
        mIListGameAdapterListener = IListGameAdapterListener;
    }

    public interface IListGameAdapterListener {
        void onClick(GetAllGameResponse.DataGame dataGame);
    }

    public class ViewHolderItem extends RecyclerView.ViewHolder {
        ImageView ivGame;

        public ViewHolderItem(View itemView) {
            super(itemView);
            ivGame = itemView.findViewById(R.id.iv_game);
            // OnClick
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read at click time rather than captured at bind time.
                    // NO_POSITION is skipped, which covers rows that were removed or not yet laid
                    // out. Taps made before a listener is set are ignored.
                    int position = getAdapterPosition();
                    if (mIListGameAdapterListener != null && position != RecyclerView.NO_POSITION) {
                        mIListGameAdapterListener.onClick(mDataSets.get(position));
                    }
                }
            });
        }
    }
}
