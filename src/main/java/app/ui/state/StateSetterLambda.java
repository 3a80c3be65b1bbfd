/*
 * Composable callback that draws InspirationScreens.PlaceholderGrid with a stored modifier and
 * flag. Both kind branches make the same call and return Unit.
 */
package app.ui.state;

import functions.SuspendFunction2;

import app.ui.modifier.Modifier2;

import app.runtime.Composer;
import app.runtime.ComposeHelpers;

import lang.Unit;

public final class StateSetterLambda implements SuspendFunction2 {
    public final Modifier2 state;
    public final boolean flag;
    public final int kind;

    public StateSetterLambda(Modifier2 state, boolean flag, int flags, int kind) {
        this.kind = kind;
        this.state = state;
        this.flag = flag;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        int kind = this.kind;
        Composer currentComposer = (Composer) composer;
        switch (kind) {
            case 0: {
                // The changed flags passed on are computed from the constant 1, not taken from the
                // caller's changed argument.
                int updatedFlags = ComposeHelpers.updateChangedFlags(1);
                InspirationScreens.PlaceholderGrid(this.state, this.flag, currentComposer, updatedFlags);
                break;
            }
            default: {
                int updatedFlags = ComposeHelpers.updateChangedFlags(1);
                InspirationScreens.PlaceholderGrid(this.state, this.flag, currentComposer, updatedFlags);
                break;
            }
        }

        return Unit.INSTANCE;
    }
}
