/*
 * Two-argument Compose callback that re-invokes u_2.g with the captured controller, destination,
 * holders and five callbacks. It passes the composer from p1 and an int computed by p_2.H from
 * changedFlags with bit 0 set. All three switch branches make the identical call, so kind does not
 * change behaviour, and the method always returns e0_2.a.
 */
package app.navigation4;

import ai0.c_2;
import app.templates2.u_2;
import lh0.e0_2;
import o9.c0_2;
import o9.z_2;
import app.runtime.o_2;
import app.runtime.p_2;

public final class NavGraphContent implements ai0.e_2 {

    /**
     * Selects the switch branch in invoke; 0, 1 and every other value reach the same u_2.g call.
     */
    public final int kind;
    public final c0_2 navController;
    public final z_2 destination;
    public final i2.q_2 stateHolder;
    public final i2.e_2 viewModelStore;
    public final c_2 onBack;
    public final c_2 onForward;
    public final c_2 onSave;
    public final c_2 onRestore;
    public final c_2 onDispose;

    /**
     * Captured at construction and never changed; invoke ORs in 1 before p_2.H, so 6 becomes 7 and
     * 7 stays 7.
     */
    public final int changedFlags;

    /**
     * The last two arguments go to changedFlags and kind in that order, so swapping flags and type
     * at a call site changes both values without any error.
     */
    public NavGraphContent(
            c0_2 navController,
            z_2 destination,
            i2.q_2 stateHolder,
            i2.e_2 viewModelStore,
            c_2 onBack,
            c_2 onForward,
            c_2 onSave,
            c_2 onRestore,
            c_2 onDispose,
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
        switch (kind) {
            case 0: {
                o_2 composer = (o_2) p1;
                ((Integer) p2).getClass();
                int i = p_2.H(changedFlags | 1);

                // Arguments follow constructor order, with the composer and the computed int last.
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
                o_2 composer = (o_2) p1;
                ((Integer) p2).getClass();
                int i = p_2.H(changedFlags | 1);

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
                o_2 composer = (o_2) p1;
                ((Integer) p2).getClass();
                int i = p_2.H(changedFlags | 1);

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
        return e0_2.a;
    }
}
