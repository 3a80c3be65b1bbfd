package app.animate.ui;

import app.animate.viewmodel.SettingsViewModel;

import kotlin.Unit;

public final class AnimateAction implements kotlin.jvm.functions.Function0 {

    public final int variant;

    public final SettingsViewModel controller;

    public AnimateAction(SettingsViewModel settingsViewModel, int i) {
        this.variant = i;
        this.controller = settingsViewModel;
    }

    @Override
    public final Object invoke() {
        // Variant 0 selects ANIMATE; every other variant selects CUSTOM_ANIMATE.
        switch (this.variant) {
            case 0:
                this.controller.select(AnimationType.ANIMATE);
                break;
            default:
                this.controller.select(AnimationType.CUSTOM_ANIMATE);
                break;
        }
        return Unit.INSTANCE;
    }
}
