/*
 * Navigator registered under "navigation" whose a and k_3 each return a fresh
 * NavigationDestination; the q0_2 it receives goes straight to the superclass.
 */
package app.navigation4;

import o9.b0_2;
import o9.o0_2;
import o9.q0_2;
import o9.x_2;
import o9.z_2;

@o0_2("navigation")
public final class NavigationNavigator extends b0_2 {

    @Override
    public final x_2 a() {
        return new NavigationDestination(this);
    }

    @Override
    public final z_2 k_3() {
        return new NavigationDestination(this);
    }

    public NavigationNavigator(q0_2 navGraph) {
        super(navGraph);
    }
}
