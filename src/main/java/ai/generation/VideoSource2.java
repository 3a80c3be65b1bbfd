/*
 * Base type for a video source that must give a name and a UiText status; aspect ratio,
 * description, duration and max count return null unless a subclass overrides them.
 */
package ai.generation;

import text.UiText;

public abstract class VideoSource2 {
    public Float getAspectRatio() {
        return null;
    }

    public String getDescription() {
        return null;
    }

    public Integer getDurationSeconds() {
        return null;
    }

    public Integer getMaxCount() {
        return null;
    }

    public abstract String getName();

    public abstract UiText getStatus();
}
