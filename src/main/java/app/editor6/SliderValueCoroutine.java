/*
 * Three-argument suspend lambda that turns a transition type and a slider fraction into a pair:
 * the type and an Integer in microseconds, scaled from the picker view model's selected clip
 * value. invoke makes a new instance for each call, stores both arguments in its fields, and runs
 * invokeSuspend straight away.
 */
package app.editor6;

import app.transition.TransitionType;

public final class SliderValueCoroutine extends rh0.i_2 implements ai0.f_2 {
   public TransitionType L$0;
   public float F$0;
   public final TransitionPickerViewModel viewModel;

   public SliderValueCoroutine(TransitionPickerViewModel viewModel, ph0.c_2 continuation) {
      super(3, continuation);
      this.viewModel = viewModel;
   }

   @Override
   public final Object invoke(Object type, Object value, Object continuation) {
      TransitionType transitionType = (TransitionType)type;
      float floatValue = ((Number)value).floatValue();
      ph0.c_2 completion = (ph0.c_2)continuation;
      // A fresh instance for each call keeps overlapping invocations from sharing the L$0 and F$0
      // fields.
      SliderValueCoroutine coroutine = new SliderValueCoroutine(this.viewModel, completion);
      coroutine.L$0 = transitionType;
      coroutine.F$0 = floatValue;
      return coroutine.invokeSuspend(lh0.e0_2.a);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      TransitionType transitionType = this.L$0;
      float value = this.F$0;
      qh0.a_2 suspended = qh0.a_2.COROUTINE_SUSPENDED;
      com.bumptech.glide.c_2.z(result);
      long duration = this.viewModel.selectedClipId;
      ki0.a_2 companion = ki0.b_2.r;
      // selectedClipId is converted to microseconds by ki0.b_2.z and multiplied by the slider
      // value. Narrowing to int drops the fraction, and a very large product saturates at
      // Integer.MAX_VALUE. Example: a converted value of 2,000,000 with a value of 0.25 gives
      // 500000.
      int micros = (int)(value * ki0.b_2.z(duration, ki0.d_2.MICROSECONDS));
      return new lh0.k(transitionType, new Integer(micros));
   }
}
