/*
 * Reads the audio fade settings of one clip, chosen by clipId, from the timeline's media items
 * each time a getter is called. Both getters scan the media list for the first item whose id
 * matches. They then branch on whether it is a video item, whose audio settings live in an
 * attached AudioTrack, or an audio item, which carries them itself. Nothing is cached, so every
 * call reflects the timeline as it is at that moment.
 */
package app.editor6;

import app.timeline.AudioTimelineItem;
import app.timeline.AudioTrack;
import app.timeline.ContentPeriod;
import app.timeline.TimelineManager;
import app.timeline.VideoTimelineItem;
import effects.FadeType;
import app.viewmodel.BaseViewModel;

import java.util.ArrayList;

public final class ClipFadeViewModel extends BaseViewModel {
    public final int clipId;
    public final TimelineManager timeline;
    
    public ClipFadeViewModel(final int clipId, final TimelineManager timeline) {
        this.clipId = clipId;
        this.timeline = timeline;
    }
    
    /**
     * Returns NoFade for a video clip with no audio track or no fade type set, and also for a
     * missing clip or any item that is neither video nor audio.
     */
    public final FadeType getFadeType() {
        final ArrayList list = this.timeline.timeline.getMediaItems();
        final int size = list.size();
        int i = 0;
        Object next;
        // Linear search: next ends as null when no item has the clip's id, and a null then fails
        // both instanceof checks below, landing in the NoFade default.
        while (true) {
            if (i >= size) {
                next = null;
                break;
            }
            next = list.get(i);
            i++;
            if (((ContentPeriod)next).getId() != this.clipId) {
                continue;
            }
            break;
        }
        final ContentPeriod contentPeriod = (ContentPeriod)next;
        if (contentPeriod instanceof VideoTimelineItem) {
            final AudioTrack audioTrack = ((VideoTimelineItem)contentPeriod).audioTrack;
            if (audioTrack == null) {
                return FadeType.NoFade;
            }
            final FadeType fadeType = audioTrack.fadeType;
            if (fadeType == null) {
                return FadeType.NoFade;
            }
            return fadeType;
        }
        else {
            final boolean b = contentPeriod instanceof AudioTimelineItem;
            final FadeType fadeType2 = FadeType.NoFade;
            if (b) {
                // Audio items hand back their own fadeType field as stored, with no NoFade
                // substitution.
                return ((AudioTimelineItem)contentPeriod).fadeType;
            }
            return fadeType2;
        }
    }
    
    /**
     * Returns the clip's audio volume rather than a separate alpha value: the track's volume for a
     * video clip, the item's own volume for an audio clip.
     */
    public final float getFadeAlpha() {
        final ArrayList list = this.timeline.timeline.getMediaItems();
        final int size = list.size();
        int i = 0;
        Object next;
        while (true) {
            if (i >= size) {
                next = null;
                break;
            }
            next = list.get(i);
            i++;
            if (((ContentPeriod)next).getId() != this.clipId) {
                continue;
            }
            break;
        }
        final ContentPeriod contentPeriod = (ContentPeriod)next;
        if (contentPeriod != null) {
            if (contentPeriod instanceof VideoTimelineItem) {
                final AudioTrack audioTrack = ((VideoTimelineItem)contentPeriod).audioTrack;
                if (audioTrack != null) {
                    return audioTrack.volume;
                }
            }
            else if (contentPeriod instanceof AudioTimelineItem) {
                return ((AudioTimelineItem)contentPeriod).volume;
            }
        }
        // Reached for a missing clip, a video clip without an audio track, or any other item kind,
        // so those read as full volume 1.0f.
        return 1.0f;
    }
}
