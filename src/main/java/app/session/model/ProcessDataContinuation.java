/*
 * Holds the suspension label and saved value of ActionClickListener.handle between suspensions.
 */
package app.session.model;

import coroutines.ContinuationImpl;

public final class ProcessDataContinuation extends ContinuationImpl {
  public int suspendLabel;
  public Object savedValue;
  public Object result;
  public final ActionClickListener owner;

  public ProcessDataContinuation(ActionClickListener owner, final ContinuationImpl continuation) {
    super(continuation);
    this.owner = owner;
  }


  @Override
  public final Object invokeSuspend(final Object result) {
    this.result = result;
    // The sign bit tells handle to resume with this instance instead of wrapping the caller again.
    this.suspendLabel |= 0x80000000;
    return owner.handle(null,this);
  }
}
