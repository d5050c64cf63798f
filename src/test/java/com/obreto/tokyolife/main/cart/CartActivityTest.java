/*
 * Tests the cart screen against the cart stored in preferences. Static helpers build lines, store
 * them, open the cart the way the home icon does, find a bound row's child view and accept the
 * latest confirmation dialog; the checkout and add-to-cart tests reuse them too. Each test seeds
 * preferences first and then drives the screen. Quantities and totals are read both from the
 * screen and from the stored list, so every edit must be written back to preferences as it
 * happens.
 */
package com.obreto.tokyolife.main.cart;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.obreto.tokyolife.AppTestBase;
import com.obreto.tokyolife.R;
import com.obreto.tokyolife.core.localstorage.PreferenceManager;
import com.obreto.tokyolife.main.cart.model.ProductCartModel;
import com.obreto.tokyolife.main.cart.view.CartActivity;
import com.obreto.tokyolife.main.home.view.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CartActivityTest extends AppTestBase {

    static ProductCartModel line(String id, String price, String tier, int qty) {
        // Only id, price, tier price and quantity vary; name is "Sản phẩm " plus the id and SKU is
        // "SKU" plus the id, and an empty tier means the plain price applies.
        return new ProductCartModel(id, "SKU" + id, "Sản phẩm " + id, "", price, "1", "", tier, "", "", "", "", "", 0f, qty, null);
    }

    static void putCart(ProductCartModel... lines) {
        List<ProductCartModel> cart = new ArrayList<>();
        for (ProductCartModel l : lines) cart.add(l);
        PreferenceManager.getInstances().setListProductCart(cart);
    }

    /** The home screen's cart icon, as the user taps it. */
    static CartActivity openCartFromHome() {
        // Branch and terminal are stored first, since home and cart read them when they start.
        PreferenceManager.getInstances().setUserBranchId("1");
        PreferenceManager.getInstances().setBranchTerminalId("101");
        MainActivity home = Robolectric.buildActivity(MainActivity.class, MainActivity.getStartIntent(RuntimeEnvironment.getApplication())).setup().get();
        home.findViewById(R.id.rl_cart).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        // Only the intent is checked here; the cart is then built from that very intent, so it
        // receives whatever extras home put in it.
        assertEquals(CartActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(CartActivity.class, next).setup().visible().get();
    }

    /**
     * Waits for the row to be bound, as rows appear only after layout, and returns one child view
     * of that row.
     */
    static View row(CartActivity cart, int position, int id) {
        RecyclerView rv = cart.findViewById(R.id.list_product_cart);
        waitUntil(() -> rv.findViewHolderForAdapterPosition(position) != null);
        return rv.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    static String text(CartActivity cart, int id) {
        return ((TextView) cart.findViewById(id)).getText().toString();
    }

    static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the work the positive button posted, so the stored cart and
        // the screen are updated before the next assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static List<Integer> storedQuantities() {
        List<Integer> q = new ArrayList<>();
        // Reads the stored cart, not the screen, so it fails with a null pointer if no cart was
        // ever saved.
        for (ProductCartModel m : PreferenceManager.getInstances().getListProductCart()) q.add(m.getQuantity());
        return q;
    }

    @Test
    public void cartShowsLinesChangesQuantityRemovesLinesAndSaysWhenEmpty() {
        putCart(line("11", "150000", "", 2), line("12", "100000", "90000", 1));
        CartActivity cart = openCartFromHome();

        assertEquals("Sản phẩm 11", ((TextView) row(cart, 0, R.id.tv_product_name)).getText().toString());
        // Price strings use a dot every three digits and end with đ; a line with a tier price
        // shows the tier price and, struck out, the original without đ.
        assertEquals("150.000đ", ((TextView) row(cart, 0, R.id.tv_product_price)).getText().toString());
        assertEquals("90.000đ", ((TextView) row(cart, 1, R.id.tv_product_price)).getText().toString());
        assertEquals("100.000", ((TextView) row(cart, 1, R.id.tv_original_price_product)).getText().toString());
        assertEquals("2", ((EditText) row(cart, 0, R.id.et_quantity)).getText().toString());
        // Total is 2 × 150.000 + 1 × 90.000 = 390.000, and the button counts quantities, 2 + 1 =
        // 3, not lines.
        assertEquals("390.000đ", text(cart, R.id.tv_total_price));
        assertEquals("THANH TOÁN(3)", text(cart, R.id.btn_done));

        row(cart, 1, R.id.rl_increase).performClick();
        assertEquals("2", ((EditText) row(cart, 1, R.id.et_quantity)).getText().toString());
        // Raising the second line to 2 gives 300.000 + 180.000 = 480.000, and the new quantity is
        // already stored.
        assertEquals("480.000đ", text(cart, R.id.tv_total_price));
        assertEquals(List.of(2, 2), storedQuantities());

        row(cart, 0, R.id.iv_delete).performClick();
        confirm();
        assertEquals("12", PreferenceManager.getInstances().getListProductCart().get(0).getId());
        assertEquals("180.000đ", text(cart, R.id.tv_total_price));
        assertEquals("THANH TOÁN(2)", text(cart, R.id.btn_done));

        row(cart, 0, R.id.iv_delete).performClick();
        confirm();
        // Deleting the last line leaves an empty stored list rather than null, and the screen
        // switches to its empty state with the checkout button gone.
        assertEquals(0, PreferenceManager.getInstances().getListProductCart().size());
        assertEquals(View.VISIBLE, cart.findViewById(R.id.rl_empty_cart).getVisibility());
        assertEquals(View.GONE, cart.findViewById(R.id.btn_done).getVisibility());
        cart.findViewById(R.id.btn_buy_continue).performClick();
        assertTrue(cart.isFinishing());
    }

    @Test
    public void quantityStaysAtLeastOneAndEditsReachOnlyTheirOwnLine() {
        ProductCartModel[] lines = new ProductCartModel[12];
        // Twelve lines at 10.000 each with quantities 1 to 12, more rows than fit on the screen at
        // once.
        for (int i = 0; i < lines.length; i++) lines[i] = line(String.valueOf(20 + i), "10000", "", i + 1);
        putCart(lines);
        CartActivity cart = openCartFromHome();

        // Decreasing from 1 keeps the quantity at 1.
        row(cart, 0, R.id.rl_decrease).performClick();
        assertEquals("1", ((EditText) row(cart, 0, R.id.et_quantity)).getText().toString());
        ((EditText) row(cart, 1, R.id.et_quantity)).setText("5");
        assertEquals(1, (int) storedQuantities().get(0));
        assertEquals(5, (int) storedQuantities().get(1));
        // The quantities sum to 78 − 2 + 5 = 81, and 81 × 10.000 = 810.000.
        assertEquals("THANH TOÁN(81)", text(cart, R.id.btn_done));
        assertEquals("810.000đ", text(cart, R.id.tv_total_price));

        // Rows scrolled out are bound to other lines; that must not rewrite the lines they showed.
        RecyclerView rv = cart.findViewById(R.id.list_product_cart);
        // Scrolling forty times by 100 pixels reaches the end of the list, so earlier rows are
        // recycled for later lines.
        for (int i = 0; i < 40; i++) rv.scrollBy(0, 100);
        row(cart, 11, R.id.rl_increase).performClick();
        for (int i = 0; i < 40; i++) rv.scrollBy(0, -100);
        // Only the last line changed, from 12 to 13, so the total rises by one unit to 820.000.
        assertEquals(List.of(1, 5, 3, 4, 5, 6, 7, 8, 9, 10, 11, 13), storedQuantities());
        assertEquals("820.000đ", text(cart, R.id.tv_total_price));
    }
}
