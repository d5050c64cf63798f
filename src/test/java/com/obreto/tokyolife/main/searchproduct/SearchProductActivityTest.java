/*
 * Drives product search from the home screen. search types a term and submits it with the
 * keyboard's done action, and showHistory brings up the stored search history. The test checks
 * paging of results and the empty-result case. It also checks that a history entry reruns its
 * search, that a repeated term is kept once in Realm, and that deleting history empties both the
 * list and Realm. Helpers such as waitLoaded, text, column and tap come from ProductTestBase.
 */
package com.obreto.tokyolife.main.searchproduct;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.obreto.tokyolife.R;
import com.obreto.tokyolife.core.localstorage.RealmController;
import com.obreto.tokyolife.main.home.view.MainActivity;
import com.obreto.tokyolife.main.listproduct.ProductTestBase;
import com.obreto.tokyolife.main.searchproduct.view.SearchProductActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class SearchProductActivityTest extends ProductTestBase {

    static void search(SearchProductActivity screen, String term) {
        EditText field = screen.findViewById(R.id.et_search);
        field.setText(term);
        // The done action submits the term, and waitLoaded then holds until the screen has
        // finished loading.
        field.onEditorAction(EditorInfo.IME_ACTION_DONE);
        waitLoaded(screen);
    }

    static void showHistory(SearchProductActivity screen) {
        long now = SystemClock.uptimeMillis();
        // A lone ACTION_UP at the field's origin is the touch that makes the history list show.
        screen.findViewById(R.id.et_search).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0, 0, 0));
    }

    @Test
    public void searchFromHomePagesTheResultsAndKeepsEachTermOnceInTheHistory() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class, MainActivity.getStartIntent(RuntimeEnvironment.getApplication())).setup().visible().get();
        click(home, R.id.iv_search);
        SearchProductActivity screen = next(home, SearchProductActivity.class);
        RecyclerView results = screen.findViewById(R.id.list_product_search), history = screen.findViewById(R.id.list_history_search);
        search(screen, "tl10");
        // The first page holds 12 rows.
        waitUntil(() -> "12".equals(text(results, R.id.tv_total_all_product)));
        assertEquals(12, results.getAdapter().getItemCount());
        // Scrolling far past the end loads the next page, bringing the list to 14 rows; a second
        // scroll adds nothing more.
        results.scrollBy(0, 100000);
        waitUntil(() -> results.getAdapter().getItemCount() == 14);
        waitLoaded(screen);
        // canScrollVertically(-1) shows the list has moved off its top.
        assertTrue(results.canScrollVertically(-1));
        results.scrollBy(0, 100000);
        waitLoaded(screen);
        assertEquals(14, results.getAdapter().getItemCount());

        search(screen, "áo đỏ");
        // A term with no match shows a dialog and the empty-state view, and leaves no rows.
        assertEquals("Không tìm thấy sản phẩm phù hợp", dialogMessage());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_none_product_search).getVisibility());
        assertEquals(0, results.getAdapter().getItemCount());
        showHistory(screen);
        // History lists the newest term first.
        waitUntil(() -> column(history, R.id.tv_history_search).equals(Arrays.asList("áo đỏ", "tl10")));
        // Tapping an entry puts the term back in the field and reruns its search.
        tap(history, "tl10");
        waitUntil(() -> "12".equals(text(results, R.id.tv_total_all_product)));
        assertEquals("tl10", text(screen, R.id.et_search));
        // Searching tl10 again adds no second entry, so Realm still holds two terms.
        search(screen, "tl10");
        assertEquals(2, RealmController.getInstances().getListHistorySearchModel().size());

        showHistory(screen);
        // Deleting clears both the shown list and the Realm store.
        click(screen, R.id.tv_delete_history_search);
        assertEquals(0, history.getAdapter().getItemCount());
        assertEquals(Collections.emptyList(), RealmController.getInstances().getListHistorySearchModel());
    }
}
