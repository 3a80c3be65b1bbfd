package app.colorpicker;

import android.view.View;

import com.lanrovo.videoeditor.ui.colors.CustomColorsFragment;

import app.ui.binding.TimelineLayerBinding;

/**
 * Choice 0 selects the Picker panel, 1 selects MyColor, and any other value selects SuggColor.
 */
public final class ColorChoiceListener implements View.OnClickListener {

    public final int choice;
    public final CustomColorsFragment fragment;
    public final TimelineLayerBinding binding;

    public ColorChoiceListener(CustomColorsFragment customColorsFragment, TimelineLayerBinding timelineLayerBinding, int i) {
        this.choice = i;
        this.fragment = customColorsFragment;
        this.binding = timelineLayerBinding;
    }

    @Override
    public final void onClick(View view) {
        int i = this.choice;
        TimelineLayerBinding binding = this.binding;
        CustomColorsFragment fragment = this.fragment;
        // All branches read the same static field, so only the ImageAdjustments value passed
        // differs between them.
        switch (i) {
            case 0:
                bk0.l[] mapping = CustomColorsFragment.bindingProperties;
                fragment.selectPanel(binding, ImageAdjustments.Picker);
                return;
            case 1:
                bk0.l[] mapping2 = CustomColorsFragment.bindingProperties;
                fragment.selectPanel(binding, ImageAdjustments.MyColor);
                return;
            default:
                bk0.l[] mapping3 = CustomColorsFragment.bindingProperties;
                fragment.selectPanel(binding, ImageAdjustments.SuggColor);
                return;
        }
    }
}
