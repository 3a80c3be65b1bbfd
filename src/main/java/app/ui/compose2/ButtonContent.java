/*
 * Composable lambda that renders EditorDialogs.TextInputField for a held scroll state. Kind 0, set
 * by the one-argument constructor, honours the composer's skip check. Kind 1, set by the
 * two-argument constructor whose int is ignored, always renders. It passes changed flags
 * recomputed from 1 instead of the incoming value.
 */
package app.ui.compose2;

import app.runtime.ComposeHelpers;
import app.runtime.Composer;

import functions.SuspendFunction2;

import lang.Unit;

import scrolling.ScrollState;

public final class ButtonContent implements SuspendFunction2 {
    public final int kind;
    public final ScrollState painter;

    public ButtonContent(ScrollState l) {
        kind = 0;
        this.painter = l;
    }

    public ButtonContent(ScrollState l, int i) {
        kind = 1;
        this.painter = l;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int currentKind = kind;
        ScrollState state = painter;
        Composer composer = (Composer) obj;
        Integer n2 = (Integer) obj2;
        switch (currentKind) {
            case 0:
                int intValue = n2;
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    EditorDialogs.TextInputField(state, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }

                return Unit.INSTANCE;
            default:
                // Throws NullPointerException if the flags argument is null; otherwise its value
                // is not used.
                n2.getClass();
                int $$dirty = ComposeHelpers.updateChangedFlags(1);
                EditorDialogs.TextInputField(state, composer, $$dirty);
                return Unit.INSTANCE;
        }
    }
}
