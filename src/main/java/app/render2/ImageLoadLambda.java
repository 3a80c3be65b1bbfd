/*
 * Captures width, height, color, an ArcStyle and changed flags, and on invoke passes them with the
 * supplied Composer to the static call a on c_2, returning Unit.
 */
package app.render2;

import app.runtime.ComposeHelpers;
import app.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ImageLoadLambda implements Function2 {
    public final float width;
    public final float height;
    public final long color;
    public final ArcStyle style;
    public final int changedFlags;

    public ImageLoadLambda(float width, float height, long color, ArcStyle style, int changedFlags) {
        this.width = width;
        this.height = height;
        this.color = color;
        this.style = style;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // changedFlags goes through updateChangedFlags with its low bit set. The second argument
        // is only read as an Integer.
        com.bumptech.glide.c_2.a(this.width, this.height, this.color, this.style, composer, ComposeHelpers.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
