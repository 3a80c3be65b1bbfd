/*
 * Render status saying a project's template is not supported, holding only the project id, which
 * decides equality and hash.
 */
package app.render;

import app.dispatch.ComposeNavHelper;

public final class TemplateNotSupported extends RenderStatus {
    public final long projectId;

    public TemplateNotSupported(long projectId) {
        this.projectId = projectId;
    }

    @Override
    public final long getProjectId() {
        return this.projectId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TemplateNotSupported)) {
            return false;
        }
        long id = this.projectId;
        TemplateNotSupported templateNotSupported = (TemplateNotSupported) obj;
        // Example: TemplateNotSupported(9) equals another TemplateNotSupported(9), while a
        // different subclass with id 9 fails the instanceof check.
        return id == templateNotSupported.projectId;
    }

    @Override
    public final int hashCode() {
        // Consistent with equals, since both use only the id.
        return Long.hashCode(this.projectId);
    }

    @Override
    public final String toString() {
        return ComposeNavHelper.appendAndClose(new StringBuilder("TemplateNotSupported(projectId="), this.projectId, ')');
    }
}
