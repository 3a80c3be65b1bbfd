/*
 * Event pairing a long project id with an int quality, and both fields are used when comparing,
 * hashing and printing.
 */
package app.ixlevel;

public final class OpenShareActivity extends UiEvent {

    public final long projectId;

    public final int quality;

    public OpenShareActivity(long projectId, int quality) {
        this.projectId = projectId;
        this.quality = quality;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OpenShareActivity)) {
            return false;
        }
        OpenShareActivity openShareActivity = (OpenShareActivity) obj;
        // Both fields must match, and the ternary yields false as soon as projectId differs.
        return this.projectId == openShareActivity.projectId ? this.quality == openShareActivity.quality : false;
    }

    @Override
    public final int hashCode() {
        // For example, projectId 1 and quality 2 give 2 + 31 * 1 = 33.
        return Integer.hashCode(this.quality) + (Long.hashCode(this.projectId) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("OpenShareActivity(projectId=");
        sb.append(this.projectId);
        sb.append(", quality=");
        return org.conscrypt.HashesAndStrings.appendIntAndEnd(sb, this.quality, ')');
    }
}
