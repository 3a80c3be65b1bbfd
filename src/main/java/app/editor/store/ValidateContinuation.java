/*
 * Keeps suspension state for DispatchingCollector.handleStateEvent: saved locals, a resume label
 * and the latest result. When resumed, it stores the result, sets the label's sign bit and calls
 * handleStateEvent again with itself.
 */
package app.editor.store;

import app.continuation.Continuation;
import app.flow.DispatchingCollector;
import app.suspension.Completion;

public final class ValidateContinuation extends Continuation {
   public ValidateResult L$1;
   public StoreResult L$2;
   public int label;
   public Object result;
   public final DispatchingCollector this$0;

   public ValidateContinuation(DispatchingCollector $receiver, Completion $completion) {
      super($completion);
      this.this$0 = $receiver;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      // Setting the sign bit lets the resumed run tell itself apart from a first call by the label
      // value alone.
      this.label |= Integer.MIN_VALUE;
      return this.this$0.handleStateEvent(null, this);
   }
}
