/*
 * Runs checkout from the cart to the placed order, and the sign-in steps that come before it. The
 * helpers sign a user in through preferences, build cart lines for real variants and read the next
 * started activity. fetch and request replay the checkout page's HTTP exchange outside the WebView
 * and hand its redirect back to the activity's WebViewClient. The order matters: the cart is
 * seeded, the checkout is opened from it, the page is fetched and the redirect is passed on; only
 * then are the emptied cart and the order list checked.
 */
package com.obreto.tokyolife.main.cart;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obreto.tokyolife.AppTestBase;
import com.obreto.tokyolife.R;
import com.obreto.tokyolife.core.localstorage.PreferenceManager;
import com.obreto.tokyolife.main.cart.model.ProductCartModel;
import com.obreto.tokyolife.main.cart.view.CartActivity;
import com.obreto.tokyolife.main.cart.view.CheckOutActivity;
import com.obreto.tokyolife.main.home.view.MainActivity;
import com.obreto.tokyolife.main.order.listorder.view.ListOrderActivity;
import com.obreto.tokyolife.main.signinsignup.view.SendPhoneNumberActivity;
import com.obreto.tokyolife.main.signinsignup.view.SignInSignUpActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import static com.obreto.tokyolife.main.cart.CartActivityTest.confirm;
import static com.obreto.tokyolife.main.cart.CartActivityTest.line;
import static com.obreto.tokyolife.main.cart.CartActivityTest.openCartFromHome;
import static com.obreto.tokyolife.main.cart.CartActivityTest.putCart;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CheckOutTest extends AppTestBase {

    /**
     * Being signed in here means only these four preferences are set; no request is made.
     */
    static void signIn(String id, String phone, String fullName) {
        PreferenceManager prefs = PreferenceManager.getInstances();
        prefs.setUserId(id);
        prefs.setUserName(phone);
        prefs.setPhone(phone);
        prefs.setFullName(fullName);
    }

    static ProductCartModel item(String id, String configId, String colour, String size, int qty) {
        // Each item costs 299.000 with a tier price of 199.000, so 199.000 is what is charged per
        // unit.
        ProductCartModel m = line(id, "299000", "199000", qty);
        m.setConfigId(configId);
        m.setOptionIdColor(colour);
        m.setOptionIdSize(size);
        return m;
    }

    static Intent next(Activity a) {
        // Peeking waits without consuming, so the intent can still be taken once it has arrived.
        waitUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
        return shadowOf(a).getNextStartedActivity();
    }

    /** The page request as a browser sends it: characters a URL path can't hold are percent-encoded. */
    static HttpURLConnection fetch(String url) throws Exception {
        URL u = new URL(url);
        // The multi-argument URI constructor percent-encodes the path, and toASCIIString also
        // escapes non-ASCII characters, so the request line is valid ASCII.
        HttpURLConnection c = (HttpURLConnection) new URL(new URI(u.getProtocol(), u.getAuthority(), u.getPath(), null, null).toASCIIString()).openConnection();
        // Redirects are not followed, so the test sees the 302 and its Location header itself.
        c.setInstanceFollowRedirects(false);
        return c;
    }

    static String body(HttpURLConnection c) throws IOException {
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    static WebResourceRequest request(String url) {
        // Reports a GET on the main frame that came from a redirect, with no gesture and no
        // headers, as a WebView would for the page's redirect.
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return true; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Map.of(); }
        };
    }

    static CartActivity clickDone(CartActivity cart) {
        cart.findViewById(R.id.btn_done).performClick();
        return cart;
    }

    static CheckOutActivity checkOut(CartActivity cart) {
        Intent intent = next(cart);
        assertEquals(CheckOutActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(CheckOutActivity.class, intent).setup().get();
    }

    @Test
    public void checkoutPlacesTheOrderClearsTheCartAndGoesHome() throws Exception {
        signIn("1001", "0901234567", "Nguyễn Văn An");
        putCart(item("100101", "1001", "49", "12", 2), item("100104", "1001", "50", "12", 1));
        CheckOutActivity page = checkOut(clickDone(openCartFromHome()));

        // The WebView's part: load the page and hand its redirect to the activity's WebViewClient.
        WebView web = page.findViewById(R.id.html_check_out);
        // The URL the activity loaded into its WebView is fetched over HTTP here, since the
        // WebView loads nothing in the test.
        HttpURLConnection c = fetch(shadowOf(web).getLastLoadedUrl());
        assertEquals(302, c.getResponseCode());
        // Location may be relative, so it is resolved against the URL actually requested.
        String redirect = new URL(c.getURL(), c.getHeaderField("Location")).toString();
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, request(redirect));
        assertEquals(MainActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        // Handing the redirect to the client ends the checkout: home is started and the stored
        // cart is cleared to null.
        assertNull(PreferenceManager.getInstances().getListProductCart());

        ListOrderActivity orders = Robolectric.buildActivity(ListOrderActivity.class, ListOrderActivity.getStartIntent(page)).setup().visible().get();
        RecyclerView rv = orders.findViewById(R.id.rv_order);
        waitUntil(() -> rv.findViewHolderForAdapterPosition(0) != null);
        TextView total = rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_order_total);
        // Two lines, 2 × 199.000 + 1 × 199.000 = 597.000; the count is of lines, not units.
        assertEquals("597.000đ - 2 sản phẩm", total.getText().toString());
        // Stock at the branch went down: the three left of the first item are not enough for four.
        putCart(item("100101", "1001", "49", "12", 4));
        CheckOutActivity again = checkOut(clickDone(openCartFromHome()));
        c = fetch(shadowOf((WebView) again.findViewById(R.id.html_check_out)).getLastLoadedUrl());
        // When stock is short the page answers 200 with its own message and does not redirect, so
        // the checkout does not finish.
        assertEquals(200, c.getResponseCode());
        assertTrue(body(c).contains("không đủ hàng"));
    }

    @Test
    public void aGuestSignsInFirstAndAnUnverifiedUserVerifiesThePhone() {
        putCart(item("100101", "1001", "49", "12", 1));
        // With no user id stored, Done first shows a dialog; accepting it leads to the sign-in
        // screen.
        CartActivity cart = clickDone(openCartFromHome());
        confirm();
        Intent signIn = next(cart);
        assertEquals(SignInSignUpActivity.class.getName(), signIn.getComponent().getClassName());
        signIn("1001", "0901234567", "Nguyễn Văn An");
        // The sign-in result is delivered to the cart as the sign-in screen would return it, and
        // the cart then goes on to checkout.
        shadowOf(cart).receiveResult(signIn, Activity.RESULT_OK, null);
        checkOut(cart);

        signIn("1002", "0912345678", "Trần Thị Bình");
        // With user 1002 signed in, Done leads to the phone-number screen instead of checkout.
        assertEquals(SendPhoneNumberActivity.class.getName(), next(clickDone(cart)).getComponent().getClassName());
    }
}
