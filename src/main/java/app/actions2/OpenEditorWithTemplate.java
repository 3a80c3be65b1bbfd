/*
 * Navigation effect that asks to open the editor for one template version, identified by a long
 * id. Two instances are equal, and hash alike, exactly when their ids match, and toString prints
 * the id inside the class name.
 */
package app.actions2;

import app.coroutine.TextFormat;

public final class OpenEditorWithTemplate extends NavigationEvent {
    public final long templateVersionId;

    public OpenEditorWithTemplate(long templateVersionId) {
        this.templateVersionId = templateVersionId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof OpenEditorWithTemplate)) return false;
        OpenEditorWithTemplate that = (OpenEditorWithTemplate) other;
        if (this.templateVersionId != that.templateVersionId) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(this.templateVersionId);
    }

    @Override
    public String toString() {
        return TextFormat.appendAndBuild(new StringBuilder("OpenEditorWithTemplate(templateVersionId="), this.templateVersionId, ')');
    }
}
