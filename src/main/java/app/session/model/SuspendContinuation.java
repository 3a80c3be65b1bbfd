/*
 * Holds the label, saved name and SessionInfo of MediaSourceHolder.resolve across suspensions. On
 * resume it stores the result, sets the label's sign bit and re-enters resolve with this instance.
 */
package app.session.model;

import continuation.Continuation;
import coroutines.ContinuationImpl;

public final class SuspendContinuation extends ContinuationImpl {
  public int suspendLabel;
  public String savedName;
  public SessionInfo savedInfo;
  public Object result;
  public final MediaSourceHolder owner;

  public SuspendContinuation(MediaSourceHolder owner, final Continuation continuation) {
    super(continuation);
    this.owner = owner;
  }


  @Override
  public final Object invokeSuspend(final Object result) {
    this.result = result;
    this.suspendLabel |= 0x80000000;
    return MediaSourceHolder.resolve(owner,null,null,this);
}
}
