/*
 * Maps a MediaItem to a timeline item for the single editor item and factory fixed at
 * construction. Kind 0 builds an image or video item based on the editor item's type, and any
 * other kind defers to ClipFactory.createTrack.
 */
package app.export2;

import app.editor3.VEditorMediaItem;
import sx.MediaType2;
import app.projects3.MediaItem;
import app.timeline.ItemFactory;
import app.timeline.VideoTimelineItem;
import ek0.Duration;
import ek0.DurationKt;
import ek0.DurationUnit;
import uj0.Function1;

public final class ClipStepFunction implements Function1 {
    public final int kind;
    public final ClipFactory factory;
    public final VEditorMediaItem item;

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                MediaItem mediaItem = (MediaItem) obj;
                VEditorMediaItem vEditorMediaItem = this.item;
                DurationUnit timeUnit = DurationUnit.SECONDS;
                long us = Duration.y(DurationKt.p(vEditorMediaItem.startTime, timeUnit), DurationUnit.MICROSECONDS);
                long us2 = Duration.y(DurationKt.p(vEditorMediaItem.duration, timeUnit), DurationUnit.MICROSECONDS);
                MediaType2 type = vEditorMediaItem.type;
                // CLIP and IMAGE go through createClip, which can still return null when its
                // bitmaps fail to load.
                if (type == MediaType2.CLIP || type == MediaType2.IMAGE) {
                    return this.factory.createClip(vEditorMediaItem, mediaItem, us, us2, ClipFactory.createSource(vEditorMediaItem));
                }
                if (type == MediaType2.STICKER || type == MediaType2.VIDEO || type == MediaType2.AVATAR) {
                    Double trimStart = vEditorMediaItem.trimStart;
                    // A missing trimStart counts as 0; the source range then runs from trimStart
                    // to trimStart plus duration, so trimStart 2 s and duration 3 s give 2,000,000
                    // to 5,000,000 microseconds.
                    long trimStartUs = Duration.y(DurationKt.p(trimStart != null ? trimStart.doubleValue() : 0.0, timeUnit), DurationUnit.MICROSECONDS);
                    Double originalDuration = vEditorMediaItem.originalDuration;
                    // Without originalDuration, the item's own duration is used as the source
                    // length.
                    long originalDurationUs = originalDuration != null ? Duration.y(DurationKt.p(originalDuration.doubleValue(), timeUnit), DurationUnit.MICROSECONDS) : us2;
                    VideoTimelineItem createVideoTimelineItem = ItemFactory.createVideoTimelineItem(mediaItem.uri, us, trimStartUs, trimStartUs + us2, originalDurationUs, wj0.a_2.y(vEditorMediaItem.width), wj0.a_2.y(vEditorMediaItem.height), ClipFactory.createSource(vEditorMediaItem), 1);
                    Integer volume = vEditorMediaItem.volume;
                    // Volume is a percentage scaled to a fraction, so 80 gives 0.8; null means
                    // 1.0.
                    createVideoTimelineItem.volume = volume != null ? volume.intValue() / 100.0f : 1.0f;
                    return createVideoTimelineItem;
                }
                // Types outside the two groups above give null, so callers must handle it.
                return null;
            default:
                return ClipFactory.createTrack(this.factory, this.item, (MediaItem) obj);
        }
    }

    public ClipStepFunction(ClipFactory clipFactory, VEditorMediaItem vEditorMediaItem, int kind) {
        this.kind = kind;
        this.factory = clipFactory;
        this.item = vEditorMediaItem;
    }
}
