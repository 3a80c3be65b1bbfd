/*
 * Keeps a Slider and its TextView label. Both constructors store only these two, and the longer
 * one takes extra views in a different parameter order.
 */
package app.binding;

import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.slider.Slider;

public final class SliderPanelBinding implements bb.a_2 {
   public final TextView label;

   public final Slider slider;

   public SliderPanelBinding(ConstraintLayout rootView, Slider slider, TextView label) {
      this.slider = slider;
      this.label = label;
   }

   public SliderPanelBinding(ConstraintLayout rootView, TextView titleText, Button button,
           TextView label, Slider slider) {
      this.label = label;
      this.slider = slider;
   }
}
