/*
 * Value-type render status identified by one project id, comparing and hashing purely on that id.
 */
package app.render.status;

import app.coroutine.Tuple;

public final class ParallelRender extends ProjectRenderStatus {
    public final long projectId;

    public ParallelRender(long projectId) {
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
        // The check is instanceof on this final class, so a different status type with the same
        // project id never compares equal.
        if (!(other instanceof ParallelRender)) {
            return false;
        }
        ParallelRender render = (ParallelRender) other;
        return this.projectId == render.projectId;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(this.projectId);
    }

    @Override
    public String toString() {
        return Tuple.appendLongAndChar(new StringBuilder("ParallelRender(projectId="), this.projectId, ')');
    }
}
