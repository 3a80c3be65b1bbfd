/*
 * Composable-call adapter that takes a Composer and an Integer and calls one of two style pickers
 * with the arguments it captured. The constructor overload fixes variant. The modifier, key,
 * callback, list order sets 0, which calls AppUtils.StylePicker. The modifier, list, key, callback
 * order sets 1, which calls GenAiComposables.ShowStyleSection. Both branches pass the same
 * captured modifier, key, callback and list, in the same argument order, and return Unit.instance.
 */
package composable;

import functions.SuspendFunction2;
import functions.ValueCallback;
import app.genai.ui.GenAiComposables;
import app.runtime.ComposeHelpers;
import app.runtime.Composer;
import app.ui.modifier.Modifier2;
import app.ui.support.AppUtils;
import core.Unit;

import java.util.List;

public final class ComposableInvoker implements SuspendFunction2 {
    /**
     * Set only by the constructors, to 0 or 1, and it picks the branch in invoke.
     */
    public final int variant;
    public final Modifier2 modifier;
    public final Long key;
    public final ValueCallback block;
    public final List items;
    /**
     * Changed-flags bits passed on to the picker after adjustment.
     */
    public final int flags;

    public ComposableInvoker(Modifier2 modifier, Long l, ValueCallback valueCallback, List list, int i) {
        this.variant = 0;
        this.modifier = modifier;
        this.key = l;
        this.block = valueCallback;
        this.items = list;
        this.flags = i;
    }

    public ComposableInvoker(Modifier2 modifier, List list, Long l, ValueCallback valueCallback, int i) {
        this.variant = 1;
        this.modifier = modifier;
        this.items = list;
        this.key = l;
        this.block = valueCallback;
        this.flags = i;
    }

    @Override // functions.SuspendFunction2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        switch (this.variant) {
            case 0:
                Modifier2 modifier2 = this.modifier;
                Long selectedFont = this.key;
                ValueCallback action = this.block;
                List fonts = this.items;
                // Bit 0 is forced on in the captured flags before updateChangedFlags, so captured
                // flags of 6 become 7.
                int i = this.flags | 1;
                AppUtils.StylePicker(ComposeHelpers.updateChangedFlags(i), action, modifier2, selectedFont, fonts, composer);
                break;
            // Every variant except 0 lands here, and the constructors only ever set 1 besides 0.
            default:
                Modifier2 modifier22 = this.modifier;
                List styles = this.items;
                Long selectedStyleId = this.key;
                ValueCallback onStyleSelected = this.block;
                int i2 = this.flags | 1;
                GenAiComposables.ShowStyleSection(ComposeHelpers.updateChangedFlags(i2), onStyleSelected, modifier22, selectedStyleId, styles, composer);
                break;
        }
        return Unit.instance;
    }
}
