package app.ui.binding;

import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.slider.Slider;

import app.ui.base.ViewBinding;

/**
 * Both overloads fill the same two fields, but the Slider's argument position differs between
 * them.
 */
public final class SliderBinding implements ViewBinding {
   public final TextView hintView;
   public final Slider sliderView;

   public SliderBinding(ConstraintLayout layout, Slider sliderView, TextView hintView) {
      this.sliderView = sliderView;
      this.hintView = hintView;
   }

   public SliderBinding(ConstraintLayout layout, TextView view, Button button, TextView hintView, Slider sliderView) {
      this.hintView = hintView;
      this.sliderView = sliderView;
   }
}
