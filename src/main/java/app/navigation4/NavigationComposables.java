/*
 * Holds the static f_2 wrapper of NavigationComposableLambda that ComposableNavigator.a uses.
 */
package app.navigation4;

import app.compose4.f_2;

public abstract class NavigationComposables {

    public static final f_2 navigationComposable = new f_2(
        127448943,
        NavigationComposableLambda.instance,
        false
    );
}
