package app.task;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.slider.Slider;
import com.lanrovo.redwood.templates.video.IntroVideoTrimmerFragment;

import app.ads.ProjectUtils;
import app.binding.DialogVideoUrlBinding;
import app.slider.BaseSlider;
import app.slider.ValueChangeListener;
import app.util.LazyKt;

/**
 * Handles either of two sliders in the video URL dialog. Both kinds write the slider value,
 * rounded to an int, into a label, trigger haptic feedback and refresh the volume icons from both
 * slider values.
 */
public final class SliderChangeListener implements ValueChangeListener {
    public final int kind;
    public final DialogVideoUrlBinding binding;

    public SliderChangeListener(DialogVideoUrlBinding binding, int kind) {
        this.kind = kind;
        this.binding = binding;
    }

    @Override
    public final void onValueChange(BaseSlider slider, float value, boolean fromUser) {
        View view = (Slider) slider;
        switch (kind) {
            case 0 -> {
                ProjectUtils itemCallback = IntroVideoTrimmerFragment.itemCallback;
                ((TextView) binding.cancelButton).setText ( String.valueOf ( LazyKt.roundToInt ( value ) ) );
                // Haptic feedback fires on every change, whether or not fromUser is set.
                view.performHapticFeedback ( 1 );
                IntroVideoTrimmerFragment.updateVolumeIcons ( binding, value, ((Slider) binding.inputEditText).getValue () );
            }

            default -> {
                ProjectUtils itemCallback = IntroVideoTrimmerFragment.itemCallback;
                ((TextView) binding.saveButton).setText ( String.valueOf ( LazyKt.roundToInt ( value ) ) );
                view.performHapticFeedback ( 1 );
                // The default kind writes into saveButton. The slider bound as root goes first and
                // this value second, so the argument order stays fixed whichever slider moved.
                IntroVideoTrimmerFragment.updateVolumeIcons ( binding, ((Slider) binding.root).getValue (), value );
            }
        }
    }
}
