/*
 * Reports a project's progress as a project id plus an integer; two statuses are equal only when
 * both the id and the progress match, so each change in progress yields a distinct value.
 */
package app.projects3;

public final class InProgressStatus implements ProjectStatus {
    public final long projectId;
    public final int progress;

    public InProgressStatus(long projectId, int progress) {
        this.projectId = projectId;
        this.progress = progress;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof InProgressStatus)) {
            return false;
        } else if (this.projectId != ((InProgressStatus) other).projectId) {
            return false;
        } else {
            return this.progress == ((InProgressStatus) other).progress;
        }
    }

    @Override
    public final long getProjectId() {
        return this.projectId;
    }

    @Override
    public final int hashCode() {
        // Combines the two hashes as id times 31 plus progress; for example id 2 and progress 5
        // give 2*31+5 = 67.
        return Long.hashCode(this.projectId) * 31 + Integer.hashCode(this.progress);
    }

    @Override
    public final String toString() {
        return "InProgress(projectId=" + this.projectId + ", progress=" + this.progress + ")";
    }
}
