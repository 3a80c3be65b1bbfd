package app.editor6;

import app.transition.TransitionType;

public final class SliderValueCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
   public TransitionType L$0;
   public float F$0;
   public final TransitionPickerViewModel viewModel;

   public SliderValueCoroutine(TransitionPickerViewModel viewModel, kotlin.coroutines.Continuation continuation) {
      super(3, continuation);
      this.viewModel = viewModel;
   }

   @Override
   public final Object invoke(Object type, Object value, Object continuation) {
      TransitionType transitionType = (TransitionType)type;
      float floatValue = ((Number)value).floatValue();
      kotlin.coroutines.Continuation completion = (kotlin.coroutines.Continuation)continuation;
      SliderValueCoroutine coroutine = new SliderValueCoroutine(this.viewModel, completion);
      coroutine.L$0 = transitionType;
      coroutine.F$0 = floatValue;
      return coroutine.invokeSuspend(kotlin.Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      TransitionType transitionType = this.L$0;
      float value = this.F$0;
      kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
      kotlin.ResultKt.throwOnFailure(result);
      long duration = this.viewModel.selectedClipId;
      ki0.a_2 companion = ki0.b_2.r;
      // The float product is cast to int, dropping fractions and clamping past the int range; e.g.
      // 0.5 times 2000000 gives 1000000.
      int micros = (int)(value * ki0.b_2.z(duration, ki0.d_2.MICROSECONDS));
      return new kotlin.Pair(transitionType, new Integer(micros));
   }
}
