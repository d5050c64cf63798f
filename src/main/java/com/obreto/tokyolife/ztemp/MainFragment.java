/*
 * Hosts a tabbed ViewPager of seven TrendingFragment pages with a custom header view for each tab.
 * initView finds the pager and tabs. initData then fills the pager first and links the tabs
 * second, because setupWithViewPager creates one tab per adapter page and getTabAt(0..6) would
 * return null with fewer pages.
 */
package com.obreto.tokyolife.ztemp;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.bradevex.base.component.BaseMainFragment;
import com.obreto.tokyolife.R;
import com.obreto.tokyolife.main.home.view.HomeTabPagerAdapter;
import com.obreto.tokyolife.main.trending.view.TrendingFragment;
import com.google.android.material.tabs.TabLayout;

public class MainFragment extends BaseMainFragment {

    private TabLayout tabLayout;
    private ViewPager viewPager;

    @Override
    protected void initHeaderBarMenuItem() {

    }

    @Override
    protected void setHeaderBarTitle() {

    }

    public static MainFragment newInstance() {
        return new MainFragment();
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.include_main_layout;
    }

    @Override
    protected void onViewCreatedFinish() {

    }

    @Override
    protected void initView(View rootView) {
        viewPager = rootView.findViewById(R.id.viewpager);
        tabLayout = rootView.findViewById(R.id.tabs);
    }

    @Override
    protected void initData() {
        setupViewPager();
        setupTab();
    }

    private void setupViewPager() {
        HomeTabPagerAdapter adapter = new HomeTabPagerAdapter(getChildFragmentManager());
        // These instances are built without arguments, so each one's onViewCreatedFinish returns
        // before binding a page.
        adapter.addFragment(new TrendingFragment());
        adapter.addFragment(new TrendingFragment());
        adapter.addFragment(new TrendingFragment());
        adapter.addFragment(new TrendingFragment());
        adapter.addFragment(new TrendingFragment());
        adapter.addFragment(new TrendingFragment());
        adapter.addFragment(new TrendingFragment());
        viewPager.setAdapter(adapter);
    }

    private void setupTab() {
        tabLayout.setupWithViewPager(viewPager);
        // The custom views replace the default tab text; tab 0 is marked selected by hand so its
        // header starts in the selected state.
        tabLayout.getTabAt(0).setCustomView(setupHeaderTabCustom("THE GREAT"));
        tabLayout.getTabAt(1).setCustomView(setupHeaderTabCustom("SIÊU THỊ"));
        tabLayout.getTabAt(2).setCustomView(setupHeaderTabCustom("SIÊU THỊ"));
        tabLayout.getTabAt(3).setCustomView(setupHeaderTabCustom("SIÊU THỊ"));
        tabLayout.getTabAt(4).setCustomView(setupHeaderTabCustom("SIÊU THỊ"));
        tabLayout.getTabAt(5).setCustomView(setupHeaderTabCustom("SIÊU THỊ"));
        tabLayout.getTabAt(6).setCustomView(setupHeaderTabCustom("SIÊU THỊ"));
        tabLayout.getTabAt(0).getCustomView().setSelected(true);
    }

    private View setupHeaderTabCustom(String mTabName) {
        // Inflating with a null parent means the layout params on the root of tab_header_custom
        // are not applied.
        View v = LayoutInflater.from(getActivity()).inflate(R.layout.tab_header_custom, null);
        TextView tabText = (TextView) v.findViewById(R.id.tv_header_tab);
        tabText.setText(mTabName);
        return v;
    }
}
