/*
 * Opens the home screen with its start intent and reaches its pages, rows, drawer and dialogs once
 * they exist. Data arrives from the test server after setup, so every lookup polls through
 * waitUntil until the view or fragment is present. Taps idle the main looper so each click's work
 * settles before the next one. storeCart and confirmSignIn prepare the cart and the signed-in path
 * through PreferenceManager and the sign-in prompt.
 */
package com.obreto.tokyolife.main.home;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.obreto.tokyolife.AppTestBase;
import com.obreto.tokyolife.R;
import com.obreto.tokyolife.core.localstorage.PreferenceManager;
import com.obreto.tokyolife.main.cart.model.ProductCartModel;
import com.obreto.tokyolife.main.home.view.HomeTabPagerAdapter;
import com.obreto.tokyolife.main.home.view.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Opens home as LaunchActivity does and finds the views of its tabs, rows and dialogs. */
public abstract class HomeTestBase extends AppTestBase {
    /**
     * Assigned by open(), so it stays null in tests that build the activity some other way.
     */
    protected ActivityController<MainActivity> mController;

    protected MainActivity open() {
        mController = Robolectric.buildActivity(MainActivity.class,
                MainActivity.getStartIntent(RuntimeEnvironment.getApplication())).setup().visible();
        MainActivity a = mController.get();
        ViewPager pager = a.findViewById(R.id.viewpager);
        // The pager adapter is set only after the category data loads. Waiting for a count above
        // zero guarantees tabs exist before callers index pages.
        waitUntil(() -> pager.getAdapter() != null && pager.getAdapter().getCount() > 0);
        return a;
    }

    protected static RecyclerView page(MainActivity a, int index) {
        ViewPager pager = a.findViewById(R.id.viewpager);
        HomeTabPagerAdapter adapter = (HomeTabPagerAdapter) pager.getAdapter();
        // Waits until the fragment the adapter returns for that index has created its view, then
        // returns the list_trending RecyclerView inside it.
        waitUntil(() -> adapter.getItem(index).getView() != null);
        return adapter.getItem(index).getView().findViewById(R.id.list_trending);
    }

    /** The view of a list row, scrolled into place. */
    protected static View row(RecyclerView list, int position) {
        // Scrolling first makes the recycler bind that position; a row off screen would have no
        // view holder to wait for.
        list.scrollToPosition(position);
        waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A tap, then the main looper runs (ButterKnife takes one click per frame). */
    protected static void tap(View v) {
        v.performClick();
        // Idling runs the tasks the click posted to the main looper, so its effects are in place
        // when the caller checks them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Drawer moves run in computeScroll, which Robolectric's windows never draw to call. */
    protected static void waitDrawer(MainActivity a, boolean open) {
        DrawerLayout drawer = a.findViewById(R.id.drawer_layout);
        waitUntil(() -> {
            // Each poll advances the drawer's motion by hand until its open state equals the
            // wanted one.
            drawer.computeScroll();
            return drawer.isDrawerOpen(a.findViewById(R.id.side_bar)) == open;
        });
    }

    protected static View item(View row, int listId, int position) {
        // Finds the nested list inside the row, then scrolls it and waits exactly as for a
        // top-level list.
        return row(row.findViewById(listId), position);
    }

    protected static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    protected static Dialog dialog(MainActivity a, String tag) {
        // Looks in the platform fragment manager, so only android.app.DialogFragment instances are
        // found; waits for both the fragment and its dialog.
        waitUntil(() -> a.getFragmentManager().findFragmentByTag(tag) != null
                && ((android.app.DialogFragment) a.getFragmentManager().findFragmentByTag(tag)).getDialog() != null);
        return ((android.app.DialogFragment) a.getFragmentManager().findFragmentByTag(tag)).getDialog();
    }

    protected static void storeCart(int... quantities) {
        List<ProductCartModel> cart = new ArrayList<>();
        for (int q : quantities) {
            // Every line is the same product and differs only in quantity; storeCart(1, 3) stores
            // two lines with quantities 1 and 3.
            cart.add(new ProductCartModel("1001", "TL1001", "Áo chống nắng nữ", null, "199000", null, null, null, null, "M", null, "Đỏ", null, 0f, q, null));
        }
        PreferenceManager.getInstances().setListProductCart(cart);
    }

    /** The sign-in prompt of a gated button: confirming starts sign-in. */
    protected static void confirmSignIn(MainActivity a) {
        androidx.appcompat.app.AlertDialog prompt = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        // The latest dialog must carry the sign-in text before the positive button is tapped.
        // Waiting for it to close lets the caller read the intent it started.
        assertEquals(a.getString(R.string.dialog_sign_in_news), text(prompt.getWindow().getDecorView(), android.R.id.message));
        prompt.getButton(Dialog.BUTTON_POSITIVE).performClick();
        waitUntil(() -> !prompt.isShowing());
    }
}
