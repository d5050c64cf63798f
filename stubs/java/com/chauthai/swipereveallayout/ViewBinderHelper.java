// Stand-in for the SwipeRevealLayout library (not served by any registry here): remembers which
// item ids are swiped open, so a recycled SwipeRevealLayout shows the state of the item bound to
// it; with openOnlyOne, opening one item closes every other.
package com.chauthai.swipereveallayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Unlike the library's helper, it offers no lockSwipe, saveStates or restoreStates.
 */
public class ViewBinderHelper {
    private final Map<String, Boolean> mOpenStates = new HashMap<>();
    private final Map<String, SwipeRevealLayout> mLayouts = new HashMap<>();
    private boolean mOpenOnlyOne;

    public void setOpenOnlyOne(boolean openOnlyOne) {
        mOpenOnlyOne = openOnlyOne;
    }

    public void bind(SwipeRevealLayout swipeLayout, final String id) {
        mLayouts.values().remove(swipeLayout);
        mLayouts.put(id, swipeLayout);
        swipeLayout.mStateListener = null;
        if (Boolean.TRUE.equals(mOpenStates.get(id))) {
            swipeLayout.open(false);
        } else {
            swipeLayout.close(false);
        }
        swipeLayout.mStateListener = new SwipeRevealLayout.StateListener() {
            @Override
            public void onStateChanged(boolean open) {
                stateChanged(id, open);
            }
        };
    }

    private void stateChanged(String id, boolean open) {
        mOpenStates.put(id, open);
        if (open && mOpenOnlyOne) {
            for (String other : new ArrayList<>(mOpenStates.keySet())) {
                if (!other.equals(id) && mOpenStates.get(other)) {
                    mOpenStates.put(other, false);
                    SwipeRevealLayout layout = mLayouts.get(other);
                    if (layout != null) {
                        layout.close(true);
                    }
                }
            }
        }
    }
}
