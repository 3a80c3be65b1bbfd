/*
 * A composable lambda that redraws a UrlPreviewCard with the image, size and click callback
 * captured at construction. The Integer passed to invoke is unboxed and its value discarded, so
 * the card's changed flags come only from the captured changed value with bit 0 forced on.
 */
package app.ui.wrappers;

import app.coroutine2.Composer;
import app.coroutine2.ComposeUpdater;

import app.media.ImageHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ThemedContentLambda implements Function2 {
    public final ImageHolder image;
    public final float size;
    public final Function0 onClick;
    /**
     * Changed flags saved when the lambda was created and reused every time it is invoked.
     */
    public final int changed;

    public ThemedContentLambda(final ImageHolder imageHolder, final float size, final Function0 onClick, final int changed) {
        this.image = imageHolder;
        this.size = size;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Composer composer = (Composer) o;

        ((Integer) o2).intValue();
        // Bit 0 is forced on before conversion: a captured value of 6 becomes 7, and 7 stays 7.
        final int updateChangedFlags = ComposeUpdater.updateChangedFlags(this.changed | 0x1);
        final ImageHolder image = this.image;
        final float size = this.size;
        final Function0 onClick = this.onClick;
        ComposeComponents.UrlPreviewCard(image, size, onClick, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
