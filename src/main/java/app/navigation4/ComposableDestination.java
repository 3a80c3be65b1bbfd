/*
 * Destination created by ComposableNavigator, holding its content lambda plus four public
 * transition fields that the constructor leaves unset.
 */
package app.navigation4;

import ai0.c_2;
import ai0.g_2;
import app.compose4.f_2;
import o9.x_2;

public final class ComposableDestination extends x_2 {

    public c_2 enterTransition;
    public c_2 exitTransition;
    public c_2 popEnterTransition;
    public c_2 popExitTransition;
    public final g_2 content;

    public ComposableDestination(ComposableNavigator navigator, f_2 content) {
        super(navigator);
        this.content = content;
    }
}
