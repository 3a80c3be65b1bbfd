/*
 * SourceHolder that returns the Owner given at construction. The covariant override requires Owner
 * to be a subtype of VideoQuality.
 */
package app.editor.project;

import app.projects3.Owner;

public final class SourceWrapper extends SourceHolder {
    public final Owner source;

    public SourceWrapper(Owner owner) {
        super();
        this.source = owner;
    }

    @Override
    public final Owner getSource() {
        return this.source;
    }
}
