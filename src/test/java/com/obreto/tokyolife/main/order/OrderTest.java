/*
 * Checks the order screens against the seeded orders. ListOrderActivity, reached from the account
 * menu, shows the orders of the phone stored in preferences, newest first, and a row opens
 * DetailOrderActivity with the order id. The detail tests read every priced and dated field, so
 * the expected strings also serve as worked totals. The helpers accept an activity or a view and
 * wait for rows and loading to settle before reading.
 */
package com.obreto.tokyolife.main.order;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obreto.tokyolife.AppTestBase;
import com.obreto.tokyolife.R;
import com.obreto.tokyolife.core.localstorage.PreferenceManager;
import com.obreto.tokyolife.main.order.detailorder.view.DetailOrderActivity;
import com.obreto.tokyolife.main.order.listorder.view.ListOrderActivity;
import com.obreto.tokyolife.main.profile.view.InfoAccActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class OrderTest extends AppTestBase {

    /**
     * Activity and View both have findViewById but share no type that declares it, so the parent
     * is cast according to its kind.
     */
    static String text(Object parent, int id) {
        View v = parent instanceof Activity ? ((Activity) parent).findViewById(id) : ((View) parent).findViewById(id);
        return ((TextView) v).getText().toString();
    }

    static View row(Activity a, int list, int i) {
        RecyclerView rv = a.findViewById(list);
        // This only waits for the bind and never scrolls, so only rows that fit on screen can be
        // read.
        waitUntil(() -> rv.findViewHolderForAdapterPosition(i) != null);
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    static ListOrderActivity openOrdersFromAccountMenu() {
        InfoAccActivity menu = Robolectric.buildActivity(InfoAccActivity.class).setup().get();
        // The list is built from the intent the menu actually started, so the extras the menu sets
        // are the ones under test.
        menu.findViewById(R.id.rl_info_order).performClick();
        return Robolectric.buildActivity(ListOrderActivity.class, shadowOf(menu).getNextStartedActivity()).setup().visible().get();
    }

    static DetailOrderActivity openDetail(String id) {
        DetailOrderActivity d = Robolectric.buildActivity(DetailOrderActivity.class,
                DetailOrderActivity.getStartIntent(RuntimeEnvironment.getApplication(), id)).setup().visible().get();
        // view_start is hidden once the detail has loaded, so fields are read only after that.
        waitUntil(() -> d.findViewById(R.id.view_start).getVisibility() == View.GONE);
        return d;
    }

    @Test
    public void accountMenuListsTheCustomersOrdersNewestFirst() {
        // Orders are looked up by the phone saved in preferences; for this number, the first two
        // rows are orders 2 and 1.
        PreferenceManager.getInstances().setPhone("0901234567");
        ListOrderActivity list = openOrdersFromAccountMenu();
        View first = row(list, R.id.rv_order, 0), second = row(list, R.id.rv_order, 1);
        // Order ids are zero-padded to nine digits. Order 2, with the later date, sorts above
        // order 1.
        assertEquals("Đơn hàng #000000002", text(first, R.id.tv_order_id));
        assertEquals("12/04/2024", text(first, R.id.tv_order_date));
        // The summary line gives the order total and then its product count.
        assertEquals("29.000đ - 1 sản phẩm", text(first, R.id.tv_order_total));
        assertEquals("Thanh toán thành công", text(first, R.id.tv_order_status));
        assertEquals("Đã nhận hàng", text(second, R.id.tv_order_status));

        // Clicking the details area of the second row opens order 1.
        second.findViewById(R.id.rl_detail_view).performClick();
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(DetailOrderActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1", detail.getStringExtra("KEY_ORDER_ID"));
    }

    @Test
    public void orderDetailShowsLinesTotalsDeliveryPaymentAndAddress() {
        DetailOrderActivity d = openDetail("1");
        assertEquals("Đơn hàng #000000001", text(d, R.id.tv_order_id));
        assertEquals("Đã nhận hàng", text(d, R.id.tv_order_status));
        assertEquals("05/03/2024", text(d, R.id.tv_order_date));
        View line = row(d, R.id.rv_order_product, 0);
        assertEquals("X2 Áo thun nam", text(line, R.id.tv_product_name));
        assertEquals("TL-AO-01-DO-M", text(line, R.id.tv_product_sku));
        // 2 × 150.000đ = 300.000đ, plus the 30.000đ line, gives 330.000đ over two lines. GIAM10
        // takes 10%, which is 33.000đ, so 330.000đ + 20.000đ shipping − 33.000đ = 317.000đ.
        assertEquals("2x150.000đ", text(line, R.id.tv_product_price));
        assertEquals("30.000đ", text(row(d, R.id.rv_order_product, 1), R.id.tv_product_price));
        assertEquals("Tổng (2 sản phẩm)", text(d, R.id.tv_total_product));
        assertEquals("330.000đ", text(d, R.id.tv_total_product_price));
        assertEquals("20.000đ", text(d, R.id.tv_shipping_price));
        assertEquals("Chiết khấu (GIAM10)", text(d, R.id.tv_title_discount_price));
        assertEquals("-33.000đ", text(d, R.id.tv_discount_price));
        assertEquals("Tổng cộng 317.000đ", text(d, R.id.tv_total_price));
        assertEquals("Giao hàng nhanh", text(d, R.id.tv_method_transfer));
        assertEquals("08/03/2024", text(d, R.id.tv_shipping_expected_date));
        // A delivery order hides the store block.
        assertEquals(View.GONE, d.findViewById(R.id.ll_store_info).getVisibility());
        assertEquals("Thanh toán khi nhận hàng", text(d, R.id.tv_method_pay));
        assertEquals("Nguyễn Văn An", text(d, R.id.tv_user_name));
        assertEquals("12 Láng Hạ, Đống Đa, Hà Nội", text(d, R.id.tv_user_address));
    }

    @Test
    public void pickupOrderShowsTheStoreWithoutDiscountAndNoOrdersSaysSo() {
        // Order 2 is a store pickup. The store block shows, the shipping date and discount rows
        // are hidden, and its single 29.000đ line matches the list summary.
        DetailOrderActivity d = openDetail("2");
        assertEquals("Nhận tại cửa hàng", text(d, R.id.tv_method_transfer));
        assertEquals(View.VISIBLE, d.findViewById(R.id.ll_store_info).getVisibility());
        assertEquals(View.GONE, d.findViewById(R.id.ll_shipping_date).getVisibility());
        assertEquals(View.GONE, d.findViewById(R.id.rl_discount).getVisibility());
        assertEquals("Địa chỉ: 1 Cầu Giấy, Hà Nội", text(d, R.id.tv_store_address));
        assertEquals("Thời gian: 17:00 13/04/2024", text(d, R.id.tv_pickup_time));
        assertEquals("29.000đ", text(row(d, R.id.rv_order_product, 0), R.id.tv_product_price));

        // A phone with no orders and no phone at all must both end on the empty-orders text.
        for (String phone : new String[]{"0987654321", null}) {
            PreferenceManager.getInstances().setPhone(phone);
            ListOrderActivity list = openOrdersFromAccountMenu();
            waitUntil(() -> list.findViewById(R.id.tv_order_null).getVisibility() == View.VISIBLE);
        }
    }
}
