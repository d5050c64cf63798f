/*
 * Turns a list of MenuItemModel entries into RecyclerView rows that show each item's name in upper
 * case, and reports row taps through an optional listener. The list given to the constructor is
 * read directly on every bind, count and click. Rows are inflated from row_left_menu_lv3, and each
 * holder registers its click handler once, finding the tapped item from its adapter position at
 * the moment of the click.
 */
package com.obreto.tokyolife.main.menu.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bradevex.base.util.CommonUtils;
import com.obreto.tokyolife.R;
import com.obreto.tokyolife.main.menu.model.MenuItemModel;

import java.util.List;

public class LeftMenuLv3Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context mContext;
    /**
     * May be null; getItemCount then reports zero rows, so onBindViewHolder is never asked for an
     * item.
     */
    private List<MenuItemModel> mDataSets;
    private ILeftMenuLv3AdapterListener mILeftMenuLv3AdapterListener;

    public LeftMenuLv3Adapter(Context context, List<MenuItemModel> data) {
        mDataSets = data;
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_left_menu_lv3, parent, false);
        ViewHolderItem vhItem = new ViewHolderItem(v);
        return vhItem;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MenuItemModel item = mDataSets.get(position);
        final ViewHolderItem vhItem = (ViewHolderItem) holder;
        // A null or empty name skips setText, so a recycled row keeps whatever text it showed
        // before.
        if (!CommonUtils.isNullOrEmpty(item.getName())) {
            // toUpperCase() without a locale uses the device default, so for example "Shoes"
            // becomes "SHOES".
            vhItem.tvNameMenu.setText(item.getName().toUpperCase());
        }
    }

    @Override
    public int getItemCount() {
        if (mDataSets == null) return 0;
        return mDataSets.size();
    }

    public class ViewHolderItem extends RecyclerView.ViewHolder {

        RelativeLayout rlName;
        TextView tvNameMenu;

        public ViewHolderItem(View itemView) {
            super(itemView);
            rlName = itemView.findViewById(R.id.rl_name_menu);
            tvNameMenu = itemView.findViewById(R.id.tv_item_left_menu);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();
                    // NO_POSITION (-1) means the row is being removed or is waiting for layout,
                    // and reading the list at -1 would throw.
                    if (position == RecyclerView.NO_POSITION) return;

                    // Until a listener is set, taps are ignored.
                    if (mILeftMenuLv3AdapterListener != null) {
                        mILeftMenuLv3AdapterListener.onClick(mDataSets.get(position));
                    }
                }
            });
        }
    }

    public void setILeftMenuLv3AdapterListener(ILeftMenuLv3AdapterListener mILeftMenuLv3AdapterListener) {
        this.mILeftMenuLv3AdapterListener = mILeftMenuLv3AdapterListener;
    }

    public interface ILeftMenuLv3AdapterListener {
        void onClick(MenuItemModel model);
    }


}
