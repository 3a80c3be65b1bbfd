package app.editor6;

import app.adapter.FlowStepAdapter;

public final class SuspendContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   public Object result;
   public int label;
   public final FlowStepAdapter adapter;

   public SuspendContinuation(FlowStepAdapter adapter, kotlin.coroutines.Continuation continuation) {
      super(continuation);
      this.adapter = adapter;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit of label is set before re-entering handle with this continuation.
      this.label |= Integer.MIN_VALUE;
      return this.adapter.handle(null, this);
   }
}
