/*
 * NoEffect value carrying the id of a project to reload. Equality and hashing use projectId alone,
 * so two instances with the same id compare equal and land in the same hash bucket.
 */
package app.projects.state;

import app.dispatch.ComposeNavHelper;

public final class ReloadProject extends NoEffect {
    public final long projectId;

    public ReloadProject(long projectId) {
        this.projectId = projectId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ReloadProject)) return false;
        ReloadProject reloadProject = (ReloadProject) obj;
        return this.projectId == reloadProject.projectId;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.projectId);
    }

    @Override
    public final String toString() {
        return ComposeNavHelper.appendAndClose(new StringBuilder("ReloadProject(projectId="), this.projectId, ')');
    }
}
