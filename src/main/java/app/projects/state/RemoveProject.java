/*
 * NoEffect value carrying the id of a project to remove. Equality and hashing use projectId alone,
 * and toString passes "RemoveProject(projectId=", the id and ')' to
 * ComposeNavHelper.appendAndClose.
 */
package app.projects.state;

import app.dispatch.ComposeNavHelper;

public final class RemoveProject extends NoEffect {
    public final long projectId;

    public RemoveProject(long projectId) {
        this.projectId = projectId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof RemoveProject)) return false;
        RemoveProject removeProject = (RemoveProject) obj;
        return this.projectId == removeProject.projectId;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.projectId);
    }

    @Override
    public final String toString() {
        return ComposeNavHelper.appendAndClose(new StringBuilder("RemoveProject(projectId="), this.projectId, ')');
    }
}
