package app.ui.state;

import kotlin.jvm.functions.Function2;


import androidx.compose.runtime.Composer;

import kotlin.Unit;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Composable body invoked with a Composer and change flags. Whatever the kind, it renders
 * PlaceholderGrid with the stored state and flag and returns Unit.
 */
public final class StateSetterLambda implements Function2 {
    public final Modifier state;
    public final boolean flag;
    public final int kind;

    public StateSetterLambda(Modifier state, boolean flag, int flags, int kind) {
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
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                InspirationScreens.PlaceholderGrid(this.state, this.flag, currentComposer, updatedFlags);
                break;
            }
            default: {
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                InspirationScreens.PlaceholderGrid(this.state, this.flag, currentComposer, updatedFlags);
                break;
            }
        }

        return Unit.INSTANCE;
    }
}
