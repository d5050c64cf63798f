/*
 * Binds the second menu level inside a top-level row. Each row shows an upper-cased name, and a
 * row with children hosts a nested RecyclerView driven by LeftMenuLv3Adapter, whose leaf taps are
 * forwarded to this adapter's listener. Tapping a branch row toggles its focus and expansion,
 * clears focus below it, and clears focus and expansion on its siblings. Tapping a leaf only
 * reports it to the listener.
 */
package com.obreto.tokyolife.main.menu.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bradevex.base.util.CommonUtils;
import com.obreto.tokyolife.R;
import com.obreto.tokyolife.main.menu.model.MenuItemModel;

import java.util.ArrayList;
import java.util.List;

public class LeftMenuLv2Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<MenuItemModel> mDataSets;
    private final Context mContext;
    private ILeftMenuLv2AdapterListener mILeftMenuLv2AdapterListener;

    public LeftMenuLv2Adapter(Context mContext,  List<MenuItemModel> mDataSets) {
        this.mDataSets = mDataSets;
        this.mContext = mContext;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.row_left_menu_lv2, parent, false);
        final ViewHolderItem viewHolderItem = new ViewHolderItem(view);

        return viewHolderItem;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final MenuItemModel mMenuItemModel = mDataSets.get(position);
        final ViewHolderItem viewHolderItem = (ViewHolderItem) holder;
        // The nested third-level list is shown only while this row is expanded.
        viewHolderItem.rvChild.setVisibility(mMenuItemModel.isExpanded() ? View.VISIBLE : View.GONE);

        mMenuItemModel.isFocus();
        if (!CommonUtils.isNullOrEmpty(mMenuItemModel.getName())) {
            // toUpperCase() with no locale argument uses the device's default locale.
            viewHolderItem.tvNameMenu.setText(mMenuItemModel.getName().toUpperCase());
        }
        // The copy shares the child objects with this node, so flags set by the third level are
        // visible here.
        ArrayList<MenuItemModel> allItems = new ArrayList<>();

        if (mMenuItemModel.getListChild() != null) {
            allItems.clear();
            allItems.addAll(mMenuItemModel.getListChild());
            LeftMenuLv3Adapter mLeftMenuLv3Adapter = new LeftMenuLv3Adapter(mContext, allItems);
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            viewHolderItem.rvChild.setLayoutManager(layoutManager);
            viewHolderItem.rvChild.setAdapter(mLeftMenuLv3Adapter);

            // Lets a tap on a third-level item reach the outer listener through this adapter's
            // callback.
            mLeftMenuLv3Adapter.setILeftMenuLv3AdapterListener(new LeftMenuLv3Adapter.ILeftMenuLv3AdapterListener() {
                @Override
                public void onClick(MenuItemModel menuItemModel) {
                    if (mILeftMenuLv2AdapterListener != null) {
                        mILeftMenuLv2AdapterListener.onClick(menuItemModel);
                    }
                }
            });
        }

        viewHolderItem.rlName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A non-empty child list makes the row a branch; a null or empty one makes it a
                // leaf.
                if (mMenuItemModel.getListChild() != null && mMenuItemModel.getListChild().size() > 0) {
                    // Toggled: a second tap on the same branch clears its focus.
                    mMenuItemModel.setFocus(!mMenuItemModel.isFocus());
                    notifyItemChanged(position);

                    // Clears focus on each child and grandchild but leaves the children's expanded
                    // flags as they are.
                    for (int i=0 ; i<mMenuItemModel.getListChild().size() ; i++) {
                        mMenuItemModel.getListChild().get(i).setFocus(false);
                        if (mMenuItemModel.getListChild().get(i).getListChild() != null && mMenuItemModel.getListChild().get(i).getListChild().size() > 0) {
                            for (int j=0 ; j<mMenuItemModel.getListChild().get(i).getListChild().size() ; j++) {
                                mMenuItemModel.getListChild().get(i).getListChild().get(j).setFocus(false);
                            }
                        }
                    }

                    // Siblings that are focused lose their focus and their children's focus, and
                    // are rebound; their grandchildren are not touched.
                    for (int i=0 ; i<mDataSets.size(); i++) {
                        MenuItemModel data = mDataSets.get(i);
                        if (!data.getId().equals(mMenuItemModel.getId())) {
                            if (data.isFocus()) {
                                data.setFocus(false);
                                if (data.getListChild() != null && data.getListChild().size() > 0) {
                                    for (int j=0 ; j<data.getListChild().size() ; j++) {
                                        data.getListChild().get(j).setFocus(false);
                                    }
                                }
                                notifyItemChanged(i);
                            }
                        }
                    }

                    // Flipping the flag and rebinding shows or hides this row's nested list.
                    boolean isExpanded = mMenuItemModel.isExpanded();
                    mMenuItemModel.setExpanded(!isExpanded);
                    notifyItemChanged(position);

                    // Collapses every other expanded sibling, so at most one second-level branch
                    // stays open under the same parent; the collapsed siblings' children keep
                    // their own expanded flags.
                    for (int i=0 ; i<mDataSets.size(); i++) {
                        MenuItemModel data = mDataSets.get(i);
                        if (!data.getId().equals(mMenuItemModel.getId())) {
                            if (data.isExpanded()) {
                                data.setExpanded(false);
                                notifyItemChanged(i);
                            }
                        }
                    }
                } else {
                    // A leaf tap changes no flags and only reports the model upward.
                    if (mILeftMenuLv2AdapterListener != null) {
                        mILeftMenuLv2AdapterListener.onClick(mMenuItemModel);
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
        RecyclerView rvChild;

        public ViewHolderItem(View view) {
            super(view);

            rlName = view.findViewById(R.id.rl_name_menu);
            tvNameMenu = view.findViewById(R.id.tv_item_left_menu);
            rvChild = view.findViewById(R.id.list_child);
        }
    }

    public void setILeftMenuLv2AdapterListener(ILeftMenuLv2AdapterListener listener) {
        this.mILeftMenuLv2AdapterListener = listener;
    }

    public interface ILeftMenuLv2AdapterListener {
        void onClick(MenuItemModel menuItemModel);
    }

}
