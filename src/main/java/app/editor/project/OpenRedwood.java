/*
 * Outcome that carries a project id and the TrackTarget to start from, compared by value.
 */
package app.editor.project;

import app.account2.TrackTarget;

public final class OpenRedwood implements Outcome {
    public final long projectId;
    public final TrackTarget redwoodInitialState;

    public OpenRedwood(long projectId, TrackTarget redwoodInitialState) {
        this.projectId = projectId;
        this.redwoodInitialState = redwoodInitialState;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof OpenRedwood)) return false;
        OpenRedwood that = (OpenRedwood) other;
        if (this.projectId != that.projectId) return false;

        // redwoodInitialState must be non-null, since equals and hashCode both call methods on it.
        return this.redwoodInitialState.equals(that.redwoodInitialState);
    }

    @Override
    public final int hashCode() {
        // Long.hashCode of 5 is 5, so projectId 5 gives the state's hash plus 155.
        return this.redwoodInitialState.hashCode() + (Long.hashCode(this.projectId) * 31);
    }

    @Override
    public final String toString() {
        // Prints, for example, OpenRedwood(projectId=5, redwoodInitialState=…) using the state's
        // own toString.
        StringBuilder stringBuilder = new StringBuilder("OpenRedwood(projectId=").append(this.projectId).append(", redwoodInitialState=").append(this.redwoodInitialState).append(")");
        return stringBuilder.toString();
    }
}
