/*
 * Resume frame for SwitchingFlowCollector.emit: on resume it stores the incoming value in result,
 * sets the top bit of label, and calls emit again with itself as the continuation.
 */
package app.music2;

import app.coroutine.impl.Continuation;

public final
class LoadSoundsContinuation
extends Continuation
{
 public Object result;
 public final SwitchingFlowCollector owner;
 public int label;
 
 
 public LoadSoundsContinuation(SwitchingFlowCollector p1, app.coroutine.api.Continuation p2)
 {
  super(p2);
  owner=p1;
 }
 
 
 @Override
 public final Object invokeSuspend(Object p1)
 {
  result=p1;
  label|=Integer.MIN_VALUE;
  return owner.emit(null, this);
 }
 
 
}
