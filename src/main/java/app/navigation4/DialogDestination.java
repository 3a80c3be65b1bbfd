/*
 * Destination built by DialogNavigator that keeps a w_2 holder and the dialog content, and also
 * implements o9.f_2.
 */
package app.navigation4;

import app.compose4.f_2;
import l4.w_2;
import o9.x_2;

public final class DialogDestination extends x_2 implements o9.f_2 {

    public final w_2 stateHolder;
    public final ai0.f_2 content;

    public DialogDestination(DialogNavigator navigator, w_2 holder, f_2 content) {
        super(navigator);
        this.stateHolder = holder;
        this.content = content;
    }
}
