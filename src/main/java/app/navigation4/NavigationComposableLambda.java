/*
 * Four-argument callback that casts its scope, entry, composer and int argument, does nothing
 * else, and returns e0_2.a; it backs ComposableNavigator's default content.
 */
package app.navigation4;

import ai0.g_2;
import lh0.e0_2;
import app.runtime.o_2;

public final class NavigationComposableLambda implements g_2 {

    public static final NavigationComposableLambda instance = new NavigationComposableLambda();

    @Override
    public final Object b(Object p1, Object p2, Object p3, Object p4) {
        x.k scope = (x.k) p1;
        o9.k entry = (o9.k) p2;
        o_2 composer = (o_2) p3;
        ((Number) p4).intValue();
        return e0_2.a;
    }
}
