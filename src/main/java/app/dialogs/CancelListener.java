/*
 * Cancel handler whose mode picks the action: modes 0 and 1 treat the target as a callback and
 * invoke it, and any other mode treats it as a ColorPicker and clears its dialogShowing flag.
 */
package app.dialogs;

import android.content.DialogInterface;

import com.lanrovo.design.view.colorpicker.ColorPicker;

public final class CancelListener implements DialogInterface.OnCancelListener {
   public final int mode;
   public final Object target;

   public CancelListener(int mode, Object target) {
      this.mode = mode;
      this.target = target;
   }

   @Override
   public final void onCancel(DialogInterface dialogInterface) {
      switch (this.mode) {
         case 0:
            ((uj0.a_2)this.target).invoke();
            return;
         case 1:
            ((uj0.a_2)this.target).invoke();
            return;
        default:
            ((ColorPicker)this.target).dialogShowing = false;
            return;
      }
   }
}
