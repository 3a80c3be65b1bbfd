/*
 * Builds ImageTimelineItems for editor media items, turning their second-based start and duration
 * into microsecond start and end times and attaching an AiContext that names the source asset and
 * track type. createTrack covers VIDEO and AVATAR items. It hands off to createClip when a
 * MediaItem exists and otherwise builds a placeholder around a 1x1 bitmap. createClip loads two
 * bitmaps from the media URI and yields null on failure. createSource picks the AiContext that
 * ClipStepFunction attaches to IMAGE, VIDEO and AVATAR items.
 */
package app.export2;

import android.content.Context;
import android.graphics.Bitmap;

import app.assets.AssetRef;
import app.assets.ImageRef;
import app.data.MediaRepository;
import app.download.MediaFileSource;
import app.editor3.VEditorMediaItem;
import app.editor3.VEditorMediaItemMeta;
import app.imaging.ImageSize;
import app.loading.ImageLoader;
import sx.MediaType2;
import app.projects3.MediaItem;
import app.timeline.AiContext;
import app.timeline.GeneratingItem;
import app.timeline.ImageTimelineItem;
import app.timeline.ItemFactory;
import app.timeline.Project;
import app.timeline.TrackType2;
import ek0.Duration;
import ek0.DurationKt;
import ek0.DurationUnit;
import fj0.Pair;

public final class ClipFactory {
    /**
     * Passed to the bitmap calls in createClip, and in createTrack to the call whose result fills
     * the slot where createClip passes media.uri.
     */
    public final Context context;
    public final MediaFileSource dispatcher;
    public final ImageLoader imageLoader;
    public final MediaRepository repository;

    public ClipFactory(MediaRepository mediaRepository, ImageLoader imageLoader, Context context, MediaFileSource mediaFileSource) {
        this.repository = mediaRepository;
        this.imageLoader = imageLoader;
        this.context = context;
        this.dispatcher = mediaFileSource;
    }

    /**
     * Static, so the factory comes in as an argument; it returns null for every type but VIDEO and
     * AVATAR before any time conversion, so callers must accept a null item.
     */
    public static final ImageTimelineItem createTrack(ClipFactory factory, VEditorMediaItem item, MediaItem media) {
        VEditorMediaItemMeta meta = item.meta;
        double duration = item.duration;
        String assetParentId = meta.assetParentId;
        // The parent asset id wins when present, so a parent "42" gives 42 whatever item.assetId
        // holds; Long.parseLong throws NumberFormatException if the chosen string is not a decimal
        // long.
        long assetId = Long.parseLong(assetParentId == null ? item.assetId : assetParentId);
        MediaType2 type = item.type;
        AiContext source;
        // Only videos and avatars get a source that is still being generated.
        if (type == MediaType2.VIDEO) {
            // The duration is rounded up to an int before it is stored, so 2.1 seconds becomes 3.
            source = new AiContext(assetId, new GeneratingItem(new AssetRef(assetId, 120000L, (int) Math.ceil(duration))), TrackType2.VIDEO);
        } else if (type == MediaType2.AVATAR) {
            source = new AiContext(assetId, new GeneratingItem(new ImageRef((int) Math.ceil(duration), assetId, 120000L, null)), TrackType2.AVATAR);
        } else {
            source = null;
        }
        if (source == null) {
            return null;
        }
        // With SECONDS in and MICROSECONDS out, a start of 1.5 seconds gives 1,500,000; the end
        // time used later is start plus duration.
        long startUs = Duration.y(DurationKt.p(item.startTime, DurationUnit.SECONDS), DurationUnit.MICROSECONDS);
        long durationUs = Duration.y(DurationKt.p(duration, DurationUnit.SECONDS), DurationUnit.MICROSECONDS);
        if (media != null) {
            return factory.createClip(item, media, startUs, durationUs, source);
        }
        // With no media, one 1x1 ARGB_8888 bitmap fills both bitmap slots, so an item is still
        // returned.
        Bitmap blankBitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        return new ImageTimelineItem(blankBitmap, blankBitmap, com.bumptech.glide.f_2.v(factory.context), startUs, startUs + durationUs, ItemFactory.ID_FACTORY.generateId(), wj0.a_2.y(item.width), wj0.a_2.y(item.height), 0, null, null, null, source, 15876);
    }

    public static AiContext createSource(VEditorMediaItem item) {
        MediaType2 type = item.type;
        String assetId = item.assetId;
        String assetParentId = item.meta.assetParentId;
        Project sourceProject = Project.INSTANCE;
        if (type == MediaType2.IMAGE) {
            return new AiContext(assetParentId != null ? Long.parseLong(assetParentId) : Long.parseLong(assetId), sourceProject, TrackType2.IMAGE);
        }
        if (type != MediaType2.VIDEO) {
            if (type == MediaType2.AVATAR) {
                return new AiContext(assetParentId != null ? Long.parseLong(assetParentId) : Long.parseLong(assetId), sourceProject, TrackType2.AVATAR);
            }
            return null;
        }
        return new AiContext(assetParentId != null ? Long.parseLong(assetParentId) : Long.parseLong(assetId), sourceProject, TrackType2.VIDEO);
    }

    /**
     * Called by createTrack and by ClipStepFunction for CLIP and IMAGE items; the item spans
     * startUs to startUs plus durationUs, so 1,000,000 and 2,000,000 end at 3,000,000.
     */
    public final ImageTimelineItem createClip(VEditorMediaItem item, MediaItem media, long startUs, long durationUs, AiContext source) {
        Context context = this.context;
        Object result;
        // Load both thumbnail sizes; any failure yields no item.
        try {
            Bitmap large = com.bumptech.glide.f_2.s(context, media.uri, ImageSize.Large);
            Bitmap small = com.bumptech.glide.f_2.s(context, media.uri, ImageSize.Small);
            result = new Pair(large, small);
        } catch (Throwable e) {
            result = xj.h_2.j(e);
        }
        // Only a result that is not an fj0.m_2 is cast to Pair; a matching result becomes null and
        // no item is built.
        Pair bitmaps = (Pair) (result instanceof fj0.m_2 ? null : result);
        if (bitmaps == null) {
            return null;
        }
        Bitmap largeBitmap = (Bitmap) bitmaps.first;
        Bitmap smallBitmap = (Bitmap) bitmaps.second;
        return new ImageTimelineItem(largeBitmap, smallBitmap, media.uri, startUs, startUs + durationUs, ItemFactory.ID_FACTORY.generateId(), wj0.a_2.y(item.width), wj0.a_2.y(item.height), 0, null, null, null, source, 15876);
    }
}
