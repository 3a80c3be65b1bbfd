package com.lanrovo.redwood.media.base;

import com.lanrovo.videocore.base.BaseFragment;

public abstract class BaseMediaTabFragment extends BaseFragment {
    /**
     * Empty by default, so subclasses override it only if needed.
     */
    public void onTabSelected() {
    }

    /** Drops what the tab has picked; a tab that picks nothing has nothing to drop. */
    public void resetSelection() {
    }

    /** Drops what the tab has picked, for a tab that keeps its picks in its own store. */
    public void clearSelection() {
    }

    /** Reads the tab's media again (after access to the device's media changed). */
    public void refreshMedia() {
    }

    /** Reads the tab's content again. */
    public void refreshContent() {
    }
}
