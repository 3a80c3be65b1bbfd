/*
 * Render status variant that records only a project id and gives it value semantics: two instances
 * are equal exactly when their ids match, and they then hash alike.
 */
package app.render.status;

import app.coroutine.Tuple;

public final class CountryBlocked extends ProjectRenderStatus {
    public final long projectId;

    public CountryBlocked(long projectId) {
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
        // The instanceof test also rejects null and every other status subclass, even one carrying
        // the same project id.
        if (!(other instanceof CountryBlocked)) {
            return false;
        }
        CountryBlocked blocked = (CountryBlocked) other;
        return this.projectId == blocked.projectId;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(this.projectId);
    }

    @Override
    public String toString() {
        return Tuple.appendLongAndChar(new StringBuilder("CountryBlocked(projectId="), this.projectId, ')');
    }
}
