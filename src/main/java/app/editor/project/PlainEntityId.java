/*
 * An EntityId that holds nothing beyond its long id.
 */
package app.editor.project;

public final class PlainEntityId extends EntityId {
    public PlainEntityId(long id) {
        super(id);
    }

}
