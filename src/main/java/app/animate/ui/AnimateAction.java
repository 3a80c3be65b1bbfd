/*
 * Selects an animation type on the settings view model when invoked, picking the type by a variant
 * fixed at construction, and returns the shared f0_2.a result.
 */
package app.animate.ui;

import app.animate.viewmodel.SettingsViewModel;

import fj0.f0_2;

public final class AnimateAction implements uj0.a_2 {

    public final int variant;

    public final SettingsViewModel controller;

    public AnimateAction(SettingsViewModel settingsViewModel, int i) {
        this.variant = i;
        this.controller = settingsViewModel;
    }

    @Override
    public final Object invoke() {
        // Variant 0 selects ANIMATE. Every other variant, including negative ones, selects
        // CUSTOM_ANIMATE.
        switch (this.variant) {
            case 0:
                this.controller.select(AnimationType.ANIMATE);
                break;
            default:
                this.controller.select(AnimationType.CUSTOM_ANIMATE);
                break;
        }
        return f0_2.a;
    }
}
