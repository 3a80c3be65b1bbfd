/*
 * Render status named for parallel rendering, holding only a project id, which alone decides
 * equality and hash.
 */
package app.render;

import app.dispatch.ComposeNavHelper;

public final class ParallelRender extends RenderStatus {
    public final long projectId;

    public ParallelRender(long projectId) {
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
        if (!(obj instanceof ParallelRender)) {
            return false;
        }
        long id = this.projectId;
        ParallelRender parallelRender = (ParallelRender) obj;
        // The ids compare as primitives; e.g. ParallelRender(7) equals any other ParallelRender(7)
        // but never a RequestRender(7), because the type check fails first.
        return id == parallelRender.projectId;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.projectId);
    }

    @Override
    public final String toString() {
        return ComposeNavHelper.appendAndClose(new StringBuilder("ParallelRender(projectId="), this.projectId, ')');
    }
}
