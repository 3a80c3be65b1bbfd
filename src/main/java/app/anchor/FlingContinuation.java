/*
 * Resumes Mask.performScroll for the stored owner. It stores the resumed value, sets the sign bit
 * of label, and calls performScroll again with a null argument and itself as the continuation.
 */
package app.anchor;

import gesture.Mutex;
import rh0.Continuation;

public final class FlingContinuation extends Continuation {
  
  public Mutex mutex;

  public ScrollState scrollState;

  public Object result;

  public int label;

  public final Mask scrollOwner;

  public FlingContinuation(Mask owner, Continuation continuation) {
    super(continuation);
    this.scrollOwner = owner;
  }

  @Override
  public final Object invokeSuspend(Object value) {
    this.result = value;
    this.label |= Integer.MIN_VALUE;
    return Mask.performScroll(this.scrollOwner, null, this);
  }
}
