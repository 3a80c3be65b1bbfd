/*
 * NoEffect value carrying a list of projects. Equality uses ArrayList.equals, so instances match
 * when their lists hold equal elements in the same order, and hashCode is the list's own. The list
 * is stored as given, so it must be non-null, and later changes to it change this object's
 * equality.
 */
package app.projects.state;

import java.util.ArrayList;

import app.text.CollectionUtils;

public final class UpdateProjects extends NoEffect {
    public final ArrayList projects;

    public UpdateProjects(ArrayList projects) {
        this.projects = projects;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof UpdateProjects) {
                UpdateProjects updateProjects = (UpdateProjects) obj;
                if (this.projects.equals(updateProjects.projects)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.projects.hashCode();
    }

    @Override
    public final String toString() {
        return CollectionUtils.appendAndClose(new StringBuilder("UpdateProjects(projects="), this.projects, ')');
    }
}
