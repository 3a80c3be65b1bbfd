/*
 * Reacts to either handle of the trimmer range: kind 0 serves the start slider and any other kind
 * the end slider. Each change rewrites the matching label from wj0.a_2.y(value) and triggers
 * haptic feedback on the slider that moved. It then recomputes the crop from the fresh value for
 * its own end and the live value read from the other slider.
 */
package app.trimmer;

import android.widget.TextView;

import app.config.Config;
import app.databinding.TrimmerLayoutBinding;

import com.google.android.material.slider.Slider;
import com.lanrovo.videoeditor.ui.video.VideoTrimmerFragment;

public final class SliderChangeListener implements xn.f_2 {
    public final int kind;
    public final TrimmerLayoutBinding binding;

    public SliderChangeListener(TrimmerLayoutBinding trimmerLayoutBinding, int kind) {
        this.kind = kind;
        this.binding = trimmerLayoutBinding;
    }

    @Override
    public final void a(xn.d_2 slider, float value, boolean fromUser) {
        int i = this.kind;
        TrimmerLayoutBinding trimmerLayoutBinding = this.binding;
        // The slider argument is cast to Material's Slider, so this listener works only with
        // Slider instances.
        Slider slider2 = (Slider) slider;
        switch (i) {
            case 0:
                Config config = VideoTrimmerFragment.CONFIG;
                ((TextView) trimmerLayoutBinding.startLabel).setText(String.valueOf(wj0.a_2.y(value)));
                slider2.performHapticFeedback(1);
                // Start is always passed first and end second; e.g. moving start to 2.0 while end
                // sits at 8.0 calls updateCropParams(binding, 2.0, 8.0).
                VideoTrimmerFragment.updateCropParams(trimmerLayoutBinding, value, ((Slider) trimmerLayoutBinding.endSlider).getValue());
                return;
            default:
                Config config2 = VideoTrimmerFragment.CONFIG;
                ((TextView) trimmerLayoutBinding.endLabel).setText(String.valueOf(wj0.a_2.y(value)));
                slider2.performHapticFeedback(1);
                // Mirrors the start case with the arguments kept in start, end order, so the start
                // slider's current value fills the first slot.
                VideoTrimmerFragment.updateCropParams(trimmerLayoutBinding, ((Slider) trimmerLayoutBinding.startSlider).getValue(), value);
                return;
        }
    }
}
