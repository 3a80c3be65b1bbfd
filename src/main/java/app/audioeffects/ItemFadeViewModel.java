/*
 * Reads the fade type and volume of one timeline track by id, searching the timeline again on
 * every call. Both getters do the same linear search over the tracks. They then read from a
 * VideoTimelineItem's attached audioTrack or directly from an AudioTimelineItem, falling back to
 * FadeType.NoFade or 1.0f.
 */
package app.audioeffects;

import java.util.ArrayList;

import app.fade.FadeType;
import app.timeline.AudioTimelineItem;
import app.timeline.AudioTrack;
import app.timeline.MediaTrack;
import app.timeline.TimelineManager;
import app.timeline.VideoTimelineItem;
import app.viewmodel.ScopedViewModel;

public final class ItemFadeViewModel extends ScopedViewModel {
    public final TimelineManager timelineManager;
    public final int itemId;

    public ItemFadeViewModel(int i, TimelineManager timelineManager) {
        this.itemId = i;
        this.timelineManager = timelineManager;
    }

    public final FadeType getFadeType() {
        Object obj;
        FadeType fadeType;
        ArrayList tracks = this.timelineManager.timeline.getTracks();
        int size = tracks.size();
        int index = 0;
        // obj stays null when no track's id equals itemId. index is increased before the match
        // test, so the break keeps the matched element in obj.
        while (true) {
            if (index >= size) {
                obj = null;
                break;
            }
            obj = tracks.get(index);
            index++;
            // Each element is cast to MediaTrack, so every entry of getTracks must be one.
            if (((MediaTrack) obj).getId() == this.itemId) {
                break;
            }
        }
        MediaTrack mediaTrack = (MediaTrack) obj;
        // A missing track is null, and instanceof is false for null, so it falls through to
        // NoFade.
        boolean z = mediaTrack instanceof VideoTimelineItem;
        FadeType fadeType2 = FadeType.NoFade;
        if (z) {
            AudioTrack audioTrack = ((VideoTimelineItem) mediaTrack).audioTrack;
            if (audioTrack != null && (fadeType = audioTrack.fadeType) != null) {
                return fadeType;
            }
            return fadeType2;
        }
        if (mediaTrack instanceof AudioTimelineItem) {
            // An AudioTimelineItem's fadeType is returned as stored, without the NoFade fallback
            // that video items get.
            return ((AudioTimelineItem) mediaTrack).fadeType;
        }
        return fadeType2;
    }

    public final float getVolume() {
        Object obj;
        Float valueOf;
        ArrayList tracks = this.timelineManager.timeline.getTracks();
        int size = tracks.size();
        int index = 0;
        while (true) {
            if (index >= size) {
                obj = null;
                break;
            }
            obj = tracks.get(index);
            index++;
            if (((MediaTrack) obj).getId() == this.itemId) {
                break;
            }
        }
        MediaTrack mediaTrack = (MediaTrack) obj;
        // A missing track, a video without an audio track, or any other track kind all read as
        // full volume 1.0f.
        if (mediaTrack == null) {
            return 1.0f;
        }
        if (mediaTrack instanceof VideoTimelineItem) {
            AudioTrack audioTrack = ((VideoTimelineItem) mediaTrack).audioTrack;
            valueOf = audioTrack != null ? Float.valueOf(audioTrack.volume) : null;
            if (valueOf == null) {
                return 1.0f;
            }
            return valueOf.floatValue();
        }
        if (mediaTrack instanceof AudioTimelineItem) {
            return ((AudioTimelineItem) mediaTrack).volume;
        }
        return 1.0f;
    }
}
