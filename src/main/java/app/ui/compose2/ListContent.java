/*
 * Composable lambda that redraws EditorDialogs.SuggestedColorsPanel with the item list, enabled
 * flag, spacing and both callbacks captured at construction. The trailing constructor int is not
 * stored. The incoming int is ignored in favour of changed flags computed from 1.
 */
package app.ui.compose2;

import app.runtime.ComposeHelpers;
import app.runtime.Composer;

import functions.ActionCallback;
import functions.SuspendFunction2;
import functions.ValueCallback;

import java.util.List;

import lang.Unit;

public final class ListContent implements SuspendFunction2 {
    public final List items;
    public final boolean enabled;
    public final float spacing;
    public final ActionCallback onClick;
    public final ValueCallback onSelect;

    public ListContent(List itemList, boolean z, float f, ActionCallback clickCallback, ValueCallback selectCallback, int i) {
        this.items = itemList;
        this.enabled = z;
        this.spacing = f;
        this.onClick = clickCallback;
        this.onSelect = selectCallback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        List itemList = items;
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int $$changed = ComposeHelpers.updateChangedFlags(1);
        EditorDialogs.SuggestedColorsPanel(itemList, enabled, spacing, onClick, onSelect, composer, $$changed);
        return Unit.INSTANCE;
    }
}
