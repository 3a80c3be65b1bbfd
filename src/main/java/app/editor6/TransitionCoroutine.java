/*
 * Four-argument suspend lambda that combines a transition list, the selected transition type and a
 * slider value into a TransitionViewState. Each item is copied with its selected flag set only
 * when its type is the chosen type. A display duration is computed from the view model's selected
 * clip value scaled by the slider as a percentage. b creates a new instance for each call, fills
 * its fields and runs invokeSuspend directly.
 */
package app.editor6;

import toolbox.TransitionItem;
import app.transition.TransitionType;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class TransitionCoroutine extends rh0.i_2 implements ai0.g_2 {
   public float F$0;
   public List L$0;
   public TransitionType L$1;
   public final TransitionPickerViewModel viewModel;

   public TransitionCoroutine(TransitionPickerViewModel viewModel, ph0.c_2 continuation) {
      super(4, continuation);
      this.viewModel = viewModel;
   }

   @Override
   public final Object b(Object items, Object type, Object value, Object continuation) {
      List list = (List)items;
      TransitionType transitionType = (TransitionType)type;
      float floatValue = ((Number)value).floatValue();
      ph0.c_2 completion = (ph0.c_2)continuation;
      TransitionCoroutine coroutine = new TransitionCoroutine(this.viewModel, completion);
      coroutine.L$0 = list;
      coroutine.L$1 = transitionType;
      coroutine.F$0 = floatValue;
      return coroutine.invokeSuspend(lh0.e0_2.a);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      Iterable items = this.L$0;
      TransitionType selected = this.L$1;
      float value = this.F$0;
      qh0.a_2 suspended = qh0.a_2.COROUTINE_SUSPENDED;
      com.bumptech.glide.c_2.z(result);
      // A new list is built, so the incoming items keep their old selected flags.
      ArrayList updated = new ArrayList(mh0.n_2.N(items, 10));
      Iterator iterator = items.iterator();

      while(iterator.hasNext()) {
         TransitionItem item = (TransitionItem)iterator.next();
         TransitionType type = item.type;
         // This is a reference comparison. Only items whose type is the same object as the
         // selection are marked, and a null selection marks none unless an item's type is also
         // null.
         boolean isSelected = type == selected;
         updated.add(new TransitionItem(type, item.b, item.c, item.d, isSelected));
      }

      // The slider value is treated as a percentage of ki0.b_2.h(selectedClipId), and the float
      // division keeps fractions. The result of ci0.a_2.y is then divided by ten: if that call
      // returns 15, the duration is 1.5.
      float duration = ci0.a_2.y(ki0.b_2.h(this.viewModel.selectedClipId) * value / 100) / 10.0F;
      return new TransitionViewState(updated, duration, value);
   }
}
