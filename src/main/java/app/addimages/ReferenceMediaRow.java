/*
 * Calls AddImagesSheets.AddImagesBottomSheet again with every captured setting. These run from
 * visibility and sheet state through the add callbacks, limits, layout side, column count, height
 * and padding. invoke has no logic of its own: it reads and discards its int and forwards the
 * fields in constructor order. After composer it adds two derived flag values and the stored
 * defaults.
 */
package app.addimages;

import fj0.f0_2;

public final class ReferenceMediaRow implements uj0.e_2 {
    public final i2.q_2 modifier;
    public final boolean visible;
    public final o2.b_2 sheetState;
    public final boolean imagesEnabled;
    public final boolean videosEnabled;
    public final int selectedCount;
    public final int maxCount;
    public final uj0.a_2 onAddImage;
    public final uj0.a_2 onAddVideo;
    public final uj0.a_2 onAddMusic;
    public final boolean musicEnabled;
    /**
     * May be null and is forwarded as given.
     */
    public final Integer maxDuration;
    public final uj0.a_2 onDismiss;
    public final boolean compact;
    public final boolean loading;
    public final boolean fromTop;
    public final int columns;
    public final float maxHeight;
    public final float horizontalPadding;
    public final float verticalPadding;
    public final int changed;
    /**
     * Passed to the sheet unchanged as the last argument.
     */
    public final int defaults;

    public ReferenceMediaRow(i2.q_2 modifier, boolean visible, o2.b_2 sheetState, boolean imagesEnabled, boolean videosEnabled, int selectedCount, int maxCount, uj0.a_2 onAddImage, uj0.a_2 onAddVideo, uj0.a_2 onAddMusic, boolean musicEnabled, Integer maxDuration, uj0.a_2 onDismiss, boolean compact, boolean loading, boolean fromTop, int columns, float maxHeight, float horizontalPadding, float verticalPadding, int unusedChanged, int changed, int defaults) {
        this.modifier = modifier;
        this.visible = visible;
        this.sheetState = sheetState;
        this.imagesEnabled = imagesEnabled;
        this.videosEnabled = videosEnabled;
        this.selectedCount = selectedCount;
        this.maxCount = maxCount;
        this.onAddImage = onAddImage;
        this.onAddVideo = onAddVideo;
        this.onAddMusic = onAddMusic;
        this.musicEnabled = musicEnabled;
        this.maxDuration = maxDuration;
        this.onDismiss = onDismiss;
        this.compact = compact;
        this.loading = loading;
        this.fromTop = fromTop;
        this.columns = columns;
        this.maxHeight = maxHeight;
        this.horizontalPadding = horizontalPadding;
        this.verticalPadding = verticalPadding;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        u1.o_2 composer = (u1.o_2) obj;
        ((Number) obj2).intValue();
        // Two flag ints follow composer. The first is u1.p_2.H(1); the second is u1.p_2.H of the
        // stored changed value with no bit OR-ed in, so a changed of 6 reaches H as 6, not 7.
        // Swapping them would swap what the sheet receives.
        int update = u1.p_2.H(1);
        int update2 = u1.p_2.H(this.changed);
        AddImagesSheets.AddImagesBottomSheet(this.modifier, this.visible, this.sheetState, this.imagesEnabled, this.videosEnabled, this.selectedCount, this.maxCount, this.onAddImage, this.onAddVideo, this.onAddMusic, this.musicEnabled, this.maxDuration, this.onDismiss, this.compact, this.loading, this.fromTop, this.columns, this.maxHeight, this.horizontalPadding, this.verticalPadding, composer, update, update2, this.defaults);
        return f0_2.a;
    }
}
