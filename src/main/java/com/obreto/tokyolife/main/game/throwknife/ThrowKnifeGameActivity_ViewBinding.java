/*
 * Binds the WebView with id wb_game into ThrowKnifeGameActivity.mWebViewGame, searching from the
 * activity's decor view or from a given root view. findRequiredView fails when the id is missing,
 * and castView fails when the view is not a WebView. unbind clears the field and the stored
 * target, and a second call throws IllegalStateException.
 */
package com.obreto.tokyolife.main.game.throwknife;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obreto.tokyolife.R;

public class ThrowKnifeGameActivity_ViewBinding implements Unbinder {
  private ThrowKnifeGameActivity target;

  @UiThread
  public ThrowKnifeGameActivity_ViewBinding(ThrowKnifeGameActivity target) {
    // Uses the decor view as the search root, so the WebView can be found anywhere in the
    // activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ThrowKnifeGameActivity_ViewBinding(final ThrowKnifeGameActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.wb_game, "field 'mWebViewGame'");
    target.mWebViewGame = Utils.castView(view, R.id.wb_game, "field 'mWebViewGame'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ThrowKnifeGameActivity target = this.target;
    // The target is nulled right after this check, so this guard is what makes a repeated unbind
    // fail loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebViewGame = null;
  }
}
