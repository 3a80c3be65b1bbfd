/*
 * Navigation effect that names a template id and a project id, with value equality on both.
 */
package app.actions2;

import app.coroutine.TextFormat;

public final class OpenTemplateProject extends NavigationEvent {
    public final long templateId;
    public final long projectId;

    public OpenTemplateProject(long templateId, long projectId) {
        this.templateId = templateId;
        this.projectId = projectId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof OpenTemplateProject)) return false;
        OpenTemplateProject that = (OpenTemplateProject) other;
        if (this.templateId != that.templateId) return false;
        if (this.projectId != that.projectId) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Uses the standard 31-multiplier combination; for example, hashes 2 and 5 give 2 * 31 + 5
        // = 67, so swapping the two ids usually changes the hash.
        int result = Long.hashCode(this.templateId);
        result = result * 31 + Long.hashCode(this.projectId);
        return result;
    }

    @Override
    public String toString() {
        return TextFormat.appendAndBuild(new StringBuilder("OpenTemplateProject(templateId=").append(this.templateId)
                .append(", projectId="), this.projectId, ')');
    }
}
