/*
 * Positions content at a rectangle's top-left plus an offset read from source on each call plus an
 * alignment from decay. lastValue carries the last usable reading from one call to the next.
 */
package app.icons;

import app.animation.OffsetSource;
import app.genai.ui.KoinAccess;
import app.ui.density.IntOffset;
import app.ui.density.IntRect;
import app.ui.density.LayoutDirection;
import app.ui.modifier.PlaceFunction;

public final class AnimatedOffsetSource implements OffsetSource {
    public final PlaceFunction decay;
    public final AnimationSource source;
    /**
     * Starts at 0L, so a sentinel on the very first call falls back to 0L.
     */
    public long lastValue;
    public AnimatedOffsetSource(PlaceFunction placeFunction, AnimationSource animationSource) {
        this.decay = placeFunction;
        this.source = animationSource;
        this.lastValue = 0L;
    }

    @Override
    public final long calculate(IntRect intRect, long j, LayoutDirection layoutDirection, long j2) {
        long j6 = this.source.read();
        // an unspecified offset falls back to the last known one
        if ((0x7fffffff7fffffffL & j6) == 9205357640488583168L) {
            j6 = this.lastValue;
        }
        this.lastValue = j6;
        long j3 = this.decay.align(j2, 0L, layoutDirection);
        return IntOffset.plus(IntOffset.plus(intRect.topLeft(), KoinAccess.unpack(j6)), j3);
    }
}
