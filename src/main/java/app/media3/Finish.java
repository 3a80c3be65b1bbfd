/*
 * Value object marking that the project with the given id has finished. Equality and hash depend
 * only on projectId, so two Finish values for the same project match as map keys or set members.
 */
package app.media3;

import app.coroutine.w_2;

public final class Finish implements HasProjectId {

    public final long projectId;

    public Finish(long projectId) {
        this.projectId = projectId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // The instanceof check also rejects null, so equals(null) returns false.
        if (!(other instanceof Finish)) {
            return false;
        }
        Finish other2 = (Finish) other;
        return this.projectId == other2.projectId;
    }

    @Override
    public final long getProjectId() {
        return this.projectId;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.projectId);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Finish(projectId=");
        String result = w_2.l(sb, this.projectId, ')');
        return result;
    }
}
