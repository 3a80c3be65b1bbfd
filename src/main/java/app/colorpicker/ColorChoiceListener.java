package app.colorpicker;

import android.view.View;

import com.lanrovo.videoeditor.ui.colors.CustomColorsFragment;

import app.binding.FragmentCustomColorsBinding;
import colorui.ColorPanel;

/**
 * Choice 0 selects the Picker panel, 1 selects MyColor, and any other value selects SuggColor.
 */
public final class ColorChoiceListener implements View.OnClickListener {

    public final int choice;
    public final CustomColorsFragment fragment;
    public final FragmentCustomColorsBinding binding;

    public ColorChoiceListener(CustomColorsFragment fragment, FragmentCustomColorsBinding binding, int choice) {
        this.choice = choice;
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override
    public final void onClick(View view) {
        int i = this.choice;
        FragmentCustomColorsBinding binding = this.binding;
        CustomColorsFragment fragment = this.fragment;
        switch (i) {
            case 0:
                fragment.selectPanel(binding, ColorPanel.FIRST);
                return;
            case 1:
                fragment.selectPanel(binding, ColorPanel.SECOND);
                return;
            default:
                fragment.selectPanel(binding, ColorPanel.THIRD);
                return;
        }
    }
}
