/*
 * When the pager settles on page i, the listener takes the i-th entry of the view state's
 * sortedAreas list and selects the child view of the fragment's area view whose id equals that
 * area's id. If i is past the end of the list, it clears the selection instead. The kind decides
 * both casts: kind 0 needs a ScreenEditFragment with a ScreenViewState, and any other kind needs a
 * RedwoodScreenEditFragment with a ProjectState. A mismatched pair throws ClassCastException on
 * the first page change. Pager positions must line up one-to-one with the order of sortedAreas.
 */
package app.ui.listeners;

import android.view.View;

import app.project.sync2.ScreenViewState;
import app.actions.ProjectState;

import com.lanrovo.redwood.templates.screen.RedwoodScreenEditFragment;
import com.lanrovo.redwood.templates.ui.RedwoodScreenAreaView;
import com.lanrovo.videoeditor.data.BaseEditorFragment;
import com.lanrovo.videoeditor.data.models.projectdatamodel.Area;
import com.lanrovo.videoeditor.ui.screen.single.ScreenAreaView;
import com.lanrovo.videoeditor.ui.screen.single.ScreenEditFragment;

import app.util.PropertyReference;

import pager.PageChangeCallback;

/**
 * Keeps the selected area frame in sync with the area pager.
 * Kind 0 serves a ScreenEditFragment, any other kind a RedwoodScreenEditFragment.
 */
public final class AreaPageListener extends PageChangeCallback {
    /**
     * Set once at construction and read by both callbacks, so it must match the runtime types of
     * fragment and viewState.
     */
    public final int kind;
    public final BaseEditorFragment fragment;
    /**
     * Typed as Object so one class can carry either state type; only its sortedAreas list is read.
     */
    public final Object viewState;

    /**
     * The argument order differs from the field order: view state first, then fragment, then kind.
     */
    public AreaPageListener(Object obj, BaseEditorFragment screenEditFragment, int i) {
        this.kind = i;
        this.viewState = obj;
        this.fragment = screenEditFragment;
    }

    @Override
    public final void onPageScrollStateChanged(int i) {
        int i3 = this.kind;
        switch (i3) {
            case 0:
                ScreenEditFragment screenEditFragment = (ScreenEditFragment) this.fragment;
                PropertyReference[] propertyReferenceArr = ScreenEditFragment.bindingProperties;
                screenEditFragment.getClass();
                return;
            default:
                RedwoodScreenEditFragment redwoodScreenEditFragment = (RedwoodScreenEditFragment) this.fragment;
                PropertyReference[] propertyReferenceArr2 = RedwoodScreenEditFragment.propertyRefs;
                redwoodScreenEditFragment.getClass();
                return;
        }
    }

    @Override
    public final void onPageSelected(int i) {
        int i2 = this.kind;
        Object obj = this.fragment;
        Object obj2 = this.viewState;
        switch (i2) {
            case 0:
                ScreenEditFragment screenEditFragment = (ScreenEditFragment) obj;
                ScreenViewState screenViewState = (ScreenViewState) obj2;
                // A position with no matching area falls through to hiding the frame; for example,
                // page 3 with three sorted areas (indices 0 to 2) hides it.
                if (screenViewState.sortedAreas.size() > i) {
                    Area area = (Area) screenViewState.sortedAreas.get(i);
                    PropertyReference[] propertyReferenceArr = ScreenEditFragment.bindingProperties;
                    ScreenAreaView screenAreaView = screenEditFragment.getBinding().areaView;
                    int i3 = area.id;
                    // Nothing happens when this area is already selected, so returning to the same
                    // page does not move the frame again.
                    if (screenAreaView.selectedAreaId != i3) {
                        // An area's id is also the view id of its child inside the area view.
                        View findViewById = screenAreaView.findViewById(i3);
                        // If no child has that id, the selection and selectedAreaId stay as they
                        // were.
                        if (findViewById != null) {
                            // selectedAreaId changes only once the target view is known to exist,
                            // and before the frame moves.
                            screenAreaView.selectedAreaId = i3;
                            screenAreaView.moveFrameTo(findViewById);
                            return;
                        }
                        return;
                    }
                    return;
                }
                PropertyReference[] propertyReferenceArr2 = ScreenEditFragment.bindingProperties;
                screenEditFragment.getBinding().areaView.hideSelectedFrame();
                return;
            default:
                RedwoodScreenEditFragment redwoodScreenEditFragment = (RedwoodScreenEditFragment) obj;
                ProjectState projectState = (ProjectState) obj2;
                // Same index rule as the kind 0 branch, applied to the ProjectState's list.
                if (projectState.sortedAreas.size() > i) {
                    Area area2 = (Area) projectState.sortedAreas.get(i);
                    PropertyReference[] propertyReferenceArr3 = RedwoodScreenEditFragment.propertyRefs;
                    RedwoodScreenAreaView redwoodScreenAreaView = redwoodScreenEditFragment.getBinding().areaView;
                    int i4 = area2.id;
                    if (redwoodScreenAreaView.selectedAreaId != i4) {
                        View findViewById2 = redwoodScreenAreaView.findViewById(i4);
                        if (findViewById2 != null) {
                            redwoodScreenAreaView.selectedAreaId = i4;
                            // Unlike the kind 0 branch, the selection goes through selectView with
                            // false as its second argument, not through moveFrameTo.
                            redwoodScreenAreaView.selectView(findViewById2, false);
                            return;
                        }
                        return;
                    }
                    return;
                }
                PropertyReference[] propertyReferenceArr4 = RedwoodScreenEditFragment.propertyRefs;
                // This branch calls clearSelection where kind 0 calls hideSelectedFrame;
                // selectedAreaId is not reset by this code.
                redwoodScreenEditFragment.getBinding().areaView.clearSelection();
                return;
        }
    }
}
