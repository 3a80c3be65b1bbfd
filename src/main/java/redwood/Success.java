/*
 * A ProjectResult case carrying one project id, with value equality. equals and hashCode use only
 * that id, so two instances with the same id compare equal and hash alike.
 */
package redwood;

import app.coroutine.w_2;

public final class Success extends ProjectResult {
    public final long redwoodProjectId;

    public Success(long redwoodProjectId) {
        this.redwoodProjectId = redwoodProjectId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        // Null and every object that is not a Success fall through to false.
        if (other instanceof Success that) {
            return this.redwoodProjectId == that.redwoodProjectId;
        }

        return false;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.redwoodProjectId);
    }

    @Override
    public final String toString() {
        return w_2.l(new StringBuilder("Success(redwoodProjectId="), this.redwoodProjectId, ')');
    }
}
