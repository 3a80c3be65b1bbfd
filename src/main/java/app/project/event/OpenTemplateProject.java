/*
 * Event asking to open a project from a template, identified by a pair of long ids and compared by
 * value, so equal pairs give equal events and equal hashes.
 */
package app.project.event;

import app.dispatch.w_2;

public final class OpenTemplateProject extends AppSession {
    public final long projectId;
    public final long templateId;

    public OpenTemplateProject(long projectId, long templateId) {
        this.projectId = projectId;
        this.templateId = templateId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The instanceof test also rejects null, and because the class is final, no subclass can
        // break the symmetry of equals.
        if (!(obj instanceof OpenTemplateProject)) {
            return false;
        }
        OpenTemplateProject openTemplateProject = (OpenTemplateProject) obj;
        if (this.projectId != openTemplateProject.projectId) {
            return false;
        }
        return this.templateId == openTemplateProject.templateId;
    }

    @Override
    public final int hashCode() {
        // The hash is 31 * hash(projectId) + hash(templateId). For example, projectId 1 and
        // templateId 2 give 31 + 2 = 33, while swapping the two ids gives 62 + 1 = 63, so the
        // order of the ids matters.
        return Long.hashCode(this.templateId) + (Long.hashCode(this.projectId) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("OpenTemplateProject(projectId=");
        sb.append(this.projectId);
        sb.append(", templateId=");
        return w_2.m(sb, this.templateId, ')');
    }
}
