/*
 * Drives the product screen's buy button and checks what lands in the stored cart and on the cart
 * badge. open stores branch 1 before the screen starts, because stock is per branch. pick waits
 * until a colour or size row is bound before clicking it, and the shared confirm helper accepts
 * the dialog that follows each purchase.
 */
package com.obreto.tokyolife.main.cart;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obreto.tokyolife.AppTestBase;
import com.obreto.tokyolife.R;
import com.obreto.tokyolife.core.localstorage.PreferenceManager;
import com.obreto.tokyolife.main.cart.model.ProductCartModel;
import com.obreto.tokyolife.main.detailproduct.view.DetailProductActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static com.obreto.tokyolife.main.cart.CartActivityTest.confirm;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class AddToCartTest extends AppTestBase {

    /**
     * The RecyclerView binds rows only after its data arrives and layout runs, so the row is
     * waited for rather than clicked at once.
     */
    static void pick(DetailProductActivity detail, int list, int position) {
        RecyclerView rv = detail.findViewById(list);
        waitUntil(() -> rv.findViewHolderForAdapterPosition(position) != null);
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    static DetailProductActivity open(String productId) {
        // The branch must be set before the activity is built, as the screen loads stock for this
        // branch when it starts.
        PreferenceManager.getInstances().setUserBranchId("1");
        return Robolectric.buildActivity(DetailProductActivity.class,
                DetailProductActivity.getStartIntent(RuntimeEnvironment.getApplication(), productId)).setup().visible().get();
    }

    @Test
    public void theChosenItemGoesIntoTheCartAndTheBadgeCountsIt() {
        DetailProductActivity detail = open("1001");
        pick(detail, R.id.list_color, 0);
        pick(detail, R.id.list_size, 0);
        // Buying the same colour and size twice must merge into one line with quantity 2, not add
        // two lines.
        for (int i = 0; i < 2; i++) {
            detail.findViewById(R.id.rl_buy_now).performClick();
            confirm();
        }

        List<ProductCartModel> cart = PreferenceManager.getInstances().getListProductCart();
        assertEquals(1, cart.size());
        ProductCartModel line = cart.get(0);
        // The line stores the child variant's id, 100101, and keeps the parent product 1001 as its
        // config id, with the option ids of the picked colour and size.
        assertEquals("100101", line.getId());
        assertEquals("1001", line.getConfigId());
        assertEquals("49", line.getOptionIdColor());
        assertEquals("12", line.getOptionIdSize());
        assertEquals(2, (int) line.getQuantity());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.rl_number).getVisibility());
        assertEquals("2", ((TextView) detail.findViewById(R.id.text_number)).getText().toString());
    }

    @Test
    public void anItemOutOfStockAtTheBranchIsRefused() {
        DetailProductActivity detail = open("1004");
        // Waits until the product name shows, that is until the detail has loaded, so the tap is
        // judged against real stock.
        waitUntil(() -> !((TextView) detail.findViewById(R.id.tv_name_product)).getText().toString().isEmpty());
        detail.findViewById(R.id.rl_buy_now).performClick();
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals(detail.getString(R.string.detail_product_out_stock), message.getText().toString());
        // The refusal leaves the stored cart null: no empty list is ever created.
        assertNull(PreferenceManager.getInstances().getListProductCart());
    }
}
