/*
 * Serves as the account menu, opening the profile, order list or favorite products screen with a
 * slide animation, and closing with the reverse animation. The profile, order and back rows are
 * wired through @OnClick. The favorite row is wired by hand in initView.
 */
package com.obreto.tokyolife.main.profile.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bradevex.base.component.BaseActivity;
import com.obreto.tokyolife.R;
import com.obreto.tokyolife.main.favoriteproduct.view.FavoriteProductActivity;
import com.obreto.tokyolife.main.order.listorder.view.ListOrderActivity;

public class InfoAccActivity extends BaseActivity {

    public static Intent getStartIntent(Context context) {
        return new Intent(context, InfoAccActivity.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_info_acc;
    }

    @Override
    public int getToolbarId() {
        return 0;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Binding attaches the @OnClick handlers for the back, profile and order rows. The
        // favorite row is not among them, so it gets its own listener on the next line.
        ButterKnife.bind(this);
        findViewById(R.id.rl_favorite_product).setOnClickListener(v -> startActivityWithAnimation(
                FavoriteProductActivity.getStartIntent(this), R.anim.enter_from_right, R.anim.exit_to_right));
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void onCreateFinish(Bundle savedInstanceState) {

    }

    @Override
    protected void initToolbar() {

    }

    @OnClick(R.id.tool_bar_back)
    protected void onClickBack() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Both the toolbar back button and the system back key end up here, so both close the
        // screen with the same exit animation.
        finishActivityWithAnimation(R.anim.left_to_right, R.anim.right_to_left);
    }

    @OnClick(R.id.rl_profile_acc)
    protected void onClickProfileAcc() {
        // Each forward navigation uses the same enter and exit animation pair as the favorite row.
        startActivityWithAnimation(ProfileActivity.getStartIntent(this), R.anim.enter_from_right,
                R.anim.exit_to_right);
    }

    @OnClick(R.id.rl_info_order)
    protected void onClickInfoOrder() {
        startActivityWithAnimation(ListOrderActivity.getStartIntent(this), R.anim.enter_from_right,
                R.anim.exit_to_right);
    }
}
