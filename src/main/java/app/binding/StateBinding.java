/*
 * Wraps one view as the root of an androidx ViewBinding, so getRoot returns whatever stateView the
 * chosen constructor received. Four constructors accept different view groupings, but each keeps
 * exactly one argument: a View, a LinearLayout, an EditText or a ConstraintLayout.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

public final class StateBinding implements androidx.viewbinding.ViewBinding {
   public final View stateView;

   public StateBinding(ConstraintLayout rootView, View stateView) {
      this.stateView = stateView;
   }

   public StateBinding(LinearLayout stateView) {
      this.stateView = stateView;
   }

   public StateBinding(ConstraintLayout rootView, TextView titleText, Button button,
           EditText stateView) {
      this.stateView = stateView;
   }

   /**
    * The first argument is a ConstraintLayout, but stateView is the fifth, another
    * ConstraintLayout, so getRoot returns that inner one.
    */
   public StateBinding(ConstraintLayout rootView, LinearLayout linearLayout, ImageView imageView,
           MaterialButton button, ConstraintLayout stateView, TextView firstText,
           TextView secondText, TextView thirdText) {
      this.stateView = stateView;
   }

   /** The root the sheets read (MultiStateLambda's case 11: the list). */
   @Override
   public View getRoot() {
      return stateView;
   }
}
