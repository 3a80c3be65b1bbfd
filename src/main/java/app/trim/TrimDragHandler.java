/*
 * Drag callback that turns each horizontal drag offset into a whole-number change. It reads the
 * current value through the callback in durationState and writes the current value plus that
 * change through the callback in positionState. The offset is divided by a speed factor and
 * multiplied by a step size, and the fractional part is carried between events so that slow drags
 * still add up.
 */
package app.trim;

import functions.ValueCallback;
import functions.ActionCallback;

import runtime.MutableState;

import lang.Unit;

import geometry.FloatValueHolder;

public final class TrimDragHandler implements ValueCallback {
    public final MutableState durationState;
    public final MutableState positionState;
    public final float speed;
    public final long stepSize;
    /**
     * Fraction left from the previous event, starting at zero for each new handler.
     */
    private float remainder;

    public TrimDragHandler(MutableState positionState, MutableState durationState, float speed, long stepSize) {
        this.positionState = positionState;
        this.durationState = durationState;
        this.speed = speed;
        this.stepSize = stepSize;
    }

    @Override
    public final Object invoke(Object value) {
        FloatValueHolder offset = (FloatValueHolder) value;
        ValueCallback setter = (ValueCallback) this.positionState.getValue();
        // The current value is fetched on every event, so changes made elsewhere between events
        // are respected.
        long current = ((Number) ((ActionCallback) this.durationState.getValue()).invoke()).longValue();
        // The horizontal drag offset is stored in the upper 32 bits.
        float dragX = Float.intBitsToFloat((int) (offset.packedValue >> 32));
        float speed = this.speed;
        // Speeds below 1 count as 1, so speed can only slow the drag down. For example, dragX 10
        // with speed 4 gives 2.5.
        float scaled = dragX / (speed < 1.0F ? 1.0F : speed);
        long stepSize = this.stepSize;
        // Step sizes below 1 become 1. The fraction left after the cast to long is kept for the next event.
        float delta = scaled * (stepSize < 1L ? 1L : stepSize) + this.remainder;
        // Example: scaled 2.5, step 1 and remainder 0.6 give delta 3.1, whole 3 and a remainder of
        // about 0.1. The cast truncates toward zero, so for negative drags the carried remainder
        // is also negative.
        long whole = (long) delta;
        this.remainder = delta - whole;
        setter.invoke(current + whole);
        return Unit.INSTANCE;
    }
}
