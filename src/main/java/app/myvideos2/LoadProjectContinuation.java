/*
 * Holds the saved state of a suspended openProject call for a TemplateProjectsViewModel and
 * resumes it. invokeSuspend records the delivered value and re-enters openProject, passing this
 * object as the last argument.
 */
package app.myvideos2;

import cloud.CloudProjectItemState;

import app.project.sync2.ProjectEditorViewModel;

public final class LoadProjectContinuation extends rh0.c_2 {
    public CloudProjectItemState request;
    public ProjectEditorViewModel scope;
    public boolean forceRefresh;
    public Object result;
    public int label;
    public final TemplateProjectsViewModel owner;

    public LoadProjectContinuation(TemplateProjectsViewModel owner, rh0.c_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // 0x80000000 sets only the sign bit, leaving the lower bits of label as they were;
        // openProject then gets null and false for its other arguments.
        this.label |= 0x80000000;
        return TemplateProjectsViewModel.openProject(this.owner, null, false, this);
    }
}
