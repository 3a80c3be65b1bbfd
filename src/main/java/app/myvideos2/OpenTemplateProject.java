/*
 * Immutable effect carrying a project id and a template id, which together decide equality,
 * hashing and text form.
 */
package app.myvideos2;

import app.coroutine.w_2;

public final class OpenTemplateProject extends ProjectAction {
   public final long projectId;
   public final long templateId;

   public OpenTemplateProject(long projectId, long templateId) {
      this.projectId = projectId;
      this.templateId = templateId;
   }

   @Override
   public boolean equals(Object object) {
      if (this == object) {
         return true;
      } else if (!(object instanceof OpenTemplateProject)) {
         return false;
      } else {
         OpenTemplateProject other = (OpenTemplateProject)object;
         if (this.projectId != other.projectId) {
            return false;
         } else {
            return this.templateId == other.templateId;
         }
      }
   }

   @Override
   public int hashCode() {
      // Long.hashCode folds the high and low 32 bits with XOR, and the two hashes combine as 31
      // times the first plus the second; projectId 1 and templateId 2 give 31 * 1 + 2 = 33.
      int projectHash = Long.hashCode(this.projectId);
      return projectHash * 31 + Long.hashCode(this.templateId);
   }

   @Override
   public String toString() {
      return w_2.l(new StringBuilder("OpenTemplateProject(projectId=").append(this.projectId).append(", templateId="), this.templateId, ')');
   }
}
