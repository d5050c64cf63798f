/*
 * Static helpers for the product screen tests. They follow a started intent into its activity,
 * find visible text views by their text and tap the clickable view around them, and read texts by
 * id or across a list's rows. Every tap idles the main looper so the click's posted work runs, and
 * lookups of views that come from server responses poll through waitUntil.
 */
package com.obreto.tokyolife.main.listproduct;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bradevex.base.gui.loading.CustomLoading;
import com.obreto.tokyolife.AppTestBase;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Helpers for the product screens' tests: follow the app to its next screen, read and tap views. */
public abstract class ProductTestBase extends AppTestBase {

    /** Starts the screen the activity started last, which must be of that class. */
    public static <T extends Activity> T next(Activity from, Class<T> screen) {
        // Takes the intent off the shadow's queue, so a second call for the same start sees the
        // next intent or none.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().visible().get();
    }

    /** The visible text views under root that show the text (any case). */
    public static List<TextView> texts(View root, String text) {
        List<TextView> found = new ArrayList<>();
        // A view that is not VISIBLE (GONE or INVISIBLE) hides its whole subtree, so the search
        // does not descend into it.
        if (root.getVisibility() != View.VISIBLE) return found;
        // Compares ignoring case, so a label the screen shows in capitals still matches the text
        // passed in.
        if (root instanceof TextView && ((TextView) root).getText().toString().equalsIgnoreCase(text)) found.add((TextView) root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) found.addAll(texts(((ViewGroup) root).getChildAt(i), text));
        }
        return found;
    }

    /** Taps the clickable view around the text shown, once it is shown. */
    public static void tap(View root, String text) {
        waitUntil(() -> texts(root, text).size() > 0);
        View v = texts(root, text).get(0);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the view with that id and lets the screen handle it (ButterKnife takes one tap a frame). */
    public static void click(View root, int id) {
        root.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void click(Activity screen, int id) {
        click(screen.getWindow().getDecorView(), id);
    }

    /** Waits until the screen's loading spinner, shown for a request, is gone. */
    public static void waitLoaded(FragmentActivity screen) {
        // Idling first lets the posted transaction add the spinner, so the wait does not pass
        // before the request has even started.
        shadowOf(Looper.getMainLooper()).idle();
        waitUntil(() -> screen.getSupportFragmentManager().getFragments().stream().noneMatch(f -> f instanceof CustomLoading));
    }

    /** The message of the dialog shown last. */
    public static String dialogMessage() {
        // Reads the standard message view of the dialog Robolectric saw last, whatever screen
        // showed it.
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    /** The view of the fragment the screen shows under that tag, once it is there. */
    public static View panel(FragmentActivity screen, String tag) {
        // Waits for both the fragment and its view; a fragment that has been added but not yet
        // created still has a null view.
        waitUntil(() -> screen.getSupportFragmentManager().findFragmentByTag(tag) != null
                && screen.getSupportFragmentManager().findFragmentByTag(tag).getView() != null);
        return screen.getSupportFragmentManager().findFragmentByTag(tag).getView();
    }

    /** Taps the row at that position once the list shows it. */
    public static void tapRow(RecyclerView list, int position) {
        // Unlike HomeTestBase.row, this never scrolls, so the position must already be laid out.
        waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The view's text, or null while it isn't shown yet. */
    public static String text(View root, int id) {
        TextView view = root.findViewById(id);
        // Returning null lets callers poll with "expected".equals(text(...)) until the view
        // appears.
        return view == null ? null : view.getText().toString();
    }

    public static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    /** The texts of the view with that id in every row the list shows. */
    public static List<String> column(RecyclerView list, int id) {
        List<String> values = new ArrayList<>();
        // Only attached children are read, so rows scrolled off are skipped; after scrolling to
        // the end, the last entries are the last loaded products.
        for (int i = 0; i < list.getChildCount(); i++) {
            View v = list.getChildAt(i).findViewById(id);
            if (v != null) values.add(((TextView) v).getText().toString());
        }
        return values;
    }
}
