/*
 * Turns an animation fraction into a value from evenly spaced stops. Inputs at or past either end
 * return 0 or 1; other inputs are blended between the two stops around them.
 */
package app.animation2;

import android.view.animation.Interpolator;

import app.common.text.HashUtil;

public abstract class PiecewiseInterpolator implements Interpolator {

    public final float[] stops;
    public final float stepSize;

    public PiecewiseInterpolator(float[] stops) {
        this.stops = stops;
        stepSize = 1f / (stops.length - 1);
    }

    @Override
    public final float getInterpolation(float input) {
        if (input >= 1f) {
            return 1f;
        }

        if (input <= 0f) {
            return 0f;
        }

        // Needs at least two stops. Example with four stops and input 0.5: index is 1, the step
        // starts at 1/3, and the fraction passed to lerp is 0.5.
        final int index = Math.min((int) (input * (stops.length - 1)), stops.length - 2);
        final float currentStepPage = index * stepSize;
        return HashUtil.lerp(stops[index + 1], stops[index], (input - currentStepPage) / stepSize, stops[index]);
    }
}
