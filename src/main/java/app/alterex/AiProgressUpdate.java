/*
 * Immutable value pairing a project id with a float progress; equality, hashing and the text form
 * all use both fields.
 */
package app.alterex;

import v4.HashUtils;

public final class AiProgressUpdate {
    public final long projectId;
    public final float progress;

    public AiProgressUpdate(float progress, long projectId) {
        this.projectId = projectId;
        this.progress = progress;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AiProgressUpdate)) {
            return false;
        }
        AiProgressUpdate aiProgressUpdate = (AiProgressUpdate) obj;
        if (this.projectId != aiProgressUpdate.projectId) {
            return false;
        }
        // Float.compare is used rather than == so that two NaN progresses count as equal and 0.0f
        // differs from -0.0f, which keeps equals consistent with Float.hashCode.
        return Float.compare(this.progress, aiProgressUpdate.progress) == 0;
    }

    @Override
    public final int hashCode() {
        // Built from the same two fields that equals compares, so equal updates hash alike.
        return Float.hashCode(this.progress) + Long.hashCode(this.projectId) * 31;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("AIProgressUpdate(projectId=");
        sb.append(this.projectId);
        sb.append(", progress=");
        return HashUtils.appendFloatAndBuild(sb, this.progress, ')');
    }
}
