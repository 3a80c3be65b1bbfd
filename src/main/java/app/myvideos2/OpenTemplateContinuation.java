/*
 * Carries the state of a suspended resolveScreen call on TemplateProjectsViewModel, with slots for
 * the template and project ids, OpenMode, editor scope, template and project. invokeSuspend saves
 * the resumed value in result and calls resolveScreen again with only itself filled in; the other
 * arguments are 0L and nulls.
 */
package app.myvideos2;

import com.lanrovo.redwood.project.ProjectDto;
import com.lanrovo.redwood.project.TemplateItemDto;

import app.project.sync2.ProjectEditorViewModel;

import app.dialog.errors.OpenMode;

public final class OpenTemplateContinuation extends rh0.c_2 {
    public long templateId;
    public Long projectId;
    public OpenMode request;
    public ProjectEditorViewModel scope;
    public TemplateItemDto template;
    public ProjectDto project;
    public Object result;
    public int label;
    public final TemplateProjectsViewModel owner;

    public OpenTemplateContinuation(TemplateProjectsViewModel owner, rh0.c_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Sets only the sign bit of label and keeps its lower bits.
        this.label |= 0x80000000;
        return this.owner.resolveScreen(0L, null, null, null, this);
    }
}
