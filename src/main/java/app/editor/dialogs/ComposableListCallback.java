/*
 * Adapts a color-suggestions call into a two-argument function. The item list, enabled flag,
 * elevation, click action and per-item callback are captured at construction, and invoke forwards
 * them with the cast Composer to EditorDialogs.ColorSuggestions, returning Unit.
 */
package app.editor.dialogs;

import app.coroutine2.ComposeUpdater;
import app.coroutine2.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.List;

public final class ComposableListCallback implements Function2 {

    public final List items;
    public final boolean enabled;
    public final float elevation;
    public final Function0 onClick;
    public final Function1 onItemClick;

    public ComposableListCallback(List list, boolean z, float f, Function0 function0, Function1 callback, int i) {
        this.items = list;
        this.enabled = z;
        this.elevation = f;
        this.onClick = function0;
        this.onItemClick = callback;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        ((Integer) o2).intValue();
        // The Integer argument must be present for the unboxing cast to succeed. Its value is not
        // forwarded; the flags come from updateChangedFlags(1).
        EditorDialogs.ColorSuggestions(items, enabled, elevation, onClick, onItemClick, composer, ComposeUpdater.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
