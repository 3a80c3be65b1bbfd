/*
 * Render status reporting no storage for a project, carrying only the project id, which alone
 * decides equality and hash.
 */
package app.render;

import app.dispatch.ComposeNavHelper;

public final class NoStorage extends RenderStatus {
    public final long projectId;

    public NoStorage(long projectId) {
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
        if (!(obj instanceof NoStorage)) {
            return false;
        }
        long id = this.projectId;
        NoStorage noStorage = (NoStorage) obj;
        // Any two NoStorage values with the same id are equal, whatever their identity.
        return id == noStorage.projectId;
    }

    @Override
    public final int hashCode() {
        // Example: id 1L << 32 hashes to 1, since the high and low halves are XORed.
        return Long.hashCode(this.projectId);
    }

    @Override
    public final String toString() {
        return ComposeNavHelper.appendAndClose(new StringBuilder("NoStorage(projectId="), this.projectId, ')');
    }
}
