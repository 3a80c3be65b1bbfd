/*
 * Render status requesting a render for a project, keyed only by project id, so equality and hash
 * depend on that id alone.
 */
package app.render;

import app.dispatch.ComposeNavHelper;

public final class RequestRender extends RenderStatus {
    public final long projectId;

    public RequestRender(long projectId) {
        this.projectId = projectId;
    }

    @Override
    public final long getProjectId() {
        return this.projectId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RequestRender)) {
            return false;
        }
        long id = this.projectId;
        RequestRender requestRender = (RequestRender) obj;
        // The ids compare as primitives; e.g. RequestRender(3) equals another RequestRender(3) but
        // not RequestRender(4).
        return id == requestRender.projectId;
    }

    @Override
    public final int hashCode() {
        // Matches equals, so equal ids give equal hashes.
        return Long.hashCode(this.projectId);
    }

    @Override
    public final String toString() {
        return ComposeNavHelper.appendAndClose(new StringBuilder("RequestRender(projectId="), this.projectId, ')');
    }
}
