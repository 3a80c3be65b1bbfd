/*
 * Holds two dp constants and a zero test that accepts NaN or any magnitude below 0.5: 0.4 and
 * -0.49 count as zero, but 0.5 does not.
 */
package app.anchor;

public abstract class ThresholdUtils {
    public static final float thresholdDp = 6.0f;
    public static final float minDp = 1.0f;

    public static final boolean isNearZero(float value) {
        return Float.isNaN(value) || Math.abs(value) < 0.5f;
    }
}
