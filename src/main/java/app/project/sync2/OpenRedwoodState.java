/*
 * Value object holding a project id and its initial ScreenEditMode; equals, hashCode and toString
 * all use both fields.
 */
package app.project.sync2;

import app.network2.ScreenEditMode;

public final class OpenRedwoodState implements EditItem {

    public final long projectId;
    public final ScreenEditMode redwoodInitialState;

    public OpenRedwoodState(long projectId, ScreenEditMode screenEditMode) {
        this.projectId = projectId;
        this.redwoodInitialState = screenEditMode;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // redwoodInitialState.equals is called on this instance's mode, so a null mode here throws
        // instead of comparing.
        return (obj instanceof OpenRedwoodState) && this.projectId == ((OpenRedwoodState) obj).projectId && this.redwoodInitialState.equals(((OpenRedwoodState) obj).redwoodInitialState);
    }

    public final int hashCode() {
        // The hash is 31 * hash(projectId) + hash(mode); for example, projectId 2 contributes 62
        // before the mode's hash is added.
        return this.redwoodInitialState.hashCode() + (Long.hashCode(this.projectId) * 31);
    }

    public final String toString() {
        return "OpenRedwood(projectId=" + this.projectId + ", redwoodInitialState=" + this.redwoodInitialState + ")";
    }
}
