package app.editor.project;

import app.projects3.Owner;

public abstract class SourceHolder {

    public SourceHolder() {
    }

    /**
     * Returns null unless a subclass overrides it.
     */
    public Owner getSource() {
        return null;
    }
}
