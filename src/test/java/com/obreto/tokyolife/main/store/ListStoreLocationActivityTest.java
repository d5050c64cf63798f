/*
 * Robolectric test for the store list page: tapping the drawer's store entry on the main screen
 * starts the page, whose web view must have loaded the shop list URL with JavaScript enabled, and
 * the toolbar back button then finishes it.
 */
package com.obreto.tokyolife.main.store;

import android.webkit.WebView;

import com.obreto.tokyolife.R;
import com.obreto.tokyolife.main.home.view.MainActivity;
import com.obreto.tokyolife.main.store.view.ListStoreLocationActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ListStoreLocationActivityTest extends InfoTestBase {

    @Test
    public void theDrawerOpensTheStoreListPageAndBackClosesIt() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(home.findViewById(R.id.rl_info_store));
        ListStoreLocationActivity stores = next(home, ListStoreLocationActivity.class);
        WebView page = stores.findViewById(R.id.wb_list_store);
        // Robolectric's shadow records the URL of the last loadUrl call rather than fetching it,
        // so this check needs no network.
        assertEquals("https://retail.example/shops/app", shadowOf(page).getLastLoadedUrl());
        assertTrue(page.getSettings().getJavaScriptEnabled());

        click(stores.findViewById(R.id.tool_bar_back));
        assertTrue(stores.isFinishing());
    }
}
