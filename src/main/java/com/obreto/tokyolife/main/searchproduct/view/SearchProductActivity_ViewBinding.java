/*
 * Looks up each view the search screen uses in a source view tree and assigns it to the matching
 * field of SearchProductActivity. It also wires a debounced click on the delete-history text to
 * the activity's onClearHistorySearch. The one-argument constructor uses the activity window's
 * decor view as that source. unbind reverses the work: it nulls every bound field and detaches the
 * click listener, and a second call on the same binding throws IllegalStateException.
 */
package com.obreto.tokyolife.main.searchproduct.view;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obreto.tokyolife.R;
import com.obreto.tokyolife.core.ui.SearchEditText;

public class SearchProductActivity_ViewBinding implements Unbinder {
  private SearchProductActivity target;

  /**
   * Keeps the delete-history view so unbind can remove the listener attached to it here.
   */
  private View view7f090333;

  @UiThread
  public SearchProductActivity_ViewBinding(SearchProductActivity target) {
    // Searches the whole window, so the activity's content view must already be set or the
    // required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchProductActivity_ViewBinding(final SearchProductActivity target, View source) {
    this.target = target;

    View view;
    target.mSearchEditText = Utils.findRequiredViewAsType(source, R.id.search_edit_text, "field 'mSearchEditText'", SearchEditText.class);
    target.mRlHistorySearch = Utils.findRequiredViewAsType(source, R.id.rl_history_search, "field 'mRlHistorySearch'", RelativeLayout.class);
    // One lookup serves both the mDeleteHistory field and the click binding, and the description
    // names both so a missing view reports each use.
    view = Utils.findRequiredView(source, R.id.tv_delete_history_search, "field 'mDeleteHistory' and method 'onClearHistorySearch'");
    target.mDeleteHistory = Utils.castView(view, R.id.tv_delete_history_search, "field 'mDeleteHistory'", TextView.class);
    view7f090333 = view;
    // The debouncing listener drops rapid repeat taps, so onClearHistorySearch is not run twice
    // for one quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClearHistorySearch();
      }
    });
    target.mTvProductTotalSearch = Utils.findRequiredViewAsType(source, R.id.tv_product_total_search, "field 'mTvProductTotalSearch'", TextView.class);
    target.mTvNoneProductSearch = Utils.findRequiredViewAsType(source, R.id.tv_none_product_search, "field 'mTvNoneProductSearch'", TextView.class);
    target.mListHistorySearch = Utils.findRequiredViewAsType(source, R.id.list_history_search, "field 'mListHistorySearch'", RecyclerView.class);
    target.mRlProductSearch = Utils.findRequiredViewAsType(source, R.id.rl_product_search, "field 'mRlProductSearch'", RelativeLayout.class);
    target.mListProductSearch = Utils.findRequiredViewAsType(source, R.id.list_product_search, "field 'mListProductSearch'", RecyclerView.class);
    // Kept as a plain View with no cast, so any widget type with this id is accepted.
    target.mViewLoading = Utils.findRequiredView(source, R.id.view_loading, "field 'mViewLoading'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchProductActivity target = this.target;
    // Nulling target first makes any later unbind call fail fast instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearchEditText = null;
    target.mRlHistorySearch = null;
    target.mDeleteHistory = null;
    target.mTvProductTotalSearch = null;
    target.mTvNoneProductSearch = null;
    target.mListHistorySearch = null;
    target.mRlProductSearch = null;
    target.mListProductSearch = null;
    target.mViewLoading = null;

    // Removing the listener stops the anonymous listener, which captures target, from keeping the
    // activity reachable through the view.
    view7f090333.setOnClickListener(null);
    view7f090333 = null;
  }
}
