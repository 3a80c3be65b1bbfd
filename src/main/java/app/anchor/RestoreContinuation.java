/*
 * Resumes Mask.performDrag for the stored owner. It records the resumed value, sets the sign bit
 * of label, and calls performDrag again with a null argument and itself.
 */
package app.anchor;

import rh0.Continuation;

public final class RestoreContinuation extends Continuation {
    
    public final Mask owner;
    
    public ValueHolder state;
    
    public Object result;
    
    public int label;
    
    public RestoreContinuation(Mask owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }
    
    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.label |= Integer.MIN_VALUE;
        return Mask.performDrag(this.owner, null, this);
    }
}
