/*
 * Subclass of ae.e_2 whose F override runs the mutable action callback, which has to be set before
 * F is called.
 */
package app.backhandler;

import kotlin.jvm.functions.Function0;

public final class ActionHandler extends ae.e_2 {
   public Function0 action;

   @Override
   public final void F() {
      this.action.invoke();
   }

   public ActionHandler(xj.c_2 info) {
      super(info);
   }
}
