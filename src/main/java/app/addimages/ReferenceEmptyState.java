package app.addimages;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import kotlin.Unit;

import app.ui.layout.h1;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.compose.unmangled.PaddingKt;
import app.compose.unmangled.SizeKt;
import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt;

/**
 * Sheet content limited to maxHeight. It routes pointer input to the dismiss callback and places
 * AddImagesSheet inside.
 */
public final class ReferenceEmptyState implements kotlin.jvm.functions.Function2 {
    public final float maxHeight;
    public final kotlin.jvm.functions.Function0 onDismiss;
    public final boolean fromTop;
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

    public ReferenceEmptyState(float maxHeight, kotlin.jvm.functions.Function0 onDismiss, boolean fromTop, kotlin.jvm.functions.Function0 onAddImage, kotlin.jvm.functions.Function0 onAddVideo, kotlin.jvm.functions.Function0 onAddMusic, boolean imagesEnabled, boolean videosEnabled, boolean musicEnabled, int selectedCount, int maxCount, Integer maxDuration, boolean compact, boolean loading) {
        this.maxHeight = maxHeight;
        this.onDismiss = onDismiss;
        this.fromTop = fromTop;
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
        int intValue = ((Number) obj2).intValue();
        float spacing = AddImagesSheets.defaultSpacing;
        // The body runs unless the low two bits of the flags equal 2; in that case W is called
        // instead.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            Modifier sized = SizeKt.defaultMinSize(Modifier.Companion, 0.0f, this.maxHeight, 1);
            h1 intrinsicSize = h1.Min;
            Modifier wrapped = WindowInsetsPadding_androidKt.imePadding(sized);

            // The pointer handler is remembered and only rebuilt when the dismiss callback changes
            kotlin.jvm.functions.Function0 onDismiss = this.onDismiss;
            boolean dismissChanged = composer.changed(onDismiss);
            Object handler = composer.rememberedValue();
            if (dismissChanged || handler == Composer.Companion.getEmpty()) {
                // Variant 1 of ReferencePointerHandler sends pointer input through v3_2.e with the
                // dismiss callback.
                handler = new ReferencePointerHandler(onDismiss, 1);
                composer.updateRememberedValue(handler);
            }
            Modifier pointerInput = d3.f0_2.b(wrapped, Unit.INSTANCE, (PointerInputEventHandler) handler);

            // Spacing goes on one side only, top when fromTop and bottom otherwise. Example:
            // fromTop true gives spacing above and 0 below.
            Modifier padded = PaddingKt.padding(PaddingKt.padding(pointerInput, 0.0f, this.fromTop ? spacing : 0, 0.0f, 0.0f, 13), 0.0f, 0.0f, 0.0f, this.fromTop ? 0 : spacing, 7);

            // The flags argument here is the constant 0. The wrapper classes pass a computed value
            // instead.
            AddImagesSheets.AddImagesSheet(padded, this.onAddImage, this.onAddVideo, this.onAddMusic, this.imagesEnabled, this.videosEnabled, this.musicEnabled, this.selectedCount, this.maxCount, this.maxDuration, this.compact, this.loading, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
