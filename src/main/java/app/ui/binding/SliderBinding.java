/*
 * Holds a ConstraintLayout root with a Slider and its TextView label; getRoot returns that root.
 */
package app.ui.binding;

import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.slider.Slider;

import androidx.viewbinding.ViewBinding;

public final class SliderBinding implements ViewBinding {
   public final TextView valueLabel;
   public final Slider valueSlider;
   public final ConstraintLayout root;

   public SliderBinding(ConstraintLayout layout, Slider sliderView, TextView hintView) {
      this.root = layout;
      this.valueSlider = sliderView;
      this.valueLabel = hintView;
   }

   /**
    * Fills the same three fields as the first constructor, but takes the label fourth and the
    * slider fifth.
    */
   public SliderBinding(ConstraintLayout layout, TextView view, Button button, TextView hintView, Slider sliderView) {
      this.root = layout;
      this.valueLabel = hintView;
      this.valueSlider = sliderView;
   }

   @Override
   public ConstraintLayout getRoot() {
      return root;
   }
}
