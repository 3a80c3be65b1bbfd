package app.addimages;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Recomposition entry that calls AddImagesSheet again with the captured arguments.
 */
public final class ReferenceListHeader implements kotlin.jvm.functions.Function2 {
    public final Modifier modifier;
    public final kotlin.jvm.functions.Function0 onAddImage;
    public final kotlin.jvm.functions.Function0 onAddVideo;
    public final kotlin.jvm.functions.Function0 onAddMusic;
    public final boolean imagesEnabled;
    public final boolean videosEnabled;
    public final boolean musicEnabled;
    public final int selectedCount;
    public final int maxCount;
    public final Integer maxDuration;
    public final boolean compact;
    public final boolean loading;

    /**
     * The changed argument is accepted but not stored.
     */
    public ReferenceListHeader(Modifier modifier, kotlin.jvm.functions.Function0 onAddImage, kotlin.jvm.functions.Function0 onAddVideo, kotlin.jvm.functions.Function0 onAddMusic, boolean imagesEnabled, boolean videosEnabled, boolean musicEnabled, int selectedCount, int maxCount, Integer maxDuration, boolean compact, boolean loading, int changed) {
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
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Flags are always built from the constant 1, whatever the caller passed as changed.
        int update = RecomposeScopeImplKt.updateChangedFlags(1);
        AddImagesSheets.AddImagesSheet(this.modifier, this.onAddImage, this.onAddVideo, this.onAddMusic, this.imagesEnabled, this.videosEnabled, this.musicEnabled, this.selectedCount, this.maxCount, this.maxDuration, this.compact, this.loading, composer, update);
        return Unit.INSTANCE;
    }
}
