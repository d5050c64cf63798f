/*
 * Base scroll listener for a RecyclerView that leaves the FAB and toolbar reactions to subclasses
 * through abstract hooks. onScrolled calls onShowOrHideFabTop on every scroll event before the
 * collapse-enabled check, so the FAB still reacts when header collapse is turned off.
 */
package com.obreto.tokyolife.ztemp;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public abstract class HidingScrollListener extends RecyclerView.OnScrollListener {

    enum MoveDirection {NONE, MOVE_UP, MOVE_DOWN}

    public abstract void onShowOrHideFabTop(RecyclerView recyclerView);

    private boolean isEnableCollapseHeaderBar = true;


    private MoveDirection previousMoveDirection = MoveDirection.NONE;

    /**
     * Millisecond values: a 100ms interval and the time of the last recorded event, starting at 0.
     */
    long timeInterval = 100;
    long previousTime = 0;

    public abstract void onHideToolbar();

    public abstract void onShowToolbar();

    public abstract void onMoveToolBar(int mDy);


    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);


        switch (newState) {
            case RecyclerView.SCROLL_STATE_IDLE:

                break;
            case RecyclerView.SCROLL_STATE_DRAGGING:

                break;
            case RecyclerView.SCROLL_STATE_SETTLING:

                break;
        }

    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);


        //Show or hide Fab
        onShowOrHideFabTop(recyclerView);


        if (!isEnableCollapseHeaderBar) return;


    }
}
