package app.navigation4;

import app.compose4.f_2;
import java.util.List;
import l4.w_2;
import wj0.b_2;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavDestination;
import androidx.navigation.NavOptions;
import androidx.navigation.Navigator;

@Navigator.Name("dialog")
public final class DialogNavigator extends Navigator {

    @Override
    public final NavDestination a() {
        final f_2 content = DialogComposables.dialogComposable;
        final w_2 tuple = new w_2(7);

        return new DialogDestination(this, tuple, content);
    }

    /**
     * Entries are pushed through h, not through i as in ComposableNavigator.
     */
    @Override
    public final void d(List list, NavOptions keys) {
        for (final Object o : list) {
            b().h((NavBackStackEntry) o);
        }
    }

    @Override
    public final void i(NavBackStackEntry obj, boolean z) {
        b().f(obj, z);
        // Every entry above the popped one is reported as well.
        int i = kotlin.collections.CollectionsKt.indexOf((Iterable) b().f.g.getValue(), obj);
        int i2 = 0;
        for (Object v : (Iterable) b().f.g.getValue()) {
            int i3 = i2 + 1;
            // The counter becomes negative only after int overflow; b_2.J() is then called before
            // throwing.
            if (i2 < 0) {
                b_2.J();
                throw null;
            }
            NavBackStackEntry backStackEntry = (NavBackStackEntry) v;
            // The comparison is strict because the popped entry was already passed to f.
            if (i2 > i) {
                b().c(backStackEntry);
            }
            i2 = i3;
        }
    }
}
