/*
 * Adapts a color-picker section call into a two-argument function. The constructor captures the
 * section's state, enabled flag, elevation and click action, and each invoke casts its first
 * argument to a Composer and passes everything on to EditorDialogs.ColorPickerSection.
 */
package app.editor.dialogs;

import app.coroutine2.ColorPickerState;
import app.coroutine2.ComposeUpdater;
import app.coroutine2.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableCallback implements Function2 {

    public final ColorPickerState content;
    public final boolean enabled;
    public final float elevation;
    public final Function0 onClick;

    public ComposableCallback(ColorPickerState colorPickerState, boolean z, float f, Function0 function0, int i) {
        this.content = colorPickerState;
        this.enabled = z;
        this.elevation = f;
        this.onClick = function0;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        ((Integer) o2).intValue();
        // The second argument must be an Integer or the cast throws. The section gets flags built
        // by updateChangedFlags(1), not the value passed in.
        EditorDialogs.ColorPickerSection(content, enabled, elevation, onClick, composer, ComposeUpdater.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
