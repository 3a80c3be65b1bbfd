/*
 * Computes an integer offset for an item placed at a given time. positionOf maps the stored time
 * to a float position, half of a size combination is subtracted, and the result is rounded to the
 * nearest int. Variant 0 subtracts half the sum of the two sizes, and any other variant subtracts
 * half their difference.
 */
package app.audio.trimmer2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CenteredOffsetProvider implements Function0 {
    public final Function1 positionOf;
    public final long time;
    public final float firstSize;
    public final float secondSize;
    public final int variant;

    public CenteredOffsetProvider(Function1 positionOf, long time, float firstSize, float secondSize, int variant) {
        this.variant = variant;
        this.positionOf = positionOf;
        this.time = time;
        this.firstSize = firstSize;
        this.secondSize = secondSize;
    }

    @Override
    public final Object invoke() {
        int variant = this.variant;
        if (variant == 0) {
            // Example: position 100 with sizes 40 and 20 gives 100 - 30 = 70 here, while variants
            // 1 and above give 100 - 10 = 90.
            return Integer.valueOf(kotlin.math.MathKt.roundToInt(((Number) this.positionOf.invoke(Long.valueOf(this.time))).floatValue() - ((this.firstSize + this.secondSize) / 2.0f)));
        } else if (variant == 1) {
            return Integer.valueOf(kotlin.math.MathKt.roundToInt(((Number) this.positionOf.invoke(Long.valueOf(this.time))).floatValue() - ((this.firstSize - this.secondSize) / 2.0f)));
        } else {
            return Integer.valueOf(kotlin.math.MathKt.roundToInt(((Number) this.positionOf.invoke(Long.valueOf(this.time))).floatValue() - ((this.firstSize - this.secondSize) / 2.0f)));
        }
    }
}
