/*
 * Checks the home screen's left drawer. It lists the seeded top-level categories and expands
 * nested rows in place, and a leaf starts ListProductActivity with its category id and target and
 * then closes. The header swaps the sign-in row for the user's name only after preferences change
 * and the activity resumes.
 */
package com.obreto.tokyolife.main.menu;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.obreto.tokyolife.R;
import com.obreto.tokyolife.core.localstorage.PreferenceManager;
import com.obreto.tokyolife.main.home.HomeTestBase;
import com.obreto.tokyolife.main.home.view.MainActivity;
import com.obreto.tokyolife.main.listproduct.view.ListProductActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class LeftMenuTest extends HomeTestBase {

    @Test
    public void theDrawerListsTheProductCategoriesAndALeafOpensItsProducts() {
        MainActivity a = open();
        View side = a.findViewById(R.id.side_bar);
        tap(a.findViewById(R.id.tool_bar_menu));
        waitDrawer(a, true);
        assertEquals(View.VISIBLE, a.findViewById(R.id.rl_signin_signup).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.tv_name_user).getVisibility());

        RecyclerView menu = a.findViewById(R.id.list_menu_product);
        // Only level-1 categories are adapter rows; their children live in each row's own
        // list_child list.
        assertEquals(2, menu.getAdapter().getItemCount());
        assertEquals("THỜI TRANG NỮ", text(row(menu, 0), R.id.tv_item_left_menu));
        // Clicking rl_name_menu on a parent expands it instead of navigating. The nested list
        // appears asynchronously, hence the wait.
        row(menu, 0).findViewById(R.id.rl_name_menu).performClick();
        waitUntil(() -> row(menu, 0).findViewById(R.id.list_child).getVisibility() == View.VISIBLE);
        View women = item(row(menu, 0), R.id.list_child, 0);
        assertEquals("ÁO NỮ", text(women, R.id.tv_item_left_menu));
        women.findViewById(R.id.rl_name_menu).performClick();
        waitUntil(() -> item(row(menu, 0), R.id.list_child, 0).findViewById(R.id.list_child).getVisibility() == View.VISIBLE);
        // The path is row 0, then its first child, then that child's second child. The click on
        // this leaf is what starts the product list.
        View tee = item(item(row(menu, 0), R.id.list_child, 0), R.id.list_child, 1);
        assertEquals("ÁO PHÔNG", text(tee, R.id.tv_item_left_menu));
        tee.performClick();
        Intent list = started(a, ListProductActivity.class);
        assertEquals("12", list.getStringExtra("KEY_CATEGORY_ID"));
        assertEquals("L", list.getStringExtra("KEY_TARGET_PRODUCT"));
        // Starting the product list also closes the drawer.
        waitDrawer(a, false);

        // A level-1 category without children is a leaf itself.
        tap(a.findViewById(R.id.tool_bar_menu));
        waitDrawer(a, true);
        row(menu, 1).findViewById(R.id.rl_name_menu).performClick();
        assertEquals("13", started(a, ListProductActivity.class).getStringExtra("KEY_CATEGORY_ID"));

        PreferenceManager.getInstances().setUserName("0901234567");
        PreferenceManager.getInstances().setFullName("Nguyễn Văn An");
        // The drawer header reads preferences on resume, so the pause/resume cycle is needed
        // before the new name shows.
        mController.pause().resume();
        assertEquals(View.GONE, a.findViewById(R.id.rl_signin_signup).getVisibility());
        assertEquals("Nguyễn Văn An", text(side, R.id.tv_name_user));
    }
}
