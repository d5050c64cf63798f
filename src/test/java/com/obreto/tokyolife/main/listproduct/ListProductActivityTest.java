/*
 * Tests the product list screen fed by the test server: reaching it through home's left menu,
 * paging as the grid scrolls, surviving a failed page, and filtering and sorting through its
 * panels. ProductTestBase helpers find views by shown text, tap them, read columns of visible
 * rows, and follow started intents into new activities. Because responses arrive asynchronously,
 * each check polls until the expected state appears.
 */
package com.obreto.tokyolife.main.listproduct;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.obreto.tokyolife.R;
import com.obreto.tokyolife.core.api.RetrofitManager;
import com.obreto.tokyolife.main.home.view.MainActivity;
import com.obreto.tokyolife.main.listproduct.view.ListProductActivity;
import com.obreto.tokyolife.main.listproduct.view.filter.FilterProductFragment;
import com.obreto.tokyolife.main.listproduct.view.sort.SortProductFragment;
import com.jaygoo.widget.RangeSeekBar;

import apiserver.ApiServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.net.URI;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class ListProductActivityTest extends ProductTestBase {

    /**
     * Opens the list straight for a category map id, passing null as the third argument, without
     * going through home.
     */
    static ListProductActivity openCategory(String mapId) {
        return Robolectric.buildActivity(ListProductActivity.class,
                ListProductActivity.getStartIntent(RuntimeEnvironment.getApplication(), mapId, null)).setup().visible().get();
    }

    static void waitForNames(RecyclerView grid, String... names) {
        // Polls until the names of the rows currently laid out equal the given names in order.
        waitUntil(() -> column(grid, R.id.tv_name_product).equals(Arrays.asList(names)));
    }

    @Test
    public void leftMenuCategoryListsItsProductsPagesOnScrollAndOpensOne() throws Exception {
        // Uses the left menu as a user would: open the drawer, then tap three menu levels, which
        // starts ListProductActivity.
        MainActivity home = Robolectric.buildActivity(MainActivity.class, MainActivity.getStartIntent(RuntimeEnvironment.getApplication())).setup().visible().get();
        RecyclerView menu = home.findViewById(R.id.list_menu_product);
        click(home, R.id.tool_bar_menu);
        tap(menu, "Thời trang nữ");
        tap(menu, "Áo nữ");
        tap(menu, "Áo chống nắng");
        ListProductActivity list = next(home, ListProductActivity.class);
        RecyclerView grid = list.findViewById(R.id.list_product_by_cat);
        // The total shown (12) is read from tv_total_all_product inside the grid itself, so the
        // adapter's count is not simply the number of products.
        waitUntil(() -> grid.getAdapter().getItemCount() == 13);
        assertEquals("Thời trang nữ", text(list, R.id.tv_title_name_cat));
        assertEquals("12", text(grid, R.id.tv_total_all_product));
        List<String> first = column(grid, R.id.tv_name_product);
        assertEquals(Arrays.asList("Áo cardigan", "Áo hai dây"), first.subList(0, 2));

        // a next page that fails to load keeps the list, and a later scroll asks for it again
        sServer.stop();
        grid.scrollBy(0, 100000);
        waitUntil(() -> "Có lỗi trong quá trình xử lý dữ liệu".equals(dialogMessage()));
        sServer = new ApiServer(URI.create(RetrofitManager.BASE_URL).getPort()).start();
        assertEquals(View.VISIBLE, grid.getVisibility());
        // Scrolling away and back to the end asks for the page again, and this time it loads,
        // bringing the count to 15.
        grid.scrollBy(0, -100000);
        grid.scrollBy(0, 100000);
        waitUntil(() -> grid.getAdapter().getItemCount() == 15);
        grid.scrollBy(0, 100000);
        List<String> last = column(grid, R.id.tv_name_product);
        assertEquals(Arrays.asList("Quần kaki nam", "Áo chống nắng nữ"), last.subList(last.size() - 2, last.size()));
        // A further scroll to the end must leave the count at 15, so paging stops once everything
        // is loaded.
        grid.scrollBy(0, 100000);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(15, grid.getAdapter().getItemCount());

        tap(grid, "Áo chống nắng nữ");
        // A product cell starts detail with its product id.
        assertEquals("1001", shadowOf(list).getNextStartedActivity().getStringExtra("KEY_PRODUCT_ID"));
    }

    @Test
    public void filterSendsColoursSizesAndPriceAndSortKeepsTheFilter() {
        ListProductActivity list = openCategory("11");
        RecyclerView grid = list.findViewById(R.id.list_product_by_cat);
        tap(grid, "Bộ lọc");
        View panel = panel(list, FilterProductFragment.FILTER_FRAGMENT_TAG);
        click(panel, R.id.header_color);
        RecyclerView colours = panel.findViewById(R.id.rv_color);
        // Selects the colours at rows 0 and 2; applying them narrows the grid to two products, and
        // the filter marker shows.
        tapRow(colours, 0);
        tapRow(colours, 2);
        click(panel, R.id.rl_apply);
        waitForNames(grid, "Khẩu trang vải", "Áo chống nắng nữ");
        assertEquals("2", text(grid, R.id.tv_total_all_product));
        assertEquals(View.VISIBLE, grid.findViewById(R.id.view_filter_check).getVisibility());

        click(panel, R.id.header_size);
        tap(panel.findViewById(R.id.rv_size), "M");
        click(panel, R.id.rl_apply);
        waitForNames(grid, "Áo chống nắng nữ");

        // Tapping M again deselects the size before the price range 20–100 is set and applied.
        tap(panel.findViewById(R.id.rv_size), "M");
        click(panel, R.id.header_price);
        ((RangeSeekBar) panel.findViewById(R.id.sb_range)).setProgress(20, 100);
        click(panel, R.id.rl_apply);
        waitForNames(grid, "Khẩu trang vải");

        ((RangeSeekBar) panel.findViewById(R.id.sb_range)).setProgress(300, 310);
        click(panel, R.id.rl_apply);
        waitUntil(() -> "0".equals(text(grid, R.id.tv_total_all_product)));
        assertEquals(View.VISIBLE, grid.getVisibility());

        // Removing the filter restores the total of 12. The 100–300 range alone gives 6, and
        // sorting by best-selling keeps those 6 while reordering them and showing the sort marker.
        click(panel, R.id.tv_remove_filter);
        waitUntil(() -> "12".equals(text(grid, R.id.tv_total_all_product)));
        ((RangeSeekBar) panel.findViewById(R.id.sb_range)).setProgress(100, 300);
        click(panel, R.id.rl_apply);
        waitUntil(() -> "6".equals(text(grid, R.id.tv_total_all_product)));
        tap(grid, "Sắp xếp");
        tap(panel(list, SortProductFragment.SORT_FRAGMENT_TAG), "Bán chạy nhất");
        waitUntil(() -> column(grid, R.id.tv_name_product).get(0).equals("Áo chống nắng nữ"));
        assertEquals("6", text(grid, R.id.tv_total_all_product));
        assertEquals(View.VISIBLE, grid.findViewById(R.id.view_sort_check).getVisibility());
    }
}
