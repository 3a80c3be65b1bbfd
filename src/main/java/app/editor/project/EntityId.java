/*
 * Base for identifiers that hold one long id, fixed at construction.
 */
package app.editor.project;

public abstract class EntityId {

    public final long id;

    public EntityId(long id) {
        this.id = id;
    }
}
