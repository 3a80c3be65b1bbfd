package app.navigation4;

import kotlin.jvm.functions.Function1;
import app.templates2.u_2;
import kotlin.Unit;
import o9.z_2;
import androidx.compose.ui.Alignment;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavHostController;

/**
 * Composable callback that forwards every captured argument, plus the current composer, to u_2.g.
 */
public final class NavGraphContent implements kotlin.jvm.functions.Function2 {

    public final int kind;
    public final NavHostController navController;
    public final z_2 destination;
    public final Modifier stateHolder;
    public final Alignment viewModelStore;
    public final Function1 onBack;
    public final Function1 onForward;
    public final Function1 onSave;
    public final Function1 onRestore;
    public final Function1 onDispose;

    public final int changedFlags;

    /**
     * type is stored as kind. flags are kept unchanged, and each call passes them on after
     * adjustment.
     */
    public NavGraphContent(
            NavHostController navController,
            z_2 destination,
            Modifier stateHolder,
            Alignment viewModelStore,
            Function1 onBack,
            Function1 onForward,
            Function1 onSave,
            Function1 onRestore,
            Function1 onDispose,
            int flags,
            int type) {
        this.kind = type;
        this.navController = navController;
        this.destination = destination;
        this.stateHolder = stateHolder;
        this.viewModelStore = viewModelStore;
        this.onBack = onBack;
        this.onForward = onForward;
        this.onSave = onSave;
        this.onRestore = onRestore;
        this.onDispose = onDispose;
        this.changedFlags = flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // All three branches make the same call, including any kind other than 0 or 1, so kind
        // does not change the behaviour.
        switch (kind) {
            case 0: {
                // p2 must be a non-null Integer; its value is otherwise ignored.
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                // The lowest bit is set before calling p_2.H, so for example flags 6 become 7 and
                // flags 7 stay 7.
                int i = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);

                u_2.g(
                        navController,
                        destination,
                        stateHolder,
                        viewModelStore,
                        onBack,
                        onForward,
                        onSave,
                        onRestore,
                        onDispose,
                        composer,
                        i);
                break;
            }
            case 1: {
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                int i = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);

                u_2.g(
                        navController,
                        destination,
                        stateHolder,
                        viewModelStore,
                        onBack,
                        onForward,
                        onSave,
                        onRestore,
                        onDispose,
                        composer,
                        i);
                break;
            }
            default: {
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                int i = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);

                u_2.g(
                        navController,
                        destination,
                        stateHolder,
                        viewModelStore,
                        onBack,
                        onForward,
                        onSave,
                        onRestore,
                        onDispose,
                        composer,
                        i);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
