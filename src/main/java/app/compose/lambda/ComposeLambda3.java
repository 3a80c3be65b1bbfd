/*
 * Wraps one of three composable calls as a two-argument function the composer can run again, with
 * the kind set by the constructor used. Kind 0 draws CreditScreenKt.characterCountField, kind 1
 * draws EditorComposablesKt.PageSelector, and kind 2 draws PopupWidgetsKt.CaretTooltip. The fields
 * change meaning between kinds, so each branch casts them back before use, and every call returns
 * Unit.
 */
package app.compose.lambda;

import functions.SuspendFunction2;
import functions.ValueCallback;

import app.compose4.ComposableLambda;
import app.editor.ui.EditorComposablesKt;
import app.runtime.Composer;
import app.runtime.ComposeHelpers;
import app.ui.modifier.Modifier2;
import app.ui9.PopupWidgetsKt;

import java.util.List;

import base.FunctionBase;
import base.Unit;

public final class ComposeLambda3 implements SuspendFunction2 {
    public final int kind;
    public final int count;
    /**
     * content holds a String for kind 0, a List for kind 1 and a Modifier2 for kind 2. A cast to
     * the wrong type throws ClassCastException.
     */
    public final Object content;
    public final FunctionBase scope;
    /**
     * flags holds change flags for kinds 0 and 2, but the current page for kind 1.
     */
    public final int flags;

    public ComposeLambda3(String callback, int count, ValueCallback callback2, int flags) {
        this.kind = 0;
        this.content = callback;
        this.count = count;
        this.scope = callback2;
        this.flags = flags;
    }

    public ComposeLambda3(int pageCount, List pageIndicators, int currentPage, ValueCallback callback2, int i) {
        this.kind = 1;
        this.count = pageCount;
        this.content = pageIndicators;
        // The current page lives in flags and becomes PageSelector's third argument, not part of
        // the change flags.
        this.flags = currentPage;
        this.scope = callback2;
    }

    public ComposeLambda3(int selectedIndex, int spacing, ComposableLambda itemContent, Modifier2 containerModifier) {
        this.kind = 2;
        this.count = selectedIndex;
        this.content = containerModifier;
        this.scope = itemContent;
        // The second constructor argument is stored in flags and is used for kind 2 only as change
        // flags, ORed with 1.
        this.flags = spacing;
    }

    @Override // functions.SuspendFunction2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                String str = (String) this.content;
                ValueCallback valueCallback = (ValueCallback) this.scope;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // The stored flags are ORed with 1; for example, 4 becomes 5 before
                // updateChangedFlags.
                int changedFlags = ComposeHelpers.updateChangedFlags(this.flags | 1);
                CreditScreenKt.characterCountField(str, this.count, valueCallback, composer, changedFlags);
                break;
            }
            case 1: {
                List list = (List) this.content;
                ValueCallback valueCallback = (ValueCallback) this.scope;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // Kind 1 passes plain 1, because its flags field carries the current page rather
                // than change flags.
                int changedFlags = ComposeHelpers.updateChangedFlags(1);
                EditorComposablesKt.PageSelector(this.count, list, this.flags, valueCallback, composer, changedFlags);
                break;
            }
            default: {
                Modifier2 modifier = (Modifier2) this.content;
                ComposableLambda composableLambda = (ComposableLambda) this.scope;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // The same OR with 1 applies here, with the value that the kind 2 constructor
                // stored in flags.
                int changedFlags = ComposeHelpers.updateChangedFlags(this.flags | 1);
                PopupWidgetsKt.CaretTooltip(this.count, modifier, composableLambda, composer, changedFlags);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
