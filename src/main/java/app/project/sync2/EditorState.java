package app.project.sync2;

import app.media3.VideoQuality;

/**
 * Base editor state whose location() returns null unless a subclass overrides it.
 */
public abstract class EditorState {

    public VideoQuality location() {
        return null;
    }
}
