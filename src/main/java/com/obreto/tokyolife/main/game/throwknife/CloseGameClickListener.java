/*
 * Forwards a click to ThrowKnifeGameActivity.onClickCloseGame, which leaves the game.
 * ButterKnife's DebouncingOnClickListener decides whether a click reaches doClick.
 */
package com.obreto.tokyolife.main.game.throwknife;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CloseGameClickListener extends DebouncingOnClickListener {
  final ThrowKnifeGameActivity_ViewBinding binding;
  final ThrowKnifeGameActivity target;

  CloseGameClickListener(ThrowKnifeGameActivity_ViewBinding binding, ThrowKnifeGameActivity target) {
    this.binding = binding;
    this.target = target;
  }

  @Override
  public void doClick(View v) {
    target.onClickCloseGame();
  }
}
