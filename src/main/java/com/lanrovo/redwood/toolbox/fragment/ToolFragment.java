package com.lanrovo.redwood.toolbox.fragment;

import com.lanrovo.videocore.base.BaseFragment;

/**
 * Base for toolbox screens. The hooks below do nothing by default, so a subclass overrides only
 * the ones it uses.
 */
public abstract class ToolFragment extends BaseFragment {

    public final int toolId;

    public ToolFragment(int toolId) {
        this.toolId = toolId;
    }

    public void onPrepare() {
    }

    /**
     * Returns false unless a subclass overrides it.
     */
    public boolean onBackPressed() {
        return false;
    }

    public void onEvent(Object delegateHolder) {
    }

    /** The container's listener (ToolContainerFragment hands it to the page it opens on). */
    public void setListener(fragmentlisteners.ToolFragmentListener listener) {
    }

    /** The page the container acts on: this one. */
    public ToolFragment requireCurrentFragment() {
        return this;
    }

    /** The container's "apply to all": the page's own apply-to-all (named per page below). */
    public void applyAll() {
        applyChanges();
        applyVolume();
        applyOpacityToSelected();
    }

    /** Puts the page's values on the timeline item (FilterFragment, AdjustFragment). */
    public void applyChanges() {
    }

    public void applyVolume() {
    }

    public void applyOpacityToSelected() {
    }
}
