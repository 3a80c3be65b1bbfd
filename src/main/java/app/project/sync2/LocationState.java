package app.project.sync2;

import app.media3.VideoQuality;

/**
 * EditorState that stores a VideoQuality and returns it from location(), replacing the base
 * class's null result.
 */
public final class LocationState extends EditorState {

    public final VideoQuality location;

    public LocationState(VideoQuality videoQuality) {
        this.location = videoQuality;
    }

    public final VideoQuality location() {
        return this.location;
    }
}
