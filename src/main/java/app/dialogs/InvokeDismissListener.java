/*
 * Click handler that runs a Kotlin callback and then dismisses the dialog; both modes do the same
 * thing in that order.
 */
package app.dialogs;

import android.app.Dialog;
import android.view.View;

public final class InvokeDismissListener implements View.OnClickListener {
   public final int mode;
   public final kotlin.jvm.functions.Function0 callback;
   public final Dialog dialog;

   public InvokeDismissListener(kotlin.jvm.functions.Function0 callback, Dialog dialog, int mode) {
      this.mode = mode;
      this.callback = callback;
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View view) {
      switch (this.mode) {
         case 0:
            // The callback runs first, so if it throws, dismiss is never reached and the dialog
            // stays open.
            this.callback.invoke();
            this.dialog.dismiss();
            return;
         default:
            this.callback.invoke();
            this.dialog.dismiss();
            return;
      }
   }
}
