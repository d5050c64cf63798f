/*
 * Binds main-menu MenuItemModel entries to RecyclerView rows that hold a name and an icon, both
 * tinted with the light primary text colour, and forwards taps to an optional listener. Rows are
 * inflated from row_main_menu and filled per position from the list passed to the constructor.
 * Each holder sets its click handler once and looks up the tapped item by its current adapter
 * position, so a later setIMainMenuAdapterListener call also takes effect for rows already on
 * screen.
 */
package com.obreto.tokyolife.main.menu.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bradevex.base.util.CommonUtils;
import com.bradevex.base.util.ImageLoader;
import com.obreto.tokyolife.R;
import com.obreto.tokyolife.main.menu.model.MenuItemModel;

import java.util.ArrayList;

public class MainMenuItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    /**
     * Read without a null check in getItemCount and onBindViewHolder, so it must not be null.
     */
    private ArrayList<MenuItemModel> mMenuItemModels;
    private IMainMenuAdapterListener mIMainMenuAdapterListener;

    public MainMenuItemAdapter(Context context, ArrayList<MenuItemModel> data) {
        mContext = context;
        mMenuItemModels = data;

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_main_menu, parent, false);
        ViewHolderItem vhItem = new ViewHolderItem(v);
        return vhItem;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MenuItemModel itemMenu = mMenuItemModels.get(position);
        final ViewHolderItem vhItem = (ViewHolderItem) holder;
        vhItem.tvNameMenu.setText(itemMenu.getName());

        // With no icon URL the load is skipped, and a recycled row's image view keeps its previous
        // picture.
        if (!CommonUtils.isNullOrEmpty(itemMenu.getIconUrl())) {
            ImageLoader.loadImage(mContext, itemMenu.getIconUrl(), vhItem.ivMenu);
        }

        // Colour and tint are applied on every bind, so each row looks the same whichever row its
        // holder showed before; the colour filter recolours the loaded icon with the text colour.
        vhItem.tvNameMenu.setTextColor(ResourcesCompat.getColor(mContext.getResources(), R.color.light_primary_text, null));
        vhItem.ivMenu.setColorFilter(ResourcesCompat.getColor(mContext.getResources(), R.color.light_primary_text, null));
    }

    @Override
    public int getItemCount() {
        return mMenuItemModels.size();
    }

    public class ViewHolderItem extends RecyclerView.ViewHolder {

        View viewLineHorz;
        View viewLineVer;
        TextView tvNameMenu;
        ImageView ivMenu;

        public ViewHolderItem(View itemView) {
            super(itemView);
            ivMenu = itemView.findViewById(R.id.iv_item_left_menu);
            tvNameMenu = itemView.findViewById(R.id.tv_item_left_menu);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();
                    // Skips taps on a row that has no adapter position (being removed or not yet
                    // laid out), where get(-1) would otherwise throw.
                    if (position == RecyclerView.NO_POSITION) return;
                    if (mIMainMenuAdapterListener != null) {
                        mIMainMenuAdapterListener.onClick(mMenuItemModels.get(position));
                    }
                }
            });
        }
    }

    public IMainMenuAdapterListener getIMainMenuAdapterListener() {
        return mIMainMenuAdapterListener;
    }

    public void setIMainMenuAdapterListener(IMainMenuAdapterListener mIMainMenuAdapterListener) {
        this.mIMainMenuAdapterListener = mIMainMenuAdapterListener;
    }

    public interface IMainMenuAdapterListener {
         void onClick(MenuItemModel model);
    }
}
