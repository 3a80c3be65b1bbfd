/*
 * Continuation for AppUtils.scrollToItem that keeps an index and a v_2 store. Resuming records the
 * result, sets the sign bit of state and calls scrollToItem again with itself.
 */
package app.save;

import app.ui.support.AppUtils;

import app.dispatch3.v_2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SaveContinuation extends ContinuationImpl {
   public int index;
   public int state;
   public Object value;
   public v_2 store;

   public SaveContinuation(Continuation $completion) {
      super($completion);
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      this.value = $result;
      this.state |= Integer.MIN_VALUE;
      return AppUtils.scrollToItem(null, 0, this);
   }
}
