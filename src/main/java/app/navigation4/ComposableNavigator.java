package app.navigation4;

import java.util.List;
import androidx.compose.runtime.MutableState;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavDestination;
import androidx.navigation.NavOptions;
import androidx.navigation.Navigator;
import androidx.compose.runtime.SnapshotStateKt;

@Navigator.Name("composable")
public final class ComposableNavigator extends Navigator {

    public final MutableState isTransitioning = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());

    @Override
    public final NavDestination a() {
        return new ComposableDestination(this, NavigationComposables.navigationComposable);
    }

    /**
     * Pushes each entry through b() in list order, then clears the transition flag.
     */
    @Override
    public final void d(List list, NavOptions keys) {
        for (final Object o : list) {
            b().i((NavBackStackEntry) o);
        }
        isTransitioning.setValue(Boolean.FALSE);
    }

    /**
     * Pops through b() first, then marks a transition as running until the next d call.
     */
    @Override
    public final void i(NavBackStackEntry obj, boolean z) {
        b().f(obj, z);
        isTransitioning.setValue(Boolean.TRUE);
    }
}
