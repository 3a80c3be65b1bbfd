package app.addimages;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.geometry.Offset;

/**
 * Calls AddImagesBottomSheet again with every captured argument, in the order of its parameters.
 * That order must be kept in step with the signature.
 */
public final class ReferenceMediaRow implements kotlin.jvm.functions.Function2 {
    public final Modifier modifier;
    public final boolean visible;
    public final Offset sheetState;
    public final boolean imagesEnabled;
    public final boolean videosEnabled;
    public final int selectedCount;
    public final int maxCount;
    public final kotlin.jvm.functions.Function0 onAddImage;
    public final kotlin.jvm.functions.Function0 onAddVideo;
    public final kotlin.jvm.functions.Function0 onAddMusic;
    public final boolean musicEnabled;
    public final Integer maxDuration;
    public final kotlin.jvm.functions.Function0 onDismiss;
    public final boolean compact;
    public final boolean loading;
    public final boolean fromTop;
    public final int columns;
    public final float maxHeight;
    public final float horizontalPadding;
    public final float verticalPadding;
    public final int changed;
    public final int defaults;

    /**
     * The unusedChanged argument is not stored; only changed and defaults are kept.
     */
    public ReferenceMediaRow(Modifier modifier, boolean visible, Offset sheetState, boolean imagesEnabled, boolean videosEnabled, int selectedCount, int maxCount, kotlin.jvm.functions.Function0 onAddImage, kotlin.jvm.functions.Function0 onAddVideo, kotlin.jvm.functions.Function0 onAddMusic, boolean musicEnabled, Integer maxDuration, kotlin.jvm.functions.Function0 onDismiss, boolean compact, boolean loading, boolean fromTop, int columns, float maxHeight, float horizontalPadding, float verticalPadding, int unusedChanged, int changed, int defaults) {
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
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The first flags value is always built from the constant 1, not from a stored field; only
        // the second comes from changed.
        int update = RecomposeScopeImplKt.updateChangedFlags(1);
        int update2 = RecomposeScopeImplKt.updateChangedFlags(this.changed);
        AddImagesSheets.AddImagesBottomSheet(this.modifier, this.visible, this.sheetState, this.imagesEnabled, this.videosEnabled, this.selectedCount, this.maxCount, this.onAddImage, this.onAddVideo, this.onAddMusic, this.musicEnabled, this.maxDuration, this.onDismiss, this.compact, this.loading, this.fromTop, this.columns, this.maxHeight, this.horizontalPadding, this.verticalPadding, composer, update, update2, this.defaults);
        return Unit.INSTANCE;
    }
}
