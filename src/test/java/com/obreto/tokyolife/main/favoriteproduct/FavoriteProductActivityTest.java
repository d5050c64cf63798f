/*
 * Drives the favourite (heart) feature end to end: detail screens opened through openProduct
 * toggle favourites, and the favourites screen lists them by product name, whether it is reached
 * from the account menu or built directly. The screens share state only through the
 * PreferenceManager singleton, which holds the user id and the favourite list. Each test therefore
 * sets a user id before it expects a heart to stay on. hearted reads which drawable resource the
 * heart icon was inflated from, and both tests use it to check the toggle state.
 */
package com.obreto.tokyolife.main.favoriteproduct;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.obreto.tokyolife.R;
import com.obreto.tokyolife.core.localstorage.PreferenceManager;
import com.obreto.tokyolife.main.detailproduct.view.DetailProductActivity;
import com.obreto.tokyolife.main.favoriteproduct.view.FavoriteProductActivity;
import com.obreto.tokyolife.main.listproduct.ProductTestBase;
import com.obreto.tokyolife.main.profile.view.InfoAccActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.Collections;

import static com.obreto.tokyolife.main.detailproduct.DetailProductActivityTest.openProduct;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class FavoriteProductActivityTest extends ProductTestBase {

    /**
     * True only when the icon's drawable was created from ic_heart_active; any other drawable,
     * including the inactive heart, counts as not hearted.
     */
    static boolean hearted(DetailProductActivity detail) {
        return shadowOf(((ImageView) detail.findViewById(R.id.iv_favorite)).getDrawable()).getCreatedFromResId() == R.drawable.ic_heart_active;
    }

    @Test
    public void heartOnTheDetailAddsTheProductToFavouritesOpenedFromTheAccountMenu() {
        PreferenceManager.getInstances().setUserId("7");
        DetailProductActivity detail = openProduct("1003").get();
        // With user "7" signed in, this tap stores product 1003 as a favourite and switches the
        // icon to the active heart.
        click(detail, R.id.rl_favorite);
        assertEquals(true, hearted(detail));

        InfoAccActivity account = Robolectric.buildActivity(InfoAccActivity.class).setup().visible().get();
        click(account, R.id.rl_favorite_product);
        FavoriteProductActivity favourites = next(account, FavoriteProductActivity.class);
        RecyclerView list = favourites.findViewById(R.id.list_product_favorite);
        // The favourites list fills asynchronously, so the test polls until exactly one row shows
        // this product's name.
        waitUntil(() -> column(list, R.id.tv_product_name).equals(Collections.singletonList("Khẩu trang vải")));
        tap(list, "Khẩu trang vải");
        // Tapping the row must start a detail screen with id "1003", so each row maps back to its
        // product id and not just its name.
        assertEquals("1003", shadowOf(favourites).getNextStartedActivity().getStringExtra("KEY_PRODUCT_ID"));
    }

    @Test
    public void favouritesNeedSignInAndAreMatchedByProductId() {
        DetailProductActivity guest = openProduct("1001").get();
        click(guest, R.id.rl_favorite);
        // With no user id set, the heart tap shows the sign-in prompt and stores nothing.
        assertEquals("Hãy đăng nhập để sử dụng chức năng này!", dialogMessage());
        // The favourite list is null rather than empty because nothing has been written yet.
        assertNull(PreferenceManager.getInstances().getListProductFavorite());

        PreferenceManager.getInstances().setUserId("7");
        // After sign-in, the second heart control on the same guest screen marks product 1001.
        click(guest, R.id.rl_favorite_1);
        DetailProductActivity mask = openProduct("1003").get();
        click(mask, R.id.rl_favorite);
        // Fresh detail screens read the stored favourites by product id: 1001 shows the active
        // heart and 1002 does not.
        assertEquals(true, hearted(openProduct("1001").get()));
        assertEquals(false, hearted(openProduct("1002").get()));

        ActivityController<FavoriteProductActivity> screen = Robolectric.buildActivity(FavoriteProductActivity.class).setup().visible();
        RecyclerView list = screen.get().findViewById(R.id.list_product_favorite);
        waitUntil(() -> column(list, R.id.tv_product_name).equals(Arrays.asList("Áo chống nắng nữ", "Khẩu trang vải")));
        // The pause, click, resume order checks that the list reloads on resume; without the
        // resume the removed row would stay.
        screen.pause();
        click(guest, R.id.rl_favorite_1);
        assertEquals(false, hearted(guest));
        screen.resume();
        waitUntil(() -> column(list, R.id.tv_product_name).equals(Collections.singletonList("Khẩu trang vải")));
        screen.pause();
        click(mask, R.id.rl_favorite);
        screen.resume();
        // Removing the last favourite while the screen is paused leaves an empty list, so the
        // empty label shows on resume.
        assertEquals(View.VISIBLE, screen.get().findViewById(R.id.tv_empty_product_favorite).getVisibility());
    }
}
