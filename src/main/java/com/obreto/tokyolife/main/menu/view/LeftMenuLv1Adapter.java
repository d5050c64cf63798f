/*
 * Binds the top level of an accordion menu. A row with children hosts a nested RecyclerView driven
 * by LeftMenuLv2Adapter, and leaf clicks from that nested level are forwarded to this adapter's
 * listener, so the caller registers one callback. Tapping a row that has children toggles its
 * focus and expansion, clears focus on its descendants, and clears focus and expansion on the
 * other top-level rows. Tapping a row without children clears the other focused rows and reports
 * the row to the listener. Rows show their state by being rebound through notifyItemChanged,
 * because bind reads the flags again each time.
 */
package com.obreto.tokyolife.main.menu.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bradevex.base.util.CommonUtils;
import com.bradevex.base.util.ImageLoader;
import com.obreto.tokyolife.R;
import com.obreto.tokyolife.main.menu.model.MenuItemModel;

import java.util.ArrayList;
import java.util.List;

public class LeftMenuLv1Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Held by reference; the tap handler changes these models' flags and compares their ids with
     * equals, so each getId() must be non-null.
     */
    private List<MenuItemModel> mDataSets;
    private final Context mContext;
    /**
     * May be null; taps that would report a leaf are then dropped.
     */
    private ILeftMenuLv1AdapterListener mILeftMenuLv1AdapterListener;

    public LeftMenuLv1Adapter(Context mContext,  List<MenuItemModel> mDataSets) {
        this.mDataSets = mDataSets;
        this.mContext = mContext;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.row_left_menu_lv1, parent, false);
        final ViewHolderItem viewHolderItem = new ViewHolderItem(view);

        return viewHolderItem;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final MenuItemModel mMenuItemModel = mDataSets.get(position);
        final ViewHolderItem viewHolderItem = (ViewHolderItem) holder;
        // An empty or null icon URL clears the image so a recycled row does not keep another
        // item's icon.
        if (!CommonUtils.isNullOrEmpty(mMenuItemModel.getIconUrl())) {
            ImageLoader.loadImage(mContext, mMenuItemModel.getIconUrl(), viewHolderItem.ivMenu);
        } else {
            viewHolderItem.ivMenu.setImageDrawable(null);
        }
        if (!CommonUtils.isNullOrEmpty(mMenuItemModel.getName())) {
            viewHolderItem.tvNameMenu.setText(mMenuItemModel.getName().toUpperCase());
        } else {
            viewHolderItem.tvNameMenu.setText("");
        }

        // The nested list is shown only while expanded; the tap handler flips the flag and rebinds
        // the row to apply it.
        viewHolderItem.rvChild.setVisibility(mMenuItemModel.isExpanded() ? View.VISIBLE : View.GONE);
        // A focused row uses a red background with light icon tint and text; an unfocused row uses
        // a light background, red icon tint and dark text.
        if (mMenuItemModel.isFocus()) {
            viewHolderItem.rlName.setBackgroundColor(ContextCompat.getColor(mContext, R.color.btn_color_red));
            viewHolderItem.ivMenu.setColorFilter(ResourcesCompat.getColor(mContext.getResources(),
                    R.color.light_primary_text, null));
            viewHolderItem.tvNameMenu.setTextColor(ResourcesCompat.getColor(mContext.getResources(),
                    R.color.light_primary_text, null));

        } else {
            viewHolderItem.rlName.setBackgroundColor(ContextCompat.getColor(mContext, R.color.light_primary_text));
            viewHolderItem.ivMenu.setColorFilter(ResourcesCompat.getColor(mContext.getResources(),
                    R.color.btn_color_red, null));
            viewHolderItem.tvNameMenu.setTextColor(ResourcesCompat.getColor(mContext.getResources(),
                    R.color.dark_primary_text, null));
        }
        // A new list is built on each bind; it shares the child objects, so flag changes made in
        // the nested adapter reach this node's children.
        ArrayList<MenuItemModel> allItems = new ArrayList<>();

        // Leaf rows with a null child list skip nested adapter setup.
        if (mMenuItemModel.getListChild() != null) {
            allItems.clear();
            allItems.addAll(mMenuItemModel.getListChild());
            // A new nested adapter and layout manager are created on every bind of this row.
            LeftMenuLv2Adapter mLeftMenuLv2Adapter = new LeftMenuLv2Adapter(mContext, allItems);
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            viewHolderItem.rvChild.setLayoutManager(layoutManager);
            viewHolderItem.rvChild.setAdapter(mLeftMenuLv2Adapter);

            // Passes on taps from the second level, and any the second level forwards from deeper,
            // to this adapter's single outer listener.
            mLeftMenuLv2Adapter.setILeftMenuLv2AdapterListener(new LeftMenuLv2Adapter.ILeftMenuLv2AdapterListener() {
                @Override
                public void onClick(MenuItemModel menuItemModel) {
                    if (mILeftMenuLv1AdapterListener != null) {
                        mILeftMenuLv1AdapterListener.onClick(menuItemModel);
                    }
                }
            });
        }

        viewHolderItem.rlName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // A row with at least one child acts as an expandable branch; a null or empty list
                // makes it a leaf.
                if (mMenuItemModel.getListChild() != null && mMenuItemModel.getListChild().size() > 0) {
                    // Toggled, not set: a second tap on the same row clears its focus.
                    mMenuItemModel.setFocus(!mMenuItemModel.isFocus());
                    // Clears focus and expansion on each child and focus on each grandchild, so
                    // the opened branch starts with nothing highlighted and no sublist open.
                    for (int i=0 ; i<mMenuItemModel.getListChild().size() ; i++) {
                        mMenuItemModel.getListChild().get(i).setFocus(false);
                        mMenuItemModel.getListChild().get(i).setExpanded(false);
                        if (mMenuItemModel.getListChild().get(i).getListChild() != null && mMenuItemModel.getListChild().get(i).getListChild().size() > 0) {
                            for (int j=0 ; j<mMenuItemModel.getListChild().get(i).getListChild().size() ; j++) {
                                mMenuItemModel.getListChild().get(i).getListChild().get(j).setFocus(false);
                            }
                        }
                    }
                    notifyItemChanged(position);

                    // Keeps only one focused top-level row: each other focused row loses its focus
                    // along with that of its children and grandchildren, and is rebound. For
                    // example, tapping row 2 while row 0 is focused clears row 0 and rebinds it.
                    for (int i=0 ; i<mDataSets.size(); i++) {
                        MenuItemModel data = mDataSets.get(i);
                        if (!data.getId().equals(mMenuItemModel.getId())) {
                            if (data.isFocus()) {
                                data.setFocus(false);
                                if (data.getListChild() != null && data.getListChild().size() > 0) {
                                    for (int j=0 ; j<data.getListChild().size() ; j++) {
                                        data.getListChild().get(j).setFocus(false);
                                        if (data.getListChild().get(j).getListChild() != null && data.getListChild().get(j).getListChild().size() > 0) {
                                            for (int k=0 ; k<data.getListChild().get(j).getListChild().size() ; k++) {
                                                data.getListChild().get(j).getListChild().get(k).setFocus(false);
                                            }
                                        }
                                    }
                                }
                                notifyItemChanged(i);
                            }
                        }
                    }

                    // Expansion flips like focus, so a second tap on an open row collapses it and
                    // hides its nested list.
                    boolean isExpanded = mMenuItemModel.isExpanded();
                    mMenuItemModel.setExpanded(!isExpanded);
                    notifyItemChanged(position);

                    // Accordion rule: every other expanded top-level row is collapsed and its
                    // children's expanded flags are cleared before it is rebound.
                    for (int i=0 ; i<mDataSets.size(); i++) {
                        MenuItemModel data = mDataSets.get(i);
                        if (!data.getId().equals(mMenuItemModel.getId())) {
                            if (data.isExpanded()) {
                                data.setExpanded(false);
                                if (data.getListChild() != null && data.getListChild().size() > 0) {
                                    for (int j=0 ; j<data.getListChild().size() ; j++) {
                                        data.getListChild().get(j).setExpanded(false);
                                    }
                                }
                                notifyItemChanged(i);
                            }
                        }
                    }

                } else {
                    // Only rows that are focused are reset here, and they lose both focus and
                    // expansion along with their children's flags; the tapped leaf's own flags are
                    // left as they are.
                    for (int i=0 ; i<mDataSets.size(); i++) {
                        MenuItemModel data = mDataSets.get(i);
                        if (!data.getId().equals(mMenuItemModel.getId())) {
                            if (data.isFocus()) {
                                data.setExpanded(false);
                                data.setFocus(false);
                                if (data.getListChild() != null && data.getListChild().size() > 0) {
                                    for (int j=0 ; j<data.getListChild().size() ; j++) {
                                        data.getListChild().get(j).setExpanded(false);
                                        data.getListChild().get(j).setFocus(false);
                                    }
                                }
                                notifyItemChanged(i);
                            }
                        }
                    }
                    // Reports the tapped top-level leaf itself, not one of its children.
                    if (mILeftMenuLv1AdapterListener != null) {
                        mILeftMenuLv1AdapterListener.onClick(mMenuItemModel);
                    }
                }
            }
        });


    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mDataSets == null ? 0 : mDataSets.size();
    }

    public class ViewHolderItem extends RecyclerView.ViewHolder {
        RelativeLayout rlName;
        TextView tvNameMenu;
        ImageView ivMenu;
        /**
         * Nested list that holds this row's children; its visibility follows the expanded flag.
         */
        RecyclerView rvChild;

        public ViewHolderItem(View view) {
            super(view);

            rlName = view.findViewById(R.id.rl_name_menu);
            tvNameMenu = view.findViewById(R.id.tv_item_left_menu);
            ivMenu = view.findViewById(R.id.iv_item_left_menu);
            rvChild = view.findViewById(R.id.list_child);
        }
    }

    public void setILeftMenuLv1AdapterListener(ILeftMenuLv1AdapterListener listener) {
        this.mILeftMenuLv1AdapterListener = listener;
    }

    public interface ILeftMenuLv1AdapterListener {
        void onClick(MenuItemModel menuItemModel);
    }

}
