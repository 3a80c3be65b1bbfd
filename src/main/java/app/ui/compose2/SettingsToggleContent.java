/*
 * Composable lambda that redraws EditorDialogs.ColorPickerPanel with the picker state, enabled
 * flag, elevation and dismiss callback captured at construction. The last constructor int is
 * discarded. The incoming int only gets a null check, and the changed flags are recomputed from 1.
 */
package app.ui.compose2;

import app.runtime.ColorPickerState;
import app.runtime.ComposeHelpers;
import app.runtime.Composer;

import functions.ActionCallback;
import functions.SuspendFunction2;

import lang.Unit;

public final class SettingsToggleContent implements SuspendFunction2 {
    public final ColorPickerState shape;
    public final boolean enabled;
    public final float elevation;
    public final ActionCallback onDismiss;

    public SettingsToggleContent(ColorPickerState shapeState, boolean z, float f, ActionCallback actionCallback, int i) {
        this.shape = shapeState;
        this.enabled = z;
        this.elevation = f;
        this.onDismiss = actionCallback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ColorPickerState shapeState1 = shape;
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int $$changed = ComposeHelpers.updateChangedFlags(1);
        EditorDialogs.ColorPickerPanel(shapeState1, enabled, elevation, onDismiss, composer, $$changed);
        return Unit.INSTANCE;
    }
}
