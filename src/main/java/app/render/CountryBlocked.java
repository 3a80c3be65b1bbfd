/*
 * Render status for a project blocked by country, identified only by its project id; instances
 * with the same id are equal.
 */
package app.render;

import app.dispatch.ComposeNavHelper;

public final class CountryBlocked extends RenderStatus {
    public final long projectId;

    public CountryBlocked(long projectId) {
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
        if (!(obj instanceof CountryBlocked)) {
            return false;
        }
        long id = this.projectId;
        CountryBlocked countryBlocked = (CountryBlocked) obj;
        return id == countryBlocked.projectId;
    }

    @Override
    public final int hashCode() {
        // Long.hashCode folds the high 32 bits into the low ones, e.g. id 5 hashes to 5.
        return Long.hashCode(this.projectId);
    }

    @Override
    public final String toString() {
        return ComposeNavHelper.appendAndClose(new StringBuilder("CountryBlocked(projectId="), this.projectId, ')');
    }
}
