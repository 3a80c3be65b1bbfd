/*
 * Resumption state for a suspended RenderEngine.render call. invokeSuspend stores the resumed
 * value, sets the sign bit of continuationState, and calls render again with two nulls and itself.
 * A suspended marker is returned as it is; any other value comes back wrapped in Result.
 */
package app.timeline;

import app.coroutines.ContinuationImpl;
import app.intrinsics.CoroutineSingletons;
import app.result.Result;

public final class MediaSourceContinuation extends ContinuationImpl {
   public Object result;
   public int continuationState;
   public TemplateItem session;
   public final RenderEngine delegate;

   public MediaSourceContinuation(RenderEngine renderEngine, ContinuationImpl completion) {
      super(completion);
      this.delegate = renderEngine;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.continuationState |= Integer.MIN_VALUE;
      Object rendered = this.delegate.render(null, null, this);
      return rendered == CoroutineSingletons.COROUTINE_SUSPENDED ? rendered : new Result(rendered);
   }
}
