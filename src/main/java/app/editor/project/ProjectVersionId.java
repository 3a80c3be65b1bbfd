/*
 * An EntityId plus an int revision, compared by identity.
 */
package app.editor.project;

public final class ProjectVersionId extends EntityId {

    public final int revision;

    public ProjectVersionId(long id, int revision) {
        super(id);
        this.revision = revision;
    }

}
