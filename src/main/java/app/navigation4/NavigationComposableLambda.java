package app.navigation4;

import kotlin.jvm.functions.Function4;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.navigation.NavBackStackEntry;

public final class NavigationComposableLambda implements Function4 {

    public static final NavigationComposableLambda instance = new NavigationComposableLambda();

    /**
     * Each cast throws if given the wrong type; nothing is drawn and e0_2.a is always returned.
     */
    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        x.k scope = (x.k) p1;
        NavBackStackEntry entry = (NavBackStackEntry) p2;
        Composer composer = (Composer) p3;
        ((Number) p4).intValue();
        return Unit.INSTANCE;
    }
}
