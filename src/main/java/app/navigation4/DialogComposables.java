/*
 * Holds the static f_2 wrapper around DialogComposableLambda that DialogNavigator gives each new
 * destination.
 */
package app.navigation4;

import app.compose4.f_2;

public abstract class DialogComposables {

    public static final f_2 dialogComposable = new f_2(
            -1092249270,
            DialogComposableLambda.instance,
            false);
}
