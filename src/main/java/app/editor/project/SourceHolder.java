/*
 * Base class whose getSource returns null unless a subclass overrides it.
 */
package app.editor.project;

import app.media3.VideoQuality;

public abstract class SourceHolder {

    public SourceHolder() {
    }

    public VideoQuality getSource() {
        return null;
    }
}
