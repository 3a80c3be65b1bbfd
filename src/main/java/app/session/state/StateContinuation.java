/*
 * Continuation for SafeFlowCollector.emit that keeps the label and a saved value across
 * suspensions. On resume it stores the result, sets the label's sign bit and calls emit again with
 * itself.
 */
package app.session.state;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StateContinuation extends ContinuationImpl {
  public int suspendLabel;
  public Object savedValue;
  public Object result;
  public final SafeFlowCollector owner;

  public StateContinuation(SafeFlowCollector owner, final Continuation continuation) {
    super(continuation);
    this.owner = owner;
  }


  @Override
  public final Object invokeSuspend(final Object result) {
    this.result = result;
    this.suspendLabel |= 0x80000000;
    return owner.emit(null,this);
}
}
