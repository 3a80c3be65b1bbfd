/*
 * Resumption state for a suspended RenderEngine.renderAt call, with a session and two time fields
 * kept alongside. invokeSuspend stores the resumed value, sets the sign bit of continuationState,
 * and calls renderAt again with null, 0 and itself. A non-suspended result comes back wrapped in
 * Result.
 */
package app.timeline;

import app.coroutines.ContinuationImpl;
import app.intrinsics.CoroutineSingletons;
import app.result.Result;

public final class TimedContinuation extends ContinuationImpl {
   public Object result;
   public int continuationState;
   public TemplateItem session;
   public long timeUs;
   public long offsetUs;
   public final RenderEngine delegate;

   public TimedContinuation(RenderEngine renderEngine, ContinuationImpl completion) {
      super(completion);
      this.delegate = renderEngine;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.continuationState |= Integer.MIN_VALUE;
      Object rendered = this.delegate.renderAt(null, 0L, this);
      return rendered == CoroutineSingletons.COROUTINE_SUSPENDED
         ? rendered
         : new Result(rendered);
   }
}
