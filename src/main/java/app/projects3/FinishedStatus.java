/*
 * Marks a project as finished, identified only by its project id; equality, hash and the Finish
 * text all derive from that id alone, so two finished statuses for one project are
 * interchangeable.
 */
package app.projects3;

public final class FinishedStatus implements ProjectStatus {
    public final long projectId;

    public FinishedStatus(long projectId) {
        this.projectId = projectId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            return other instanceof FinishedStatus && this.projectId == ((FinishedStatus) other).projectId;
        }
    }

    @Override
    public final long getProjectId() {
        return this.projectId;
    }

    @Override
    public final int hashCode() {
        // Long.hashCode folds the 64-bit id into an int, so ids differing only above bit 31 can
        // collide.
        return Long.hashCode(this.projectId);
    }

    @Override
    public final String toString() {
        return "Finish(projectId=" + this.projectId + ")";
    }
}
