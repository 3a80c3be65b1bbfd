package app.render.status;

import app.coroutine.Tuple;

/**
 * Render status carrying only a project id; instances with the same id are equal.
 */
public final class RequestRender extends ProjectRenderStatus {
    public final long projectId;

    public RequestRender(long projectId) {
        this.projectId = projectId;
    }

    @Override
    public final long projectId() {
        return this.projectId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RequestRender)) {
            return false;
        }
        RequestRender render = (RequestRender) other;
        return this.projectId == render.projectId;
    }

    @Override
    public int hashCode() {
        // Hashes only projectId, matching what equals compares.
        return Long.hashCode(this.projectId);
    }

    @Override
    public String toString() {
        return Tuple.appendLongAndChar(new StringBuilder("RequestRender(projectId="), this.projectId, ')');
    }
}
