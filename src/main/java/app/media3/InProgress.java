/*
 * Value object for a project that is still being processed, carrying its id and an int progress
 * value; two instances are equal only when both fields match.
 */
package app.media3;

import org.conscrypt.HashesAndStrings;

public final class InProgress implements HasProjectId {

    public final long projectId;

    public final int progress;

    public InProgress(long projectId, int progress) {
        this.projectId = projectId;
        this.progress = progress;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof InProgress)) {
            return false;
        }
        InProgress that = (InProgress) other;
        // The id is checked first, and progress is compared only when the ids agree.
        if (this.projectId != that.projectId) {
            return false;
        }
        return this.progress == that.progress;
    }

    @Override
    public final long getProjectId() {
        return this.projectId;
    }

    @Override
    public final int hashCode() {
        // Mixes the two field hashes as 31 * hash(projectId) + progress; for example, projectId 1
        // with progress 5 gives 31 + 5 = 36.
        return Integer.hashCode(this.progress) + (Long.hashCode(this.projectId) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("InProgress(projectId=");
        sb.append(this.projectId);
        sb.append(", progress=");
        String result = HashesAndStrings.appendIntAndEnd(sb, this.progress, ')');
        return result;
    }
}
