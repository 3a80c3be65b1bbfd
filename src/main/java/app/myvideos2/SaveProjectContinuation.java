/*
 * Keeps the state of a suspended validateProject call on TemplateProjectsViewModel. invokeSuspend
 * saves the resumed value, sets the sign bit of label with Integer.MIN_VALUE, and calls
 * validateProject again with three nulls and itself.
 */
package app.myvideos2;

import com.lanrovo.redwood.project.ProjectDto;

import app.dialog.errors.OpenMode;

public final class SaveProjectContinuation extends rh0.c_2 {
   public Long projectId;
   public ProjectDto template;
   public ProjectDto project;
   public OpenMode request;
   public Object result;
   public int label;
   public final TemplateProjectsViewModel owner;

   public SaveProjectContinuation(TemplateProjectsViewModel owner, rh0.c_2 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.validateProject(null, null, null, this);
   }
}
