/*
 * Robolectric tests for the product detail screen and the find-in-store screen it starts, run
 * against the seeded data of the shared product test base. Each test stores a branch id first,
 * then opens product 1001 through openProduct. The tests tap colour and size rows and read back
 * which options are marked unavailable through available(). The store test also carries a started
 * intent from the detail screen into a second activity and hands its result back by hand. It uses
 * waitSteady where the store list is asked for data twice after a change.
 */
package com.obreto.tokyolife.main.detailproduct;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.obreto.tokyolife.R;
import com.obreto.tokyolife.core.localstorage.PreferenceManager;
import com.obreto.tokyolife.main.detailproduct.view.DetailProductActivity;
import com.obreto.tokyolife.main.detailproduct.view.FindProductInStoreActivity;
import com.obreto.tokyolife.main.detailproduct.view.ImageProductDetailActivity;
import com.obreto.tokyolife.main.listproduct.ProductTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class DetailProductActivityTest extends ProductTestBase {

    /**
     * Builds the detail activity from its own start intent, so the id travels the same way as in
     * the app, and returns only after waitLoaded has run on it.
     */
    public static ActivityController<DetailProductActivity> openProduct(String id) {
        ActivityController<DetailProductActivity> detail = Robolectric.buildActivity(DetailProductActivity.class,
                DetailProductActivity.getStartIntent(RuntimeEnvironment.getApplication(), id)).setup().visible();
        waitLoaded(detail.get());
        return detail;
    }

    /** Which of the sizes (or colours) the list shows as available. */
    public static List<Boolean> available(RecyclerView options) {
        // Row i is read as option i only once every adapter item has a laid-out child; before
        // that, getChildCount can be smaller and indexes would miss rows.
        waitUntil(() -> options.getChildCount() == options.getAdapter().getItemCount());
        List<Boolean> list = new ArrayList<>();
        for (int i = 0; i < options.getChildCount(); i++) {
            // An option counts as available when its unavailable mark is anything but VISIBLE, so
            // GONE and INVISIBLE both give true.
            list.add(options.getChildAt(i).findViewById(R.id.iv_unavailable).getVisibility() != View.VISIBLE);
        }
        return list;
    }

    /**
     * Waits until the condition has held for a second. Under Robolectric a spinner selection
     * reaches the listener twice (its shadow, then the view), so the store list asks twice and
     * the second answer has to land before the next step asks again.
     */
    private static void waitSteady(BooleanSupplier condition) {
        // A one-slot array lets the lambda keep the time the condition first held, where zero
        // means it does not hold now.
        long[] since = {0};
        waitUntil(() -> {
            if (!condition.getAsBoolean()) since[0] = 0;
            else if (since[0] == 0) since[0] = System.currentTimeMillis();
            // Any false reading resets the start, so a result that flickers from true to false and
            // back starts the second over; true only after more than 1000 ms of unbroken truth.
            return since[0] > 0 && System.currentTimeMillis() - since[0] > 1000;
        });
    }

    @Test
    public void detailShowsPricesStockPerColourAndSizeRelatedProductsImagesAndShares() {
        // Branch 1 is stored before opening because the stock flags shown depend on the branch, as
        // the store test shows when the branch changes.
        PreferenceManager.getInstances().setUserBranchId("1");
        DetailProductActivity detail = openProduct("1001").get();
        assertEquals("Áo chống nắng nữ", text(detail, R.id.tv_name_product));
        // 199.000 against 299.000 is about a third off, which the screen shows as -33%.
        assertEquals("199.000", text(detail, R.id.tv_price_product));
        assertEquals("299.000", text(detail, R.id.tv_original_price_product));
        assertEquals("-33%", text(detail, R.id.tv_discount));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.rl_info_product).getVisibility());
        RecyclerView colours = detail.findViewById(R.id.list_color), sizes = detail.findViewById(R.id.list_size);
        assertEquals(Arrays.asList("S", "M", "L"), column(sizes, R.id.tv_size));
        assertEquals(2, colours.getAdapter().getItemCount());
        tapRow(colours, 0);
        // Sizes follow the chosen colour: M is out in the first colour and L in the second.
        assertEquals(Arrays.asList(true, false, true), available(sizes));
        tapRow(colours, 1);
        assertEquals(Arrays.asList(true, true, false), available(sizes));
        tap(sizes, "M");
        // With size M chosen, the colour list flips the same way: only the second colour has M.
        assertEquals(Arrays.asList(false, true), available(colours));
        RecyclerView related = detail.findViewById(R.id.list_related_product);
        waitUntil(() -> column(related, R.id.tv_name_product).equals(Arrays.asList("Quần kaki nam", "Khẩu trang vải")));

        click(detail, R.id.rl_share);
        // The share button starts a chooser, and the send intent sits inside it under
        // EXTRA_INTENT, so the link is read from that inner intent.
        Intent share = shadowOf(detail).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://shop.example/tl1001.html", share.getStringExtra(Intent.EXTRA_TEXT));

        View page = detail.findViewById(R.id.ultra_viewpager);
        // The pager fills its pages after load, so the banner view is waited for before it is
        // clicked.
        waitUntil(() -> page.findViewById(R.id.iv_banner_section) != null);
        click(page, R.id.iv_banner_section);
        ImageProductDetailActivity images = next(detail, ImageProductDetailActivity.class);
        assertEquals("TL1001-XA-M", text(images, R.id.tv_title_name_product));
        waitUntil(() -> images.findViewById(R.id.iv_product_item) != null);
    }

    @Test
    public void findInStoreByProvinceAndMakeAStoreMyBranchClearsTheCartAndReloadsItsStock() {
        PreferenceManager.getInstances().setUserBranchId("1");
        ActivityController<DetailProductActivity> screen = openProduct("1001");
        DetailProductActivity detail = screen.get();
        RecyclerView colours = detail.findViewById(R.id.list_color), sizes = detail.findViewById(R.id.list_size);
        tapRow(colours, 0);
        tap(sizes, "S");
        // Colour 0 with size S is in stock in branch 1, so buying now adds one line to the stored
        // cart.
        click(detail, R.id.rl_buy_now);
        assertEquals(1, PreferenceManager.getInstances().getListProductCart().size());

        click(detail, R.id.rl_search_from_store);
        Intent toStore = shadowOf(detail).getNextStartedActivity();
        // Pausing the detail screen puts it in the state it would be in behind the store screen
        // while that screen runs on its own controller.
        screen.pause();
        FindProductInStoreActivity store = Robolectric.buildActivity(FindProductInStoreActivity.class, toStore).setup().visible().get();
        RecyclerView stores = store.findViewById(R.id.list_store);
        // waitSteady rather than waitUntil, since the first answer can match and then be replaced
        // by the second request's answer.
        waitSteady(() -> column(stores, R.id.tv_name_store).equals(Arrays.asList("Cầu Giấy", "Hai Bà Trưng")));
        assertEquals(Arrays.asList("Còn hàng", "Còn ít hàng"), column(stores, R.id.tv_status_store));
        tapRow(store.findViewById(R.id.list_color), 1);
        waitUntil(() -> column(stores, R.id.tv_name_store).equals(Arrays.asList("Cầu Giấy")));
        Spinner city = store.findViewById(R.id.spinner_city);
        // Selecting index 2 needs at least three entries, and the cities load asynchronously.
        waitUntil(() -> city.getCount() > 2);
        city.setSelection(2);
        // The chosen city has no store with the current colour and size, so the empty message
        // shows in place of the list.
        waitSteady(() -> store.findViewById(R.id.tv_store_null).getVisibility() == View.VISIBLE);
        assertEquals("Không có cửa hàng nào còn sản phẩm này", text(store, R.id.tv_store_null));
        tap(store.findViewById(R.id.list_size), "M");
        waitUntil(() -> column(stores, R.id.tv_name_store).equals(Arrays.asList("Quận 1")));

        // Choosing a store makes it the user's branch; the cart from the old branch is cleared and
        // RESULT_OK is set for the detail screen.
        tap(stores, "Quận 1");
        assertEquals(Activity.RESULT_OK, shadowOf(store).getResultCode());
        assertEquals("4", PreferenceManager.getInstances().getUserBranchId());
        assertEquals("104", PreferenceManager.getInstances().getBranchTerminalId());
        assertNull(PreferenceManager.getInstances().getListProductCart());
        // The result is passed in by hand, because the store activity was built separately and
        // nothing routes its result back to the detail screen.
        shadowOf(detail).receiveResult(toStore, Activity.RESULT_OK, null);
        screen.resume();
        waitLoaded(detail);
        // In branch 4 nothing of this product is in stock, so every size and colour is marked
        // unavailable.
        assertEquals(Arrays.asList(false, false, false), available(sizes));
        assertEquals(Arrays.asList(false, false), available(colours));
        click(detail, R.id.rl_buy_now);
        // Buying an out-of-stock option shows the out-of-stock message and adds nothing, so the
        // cart stays null.
        assertEquals(detail.getString(R.string.detail_product_out_stock), dialogMessage());
        assertNull(PreferenceManager.getInstances().getListProductCart());
    }
}
