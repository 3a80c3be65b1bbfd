/*
 * Page-change callback that keeps an area view's highlighted area in step with the pager, for two
 * editors chosen by kind. Kind 0 pairs a RedwoodScreenEditFragment with a ProjectEditorState; any
 * other kind pairs a ScreenEditFragment with a ScreenViewState. On selection, page i maps to the
 * id of sortedAreas[i], and that id is also the child view id looked up in the area view.
 * Scroll-state changes only cast the fragment. State is stored as Object and the fragment as its
 * base type, so a kind paired with the wrong objects throws ClassCastException on first use.
 */
package app.callbacks2;

import android.view.View;

import com.lanrovo.redwood.templates.screen.RedwoodScreenEditFragment;
import com.lanrovo.redwood.templates.ui.RedwoodScreenAreaView;
import com.lanrovo.videoeditor.data.BaseEditorFragment;
import com.lanrovo.videoeditor.data.models.projectdatamodel.Area;
import com.lanrovo.videoeditor.ui.screen.single.ScreenAreaView;
import com.lanrovo.videoeditor.ui.screen.single.ScreenEditFragment;

import app.editor.project.ScreenViewState;
import app.editor.events.ProjectEditorState;

import app.mediautil.ColorsProperty;

import pager.PageChangeCallback;

public final class ScreenAreaCallback extends PageChangeCallback {
    public final BaseEditorFragment fragment;
    /**
     * Cast per kind to ProjectEditorState or ScreenViewState; it is read on each page change, not
     * copied.
     */
    public final Object state;
    public final int kind;

    public ScreenAreaCallback(Object obj, BaseEditorFragment baseEditorFragment, int i) {
        this.kind = i;
        this.state = obj;
        this.fragment = baseEditorFragment;
    }

    @Override // pager.PageChangeCallback
    public final void onPageSelected(int i) {
        switch (this.kind) {
            case 0:
                ProjectEditorState projectEditorState = (ProjectEditorState) this.state;
                RedwoodScreenEditFragment redwoodScreenEditFragment = (RedwoodScreenEditFragment) this.fragment;
                // A position past the end of sortedAreas clears the selection. Example: with 3
                // areas, pages 0 to 2 select an area and page 3 clears.
                if (projectEditorState.sortedAreas.size() > i) {
                    int i2 = ((Area) projectEditorState.sortedAreas.get(i)).id;
                    ColorsProperty[] colorsPropertyArr = RedwoodScreenEditFragment.bindingProperties;
                    RedwoodScreenAreaView redwoodScreenAreaView = redwoodScreenEditFragment.getBinding10().areaView;
                    // If the area is already selected, nothing is done, so selectArea is not
                    // called a second time for the same area.
                    if (redwoodScreenAreaView.selectedAreaId != i2) {
                        // The area id doubles as a view id. If no child carries it, the selection
                        // stays as it was and selectedAreaId is not changed.
                        View viewFindViewById = redwoodScreenAreaView.findViewById(i2);
                        if (viewFindViewById != null) {
                            // selectedAreaId is updated only once the matching view is found, so
                            // it never points at an id with no view.
                            redwoodScreenAreaView.selectedAreaId = i2;
                            redwoodScreenAreaView.selectArea(viewFindViewById, false);
                            break;
                        }
                    }
                } else {
                    ColorsProperty[] colorsPropertyArr2 = RedwoodScreenEditFragment.bindingProperties;
                    redwoodScreenEditFragment.getBinding10().areaView.clearSelection();
                }
                break;
            default:
                ScreenViewState screenViewState = (ScreenViewState) this.state;
                ScreenEditFragment screenEditFragment = (ScreenEditFragment) this.fragment;
                // Same mapping for the single-screen editor; its area view's selectArea takes only
                // the view.
                if (screenViewState.sortedAreas.size() > i) {
                    int i3 = ((Area) screenViewState.sortedAreas.get(i)).id;
                    ColorsProperty[] colorsPropertyArr3 = ScreenEditFragment.propertyDelegates;
                    ScreenAreaView screenAreaView = screenEditFragment.getBinding30().areaView;
                    if (screenAreaView.selectedAreaId != i3) {
                        View viewFindViewById2 = screenAreaView.findViewById(i3);
                        if (viewFindViewById2 != null) {
                            screenAreaView.selectedAreaId = i3;
                            screenAreaView.selectArea(viewFindViewById2);
                            break;
                        }
                    }
                } else {
                    ColorsProperty[] colorsPropertyArr4 = ScreenEditFragment.propertyDelegates;
                    screenEditFragment.getBinding30().areaView.clearSelection();
                }
                break;
        }
    }

    @Override // pager.PageChangeCallback
    public final void onPageScrollStateChanged(int i) {
        // Neither branch changes any state. The cast still throws if the fragment does not match
        // the kind.
        switch (this.kind) {
            case 0:
                RedwoodScreenEditFragment redwoodScreenEditFragment = (RedwoodScreenEditFragment) this.fragment;
                ColorsProperty[] colorsPropertyArr = RedwoodScreenEditFragment.bindingProperties;
                redwoodScreenEditFragment.getClass();
                break;
            default:
                ScreenEditFragment screenEditFragment = (ScreenEditFragment) this.fragment;
                ColorsProperty[] colorsPropertyArr2 = ScreenEditFragment.propertyDelegates;
                screenEditFragment.getClass();
                break;
        }
    }
}
