/*
 * Drives the home screen against the seeded test server and checks which tabs and rows it builds
 * and which screen each tap opens. Every test opens MainActivity through open(), which waits for
 * the pager to fill, then reaches rows by adapter position with page(), row() and item(). One test
 * replaces or removes the shared "categories" seed entry. The field captured at construction and
 * the @After method put it back, so the other tests always see the default tree.
 */
package com.obreto.tokyolife.main.home;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.obreto.tokyolife.R;
import com.obreto.tokyolife.core.constants.AppType.TrendingSectionViewType;
import com.obreto.tokyolife.core.localstorage.PreferenceManager;
import com.obreto.tokyolife.main.detailproduct.view.DetailProductActivity;
import com.obreto.tokyolife.main.home.view.MainActivity;
import com.obreto.tokyolife.main.listproduct.view.ListProductActivity;
import com.obreto.tokyolife.main.menu.model.MenuItemModel;
import com.obreto.tokyolife.main.news.view.NotificationActivity;
import com.obreto.tokyolife.main.newsvideo.view.ListVideoActivity;
import com.obreto.tokyolife.main.newsvideo.view.NewsTokyoLifeActivity;
import com.obreto.tokyolife.main.newsvideo.view.VideoDetailActivity;
import com.obreto.tokyolife.main.promotion.view.DetailEndowActivity;
import com.obreto.tokyolife.main.promotion.view.PromotionListActivity;
import com.obreto.tokyolife.main.signinsignup.view.SignInSignUpActivity;
import com.obreto.tokyolife.main.trending.model.SectionModel;
import com.obreto.tokyolife.main.trending.model.TrendingPageModel;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static com.obreto.tokyolife.core.constants.AppType.TrendingSectionViewType.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeScreenTest extends HomeTestBase {
    /**
     * JUnit builds a new instance for each test, so this holds the seed's category tree as it
     * stood before the test body ran.
     */
    private final JsonElement mCategories = sServer.seed.get("categories");

    @After
    public void restoreCategories() {
        // Restores the tree even when a test has removed the key outright. Without this, later
        // tests in the same run would see the five-node tree or no tree at all.
        sServer.seed.add("categories", mCategories);
    }

    @Test
    public void tabsAndSectionsAreBuiltFromTheCategoryTree() {
        MainActivity a = open();
        TabLayout tabs = a.findViewById(R.id.tabs);
        // The default seed gives three tabs. The first shows its icon (iv_header_tab visible,
        // tv_header_tab gone) and is selected, while the other two show their names.
        assertEquals(3, tabs.getTabCount());
        View first = tabs.getTabAt(0).getCustomView();
        assertTrue(first.isSelected());
        assertEquals(View.VISIBLE, first.findViewById(R.id.iv_header_tab).getVisibility());
        assertEquals(View.GONE, first.findViewById(R.id.tv_header_tab).getVisibility());
        assertEquals("Ưu đãi", text(tabs.getTabAt(1).getCustomView(), R.id.tv_header_tab));
        assertEquals("Tin tức", text(tabs.getTabAt(2).getCustomView(), R.id.tv_header_tab));

        RecyclerView home = page(a, 0);
        // Eleven rows on the home page, from the banner slider at position 0 to the single video
        // at 10. All positions below are these adapter positions.
        assertEquals(11, home.getAdapter().getItemCount());
        assertTrue(row(home, 0).findViewById(R.id.ultra_viewpager) != null);
        assertEquals("Hàng về tuần này", text(row(home, 1), R.id.tv_des_header));
        assertEquals(3, ((RecyclerView) row(home, 2).findViewById(R.id.list_product_section)).getAdapter().getItemCount());
        assertEquals("Thời trang nữ", text(row(home, 3), R.id.tv_name_cat));
        assertEquals("Quần", text(item(row(home, 4), R.id.list_category_section, 1), R.id.tv_name_category));
        assertEquals("Phụ kiện", text(row(home, 5), R.id.tv_name_cat));
        View promotion = row(home, 6);
        assertEquals("Khuyến mãi", text(promotion, R.id.tv_name_cat));
        assertEquals(View.VISIBLE, promotion.findViewById(R.id.tv_name_cat).getVisibility());
        assertEquals(View.GONE, promotion.findViewById(R.id.tv_des_cat).getVisibility());
        // Row 9 nests a horizontal list of videos and row 10 is a single video; both show the
        // duration as mm:ss text.
        assertEquals("03:05", text(item(row(home, 9), R.id.list_video, 0), R.id.tv_time_video));
        assertEquals("02:15", text(row(home, 10), R.id.tv_time_video));

        RecyclerView endow = page(a, 1);
        assertEquals("Ưu đãi cho thành viên", text(row(endow, 0), R.id.tv_endow_header));
        assertEquals("Quà sinh nhật", text(item(row(endow, 1), R.id.list_endow_section, 1), R.id.tv_endow));
    }

    @Test
    public void sectionsOpenTheirScreens() {
        MainActivity a = open();
        RecyclerView home = page(a, 0);
        // Category rows 3 and 5, and the second entry of the category grid in row 4, each open the
        // product list with their own category id as a string extra.
        row(home, 3).performClick();
        assertEquals("11", started(a, ListProductActivity.class).getStringExtra("KEY_CATEGORY_ID"));
        item(row(home, 4), R.id.list_category_section, 1).performClick();
        assertEquals("12", started(a, ListProductActivity.class).getStringExtra("KEY_CATEGORY_ID"));
        row(home, 5).performClick();
        assertEquals("13", started(a, ListProductActivity.class).getStringExtra("KEY_CATEGORY_ID"));
        // A product cell passes its product id. The banner area of the same row opens that row's
        // category list, so id 11 appears again.
        item(row(home, 2), R.id.list_product_section, 1).performClick();
        assertEquals("1002", started(a, DetailProductActivity.class).getStringExtra("KEY_PRODUCT_ID"));
        row(home, 2).findViewById(R.id.rl_banner_product).performClick();
        assertEquals("11", started(a, ListProductActivity.class).getStringExtra("KEY_CATEGORY_ID"));
        item(row(home, 9), R.id.list_video, 1).performClick();
        assertEquals("2002", started(a, VideoDetailActivity.class).getStringExtra("KEY_VIDEO_ID"));
        // The video row's title opens the whole video category, passing both its id and its name.
        row(home, 9).findViewById(R.id.rl_title_video).performClick();
        Intent videos = started(a, ListVideoActivity.class);
        assertEquals("23", videos.getStringExtra("KEY_CAT_VIDEO_ID"));
        assertEquals("Video", videos.getStringExtra("KEY_CAT_VIDEO_NAME"));
        row(home, 10).findViewById(R.id.iv_video).performClick();
        assertEquals("2003", started(a, VideoDetailActivity.class).getStringExtra("KEY_VIDEO_ID"));
        // The extras are read with -1 as default, so a missing extra fails the check instead of
        // matching by chance.
        row(home, 8).performClick();
        Intent notification = started(a, NotificationActivity.class);
        assertEquals(1, notification.getIntExtra("INTENT_NEWS_ID", -1));
        assertEquals(1, notification.getIntExtra("INTENT_NOTIFY_TYPE", -1));
        // The home page's top banner starts nothing; assertNull proves no intent was queued.
        row(home, 0).findViewById(R.id.iv_banner_section).performClick();
        assertNull(shadowOf(a).getNextStartedActivity());

        // On tab 1 the endow item passes its content text. On tab 2 the banner opens news for
        // category 9.
        item(row(page(a, 1), 1), R.id.list_endow_section, 1).performClick();
        assertTrue(started(a, DetailEndowActivity.class).getStringExtra("KEY_ENDOW_CONTENT").contains("voucher"));
        row(page(a, 2), 0).findViewById(R.id.iv_banner_section).performClick();
        assertEquals("9", started(a, NewsTokyoLifeActivity.class).getStringExtra("KEY_CAT_NEWS_ID"));

        // Promotions (CatType 9) and games (CatType 3) ask a signed-out user to sign in first.
        row(home, 7).performClick();
        confirmSignIn(a);
        started(a, SignInSignUpActivity.class);
        row(home, 6).performClick();
        confirmSignIn(a);
        started(a, SignInSignUpActivity.class);
        // With a stored user name and id the app treats the user as signed in, so the same rows go
        // straight to their screens without the prompt.
        PreferenceManager.getInstances().setUserName("0901234567");
        PreferenceManager.getInstances().setUserId("1001");
        row(home, 6).performClick();
        started(a, PromotionListActivity.class);
        row(home, 7).performClick();
        // The game row starts its screen asynchronously, so the test polls for a queued intent.
        // The regex accepts any activity whose class name has Game or LuckyWheel before Activity.
        waitUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertTrue(shadowOf(a).getNextStartedActivity().getComponent().getClassName().matches(".*(Game|LuckyWheel)\\w*Activity"));
    }

    @Test
    public void theCategoryTreeIsSplitIntoTabsAndMenuByItsFlags() {
        // Five top-level nodes built with lv1(id, catType, HorDisplay, VerDisplay, extra). Node 1
        // has child 10 (view type 5, with grandchildren 31 to 34 of view types 2, 2, 1, 2) and
        // child 11 (view type 3, no products). Node 2 has one banner. Nodes 3 and 4 are vertical
        // only, and node 5 is horizontal only with CatType 8.
        sServer.seed.add("categories", JsonParser.parseString("["
                + lv1(1, 1, true, true, "\"ListChildren\":[" + cat(10, 5, "\"ListChildren\":[" + cat(31, 2, "") + ","
                + cat(32, 2, "") + "," + cat(33, 1, "") + "," + cat(34, 2, "") + "]") + "," + cat(11, 3, "\"ListProduct\":[]") + "]") + ","
                + lv1(2, 1, true, false, "\"ListBanner\":[{\"Id\":5,\"Image\":\"x\",\"ViewType\":0}]") + ","
                + lv1(3, 1, false, true, "") + ","
                + lv1(4, 9, false, true, "") + ","
                + lv1(5, 8, true, false, "") + "]"));
        MainActivity a = open();
        List<TrendingPageModel> pages = a.getViewModel().getArrTrendingPage();
        // Three nodes have HorDisplay true, but only nodes 1 and 2 are expected to become pages
        // and tabs; node 5, with CatType 8, is not.
        assertEquals(2, pages.size());
        // Page 0 expects the grandchildren grouped by view type in order: 31 and 32 share one
        // CATEGORY2 section (hence size 2), 33 forms CATEGORY1, and 34 forms a second CATEGORY2.
        // Child 11, with an empty product list, adds no section. Page 1 holds only the endow
        // header.
        assertEquals(List.of(CATEGORY2, CATEGORY1, CATEGORY2), types(pages.get(0)));
        assertEquals(2, pages.get(0).getListSectionModel().get(0).getListCategorySection().size());
        assertEquals(List.of(HEADER_ENDOW), types(pages.get(1)));
        assertEquals(2, ((TabLayout) a.findViewById(R.id.tabs)).getTabCount());

        // Of the VerDisplay nodes 1, 3 and 4, nodes 1 and 3 go to the product menu and CatType 9
        // node 4 goes to the other menu. Node 1's child keeps all four grandchildren whatever
        // their view type. Node 3, which has no children, reports null rather than an empty list.
        List<MenuItemModel> menu = a.getViewModel().getArrLeftMenuProductItem();
        assertEquals(2, menu.size());
        assertEquals(4, menu.get(0).getListChild().get(0).getListChild().size());
        assertNull(menu.get(1).getListChild());
        assertEquals(1, a.getViewModel().getArrLeftMenuAnotherItem().size());

        // With no categories key in the seed, a fresh activity built without the start intent must
        // show the generic processing-error alert and build no tabs.
        sServer.seed.remove("categories");
        MainActivity failed = org.robolectric.Robolectric.buildActivity(MainActivity.class).setup().get();
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog);
        assertEquals("Có lỗi trong quá trình xử lý dữ liệu", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), android.R.id.message));
        assertEquals(0, ((TabLayout) failed.findViewById(R.id.tabs)).getTabCount());
    }

    /**
     * Collects section types in page order, so a whole page layout compares as one list.
     */
    private static List<TrendingSectionViewType> types(TrendingPageModel page) {
        List<TrendingSectionViewType> types = new ArrayList<>();
        for (SectionModel s : page.getListSectionModel()) types.add(s.getSectionType());
        return types;
    }

    /**
     * Top-level node JSON with parent 0, name "C"+id, and Seq and MapId equal to id. The extra
     * fields are appended after a comma only when non-empty, keeping the JSON valid; for example
     * lv1(3, 1, false, true, "") ends with "MapId":3}.
     */
    private static String lv1(int id, int catType, boolean hor, boolean ver, String more) {
        return "{\"Id\":" + id + ",\"CatType\":" + catType + ",\"ParrentID\":0,\"Name\":\"C" + id + "\",\"Description\":\"\",\"HorDisplay\":"
                + hor + ",\"VerDisplay\":" + ver + ",\"Seq\":" + id + ",\"ViewType\":0,\"MapId\":" + id + (more.isEmpty() ? "" : "," + more) + "}";
    }

    /**
     * Child node JSON, always CatType 1 with both display flags true and the given view type.
     * Unlike lv1, it carries no Description field.
     */
    private static String cat(int id, int viewType, String more) {
        return "{\"Id\":" + id + ",\"CatType\":1,\"ParrentID\":0,\"Name\":\"C" + id + "\",\"HorDisplay\":true,\"VerDisplay\":true,\"Seq\":"
                + id + ",\"ViewType\":" + viewType + ",\"MapId\":" + id + (more.isEmpty() ? "" : "," + more) + "}";
    }
}
