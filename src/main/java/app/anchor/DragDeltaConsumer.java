/*
 * Sends each drag delta to the owning ScrollPhysicsState's onDelta callback and records the sign
 * of the returned value in two of the owner's state flags.
 */
package app.anchor;

public final class DragDeltaConsumer implements DeltaConsumer {
    
    public final ScrollPhysicsState owner;
    
    public DragDeltaConsumer(ScrollPhysicsState owner) {
        this.owner = owner;
    }
    
    @Override
    public final float consume(float delta) {
        // A NaN delta counts as zero, so onDelta is not called and the flags keep their old
        // values.
        if (Float.isNaN(delta)) {
            return 0.0f;
        }
        float newOffset = ((Number) this.owner.onDelta.invoke(delta)).floatValue();
        // A positive result sets isAtEnd and a negative one sets isScrolling; a result of zero
        // clears both flags.
        this.owner.isAtEnd.setValue(newOffset > 0.0f);
        this.owner.isScrolling.setValue(newOffset < 0.0f);
        return newOffset;
    }
}
