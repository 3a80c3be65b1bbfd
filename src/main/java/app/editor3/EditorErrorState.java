/*
 * Editor view model that passes its project editor view model to the base class and adds nothing
 * of its own.
 */
package app.editor3;

import app.project.sync2.BaseEditorViewModel;
import app.project.sync2.ProjectEditorViewModel;

public final class EditorErrorState extends BaseEditorViewModel {
    public EditorErrorState(ProjectEditorViewModel projectEditorViewModel) {
        super(projectEditorViewModel);
    }
}
