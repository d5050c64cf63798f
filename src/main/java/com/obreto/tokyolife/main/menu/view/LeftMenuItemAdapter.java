/*
 * Shows a flat list of menu entries from a MenuItemModel list, each with a name and an optional
 * icon, plus vertical and horizontal divider lines chosen by position. A tap on a row hands that
 * row's model to the registered ILeftMenuAdapterListener. Nothing here changes the model objects.
 */
package com.obreto.tokyolife.main.menu.view;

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
import com.obreto.tokyolife.main.menu.model.MenuItemModel;

import java.util.ArrayList;

public class LeftMenuItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;

    /**
     * Held by reference, not copied; the caller must notify the adapter after changing it.
     */
    private ArrayList<MenuItemModel> mMenuItemModels;
    /**
     * May be null, in which case taps are ignored.
     */
    private ILeftMenuAdapterListener mILeftMenuAdapterListener;

    public LeftMenuItemAdapter(Context mContext, ArrayList<MenuItemModel> items) {
        this.mContext = mContext;
        this.mMenuItemModels = items;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        View view = inflater.inflate(R.layout.row_left_menu, viewGroup, false);
        return new ViewHolderItem(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        MenuItemModel menuItemModel = mMenuItemModels.get(position);
        ViewHolderItem viewHolderItem = (ViewHolderItem) viewHolder;
        viewHolderItem.tvNameMenu.setText(menuItemModel.getName());
        if (!CommonUtils.isNullOrEmpty(menuItemModel.getIconUrl())) {
            ImageLoader.loadImage(mContext, menuItemModel.getIconUrl(), viewHolderItem.ivMenu);
        } else {
            // Clears the image so a recycled row does not keep the icon of the item it showed
            // before.
            viewHolderItem.ivMenu.setImageDrawable(null);
        }

        // Even positions show the vertical divider and odd positions hide it, so positions 0, 2, 4
        // show it and 1, 3, 5 do not.
        if (position % 2 != 0) {
            viewHolderItem.viewLineVer.setVisibility(View.INVISIBLE);
        } else {
            viewHolderItem.viewLineVer.setVisibility(View.VISIBLE);
        }

        // Only the last item of an odd-sized list hides its horizontal divider: with 5 items,
        // position 4 hides it; with 4 items, every row shows it.
        if (position == getItemCount()-1 && mMenuItemModels.size()%2 != 0) {
            viewHolderItem.viewLineHorz.setVisibility(View.INVISIBLE);
        } else {
            viewHolderItem.viewLineHorz.setVisibility(View.VISIBLE);
        }

    }

    public class ViewHolderItem extends RecyclerView.ViewHolder {
        ImageView ivMenu;
        TextView tvNameMenu;
        View viewLineVer, viewLineHorz;

        public ViewHolderItem(View view) {
            super(view);

            ivMenu = view.findViewById(R.id.iv_item_left_menu);
            tvNameMenu = view.findViewById(R.id.tv_item_left_menu);
            viewLineVer = view.findViewById(R.id.line_ver);
            viewLineHorz = view.findViewById(R.id.line_horz);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final int position = getAdapterPosition();
                    // getAdapterPosition returns NO_POSITION while the item is being removed or
                    // before layout; indexing the list with it would throw.
                    if (position == RecyclerView.NO_POSITION) return;
                    if (mILeftMenuAdapterListener != null)
                        mILeftMenuAdapterListener.onClick(mMenuItemModels.get(position));
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mMenuItemModels.size();
    }

    public ILeftMenuAdapterListener getMenuAdapterListener() {
        return mILeftMenuAdapterListener;
    }

    public void setMenuAdapterListener(ILeftMenuAdapterListener itemMenuAdapterListener) {
        this.mILeftMenuAdapterListener = itemMenuAdapterListener;
    }

    public interface ILeftMenuAdapterListener {
        void onClick(MenuItemModel menuItemModel);
    }

}
