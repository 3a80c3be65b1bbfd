/*
 * Navigator registered under "composable" that builds ComposableDestination objects with the
 * shared no-op content and keeps an isTransitioning flag. d passes each entry to b().i and then
 * clears the flag. i forwards to b().f and then sets the flag, so the flag holds whichever of the
 * two methods ran last.
 */
package app.navigation4;

import java.util.List;
import o9.f0_2;
import o9.k;
import o9.o0_2;
import o9.p0_2;
import o9.x_2;
import app.runtime.d1_2;
import app.runtime.p_2;

@o0_2("composable")
public final class ComposableNavigator extends p0_2 {

    public final d1_2 isTransitioning = p_2.y(Boolean.FALSE);

    @Override
    public final x_2 a() {
        return new ComposableDestination(this, NavigationComposables.navigationComposable);
    }

    @Override
    public final void d(List list, f0_2 keys) {
        for (final Object o : list) {
            b().i((k) o);
        }
        isTransitioning.setValue(Boolean.FALSE);
    }

    @Override
    public final void i(k obj, boolean z) {
        b().f(obj, z);
        isTransitioning.setValue(Boolean.TRUE);
    }
}
