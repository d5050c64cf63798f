/*
 * Shows four fixed sort choices in a vertical list and passes the user's pick to the hosting
 * ListProductActivity. initView sizes the container and builds the adapter over
 * mListColorProductModels. initData then fills that same list and notifies the adapter, so it
 * needs initView to have run first. A tap calls viewAlphaOnClick on the activity, calls onSortBy
 * only when the choice changes, and then moves the selected flag to the tapped entry.
 */
package com.obreto.tokyolife.main.listproduct.view.sort;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bradevex.base.component.BaseFragment;
import com.bradevex.base.util.GUIUtilAndroid;
import com.obreto.tokyolife.R;
import com.obreto.tokyolife.main.listproduct.model.SortByModel;
import com.obreto.tokyolife.main.listproduct.view.ListProductActivity;

import java.util.ArrayList;

public class SortProductFragment extends BaseFragment {
    public static String SORT_FRAGMENT_TAG = "SORT_FRAGMENT_TAG";

    private RelativeLayout mRlSort;
    private RecyclerView mRvSortBy;
    private ListSortByAdapter mListSortByAdapter;

    /**
     * The adapter receives this same ArrayList instance, so adding or flagging items here changes
     * what the list shows after notifyDataSetChanged.
     */
    private ArrayList<SortByModel> mListColorProductModels = new ArrayList<>();

    public static SortProductFragment newInstance() {
        SortProductFragment fragment = new SortProductFragment();
        return fragment;
    }

    @Override
    protected void onViewCreatedFinish() {

    }

    @Override
    protected void initView(View view) {
        mRlSort = (RelativeLayout) view.findViewById(R.id.rl_sort);
        mRvSortBy = (RecyclerView) view.findViewById(R.id.rv_sort);

        // The container height is the screen height minus 272dp converted to pixels. For example,
        // a 1920 px tall screen at 3x density gives 1920 - 816 = 1104 px.
        int heightList = GUIUtilAndroid.getScreenSize(mContainerActivity).y - GUIUtilAndroid.getPixcelFromDip(mContainerActivity, 272.0F);
        GUIUtilAndroid.setHeight(mContainerActivity, mRlSort, heightList);

        setupListSortByView();
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_sort_product;
    }

    @Override
    protected void initData() {
        // Entry 0 starts selected and has a null type, so choosing it again after another sort
        // passes null to onSortBy.
        mListColorProductModels.add(new SortByModel(0, null, "Hàng mới về", true));
        mListColorProductModels.add(new SortByModel(1, "bestsale", "Bán chạy nhất", false));
        mListColorProductModels.add(new SortByModel(2, "pricelowtohigh", "Giá tăng dần", false));
        mListColorProductModels.add(new SortByModel(3, "pricehightolow", "Giá giảm dần", false));
        mListSortByAdapter.notifyDataSetChanged();
    }

    private void setupListSortByView() {
        mListSortByAdapter = new ListSortByAdapter(mContainerActivity, mListColorProductModels);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContainerActivity);
        mLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mRvSortBy.setLayoutManager(mLayoutManager);
        mRvSortBy.setAdapter(mListSortByAdapter);

        mListSortByAdapter.setIListSortByAdapterListener(new ListSortByAdapter.IListSortByAdapterListener() {
            @Override
            public void onClick(SortByModel sortByModel) {
                // Both branches call viewAlphaOnClick, and mContainerActivity must be a
                // ListProductActivity or the cast throws ClassCastException.
                if (!sortByModel.isSelected()) {
                    ((ListProductActivity) mContainerActivity).viewAlphaOnClick();
                    ((ListProductActivity) mContainerActivity).onSortBy(sortByModel.getType());
                } else { // Click chính nó
                    ((ListProductActivity) mContainerActivity).viewAlphaOnClick();
                }

                // The entry whose id matches the tap is set selected and every other entry is
                // cleared. For example, tapping id 2 while id 0 is selected calls onSortBy with
                // "pricelowtohigh", clears id 0 and selects id 2.
                for (int i = 0; i < mListColorProductModels.size(); i++) {
                    if (mListColorProductModels.get(i).getId() == sortByModel.getId()) { // Click vào item
                        if (!sortByModel.isSelected()) {
                            mListColorProductModels.get(i).setSelected(true);
                        }
                    } else {
                        mListColorProductModels.get(i).setSelected(false);
                    }
                }
                mListSortByAdapter.notifyDataSetChanged();
            }
        });

    }

}
