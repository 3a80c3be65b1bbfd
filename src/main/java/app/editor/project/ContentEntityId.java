/*
 * An EntityId that also carries an AudioType, both fixed at construction.
 */
package app.editor.project;

public final class ContentEntityId extends EntityId {
    public final AudioType content;

    public ContentEntityId(long id, AudioType audioType) {
        super(id);
        this.content = audioType;
    }
}
