/*
 * z_2 subclass with no state of its own, created by NavigationNavigator.
 */
package app.navigation4;

import o9.b0_2;
import o9.z_2;

public final class NavigationDestination extends z_2 {

    public NavigationDestination(b0_2 navigator) {
        super(navigator);
    }
}
