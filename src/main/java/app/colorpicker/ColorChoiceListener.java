/*
 * Turns a click into a panel selection: the integer choice fixed at construction picks one of
 * three ColorPanel values, and the stored CustomColorsFragment is asked to select that panel using
 * the stored binding.
 */
package app.colorpicker;

import android.view.View;

import com.lanrovo.videoeditor.ui.colors.CustomColorsFragment;

import app.binding.FragmentCustomColorsBinding;
import colorui.ColorPanel;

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
        // Choice 0 selects FIRST and 1 selects SECOND; any other value, such as 2 or -1, falls
        // through to THIRD.
        switch (this.choice) {
            case 0:
                this.fragment.selectPanel(this.binding, ColorPanel.FIRST);
                return;
            case 1:
                this.fragment.selectPanel(this.binding, ColorPanel.SECOND);
                return;
            default:
                this.fragment.selectPanel(this.binding, ColorPanel.THIRD);
                return;
        }
    }
}
