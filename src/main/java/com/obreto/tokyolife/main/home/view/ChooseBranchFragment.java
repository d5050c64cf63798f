/*
 * Sizes the branch-picker dialog from the screen width and scales its header, header image and
 * location icon in fixed ratios. The dialog width is 278/360 of the screen width, and every other
 * size is derived from that width. Each product is computed before its integer division, so the
 * result is truncated only once.
 */
package com.obreto.tokyolife.main.home.view;

import android.graphics.Point;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bradevex.base.component.BaseFragment;
import com.bradevex.base.util.GUIUtilAndroid;
import com.obreto.tokyolife.R;

public class ChooseBranchFragment extends BaseFragment {

    public static String CHOOSE_BRANCH_FRAGMENT_TAG = "CHOOSE_BRANCH_FRAGMENT_TAG";

    RelativeLayout rlDialog;
    RelativeLayout rlBgHeader;
    ImageView ivBgHeader;
    ImageView ivLocationBranch;
    RelativeLayout rlBac, rlTrung, rlNam;

    public static ChooseBranchFragment newInstance() {
        ChooseBranchFragment fragment = new ChooseBranchFragment();
        return fragment;
    }

    @Override
    protected void initView(View view) {
        rlDialog = view.findViewById(R.id.rl_dialog);
        rlBgHeader = view.findViewById(R.id.rl_bg_header);
        rlBac = view.findViewById(R.id.rl_mienbac);
        rlTrung = view.findViewById(R.id.rl_mientrung);
        rlNam = view.findViewById(R.id.rl_miennam);
        ivBgHeader = view.findViewById(R.id.iv_bg_header);
        ivLocationBranch = view.findViewById(R.id.iv_location_branch);

        Point size = GUIUtilAndroid.getScreenSize(mContainerActivity);

        // Example on a 1080-pixel-wide screen: widthLayout = 1080*278/360 = 834 and heightLayout =
        // 834*391/278 = 1173.
        int widthLayout = (size.x * 278) / 360;
        int heightLayout = (widthLayout * 391) / 278;

        GUIUtilAndroid.setWidth(mContainerActivity, rlDialog, widthLayout);
        GUIUtilAndroid.setHeight(mContainerActivity, rlDialog, heightLayout);

        // For the 1173-pixel example, the header is 1173*205/391 = 615 pixels tall.
        int heightBgHeader = (heightLayout * 205) / 391;
        GUIUtilAndroid.setHeight(mContainerActivity, rlBgHeader, heightBgHeader);

        // The header image is shorter than its 615-pixel container: 1173*153/391 = 459 pixels in
        // the same example.
        int heightImageBgHeader = (heightLayout * 153) / 391;
        GUIUtilAndroid.setHeight(mContainerActivity, ivBgHeader, heightImageBgHeader);

        // A square icon: 834*64/278 = 192 pixels on each side for the 1080-pixel example.
        int sizeLocationBranch = (widthLayout * 64) / 278;
        GUIUtilAndroid.setWidth(mContainerActivity, ivLocationBranch, sizeLocationBranch);
        GUIUtilAndroid.setHeight(mContainerActivity, ivLocationBranch, sizeLocationBranch);

    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_choose_branch;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onViewCreatedFinish() {

    }
}
