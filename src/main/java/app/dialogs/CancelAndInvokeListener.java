/*
 * Click handler that cancels a dialog and runs a callback, in an order fixed by whichever
 * constructor built it; the two constructors differ only in argument order.
 */
package app.dialogs;

import android.view.View;

public final class CancelAndInvokeListener implements View.OnClickListener {
   /**
    * 0 means cancel the dialog and then invoke the callback; any other value invokes the callback
    * first and cancels afterwards.
    */
   public final int order;
   public final j.f_2 dialog;
   public final uj0.a_2 callback;

   public CancelAndInvokeListener(j.f_2 dialog, uj0.a_2 callback) {
      this.order = 0;
      this.dialog = dialog;
      this.callback = callback;
   }

   public CancelAndInvokeListener(uj0.a_2 callback, j.f_2 dialog) {
      this.order = 1;
      this.callback = callback;
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View view) {
      switch (this.order) {
         case 0:
            this.dialog.cancel();
            this.callback.invoke();
            return;
         default:
            this.callback.invoke();
            this.dialog.cancel();
            return;
      }
   }
}
