/*
 * Continuation that re-enters FlowStepAdapter.handle. invokeSuspend saves the result, sets the top
 * bit of label, and calls handle again with itself.
 */
package app.editor6;

import app.adapter.FlowStepAdapter;

public final class SuspendContinuation extends rh0.c_2 {
   public Object result;
   public int label;
   public final FlowStepAdapter adapter;

   public SuspendContinuation(FlowStepAdapter adapter, ph0.c_2 continuation) {
      super(continuation);
      this.adapter = adapter;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Setting only the top bit leaves the lower bits of label unchanged.
      this.label |= Integer.MIN_VALUE;
      return this.adapter.handle(null, this);
   }
}
