/*
 * Calls AddImagesSheets.AddImagesSheet again with the captured modifier, add callbacks, enabled
 * flags, counts, duration limit and display flags. Unlike ReferenceEmptyState it adds no sizing,
 * padding or pointer handling, and it reads and discards the int passed to invoke.
 */
package app.addimages;

import fj0.f0_2;

public final class ReferenceListHeader implements uj0.e_2 {
    public final i2.q_2 modifier;
    public final uj0.a_2 onAddImage;
    public final uj0.a_2 onAddVideo;
    public final uj0.a_2 onAddMusic;
    public final boolean imagesEnabled;
    public final boolean videosEnabled;
    public final boolean musicEnabled;
    public final int selectedCount;
    public final int maxCount;
    /**
     * May be null and is forwarded as given.
     */
    public final Integer maxDuration;
    public final boolean compact;
    public final boolean loading;

    public ReferenceListHeader(i2.q_2 modifier, uj0.a_2 onAddImage, uj0.a_2 onAddVideo, uj0.a_2 onAddMusic, boolean imagesEnabled, boolean videosEnabled, boolean musicEnabled, int selectedCount, int maxCount, Integer maxDuration, boolean compact, boolean loading, int changed) {
        this.modifier = modifier;
        this.onAddImage = onAddImage;
        this.onAddVideo = onAddVideo;
        this.onAddMusic = onAddMusic;
        this.imagesEnabled = imagesEnabled;
        this.videosEnabled = videosEnabled;
        this.musicEnabled = musicEnabled;
        this.selectedCount = selectedCount;
        this.maxCount = maxCount;
        this.maxDuration = maxDuration;
        this.compact = compact;
        this.loading = loading;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        u1.o_2 composer = (u1.o_2) obj;
        ((Number) obj2).intValue();
        // The flags passed on are always u1.p_2.H(1), independent of any field.
        int update = u1.p_2.H(1);
        AddImagesSheets.AddImagesSheet(this.modifier, this.onAddImage, this.onAddVideo, this.onAddMusic, this.imagesEnabled, this.videosEnabled, this.musicEnabled, this.selectedCount, this.maxCount, this.maxDuration, this.compact, this.loading, composer, update);
        return f0_2.a;
    }
}
