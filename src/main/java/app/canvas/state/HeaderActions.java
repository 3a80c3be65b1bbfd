/*
 * Immutable bundle of one action handler and three fragment actions, all set once by the
 * constructor; HeaderClickListener reads it from the header view and runs onFirstAction or
 * onSecondAction on click.
 */
package app.canvas.state;

import app.redwood.ui.RedwoodActionHandler;
import app.redwood.ui.RedwoodFragmentActions;

public final class HeaderActions {

    public final RedwoodActionHandler primary;
    public final RedwoodFragmentActions onFirstAction;
    public final RedwoodFragmentActions onSecondAction;
    public final RedwoodFragmentActions onThirdAction;

    public HeaderActions(RedwoodActionHandler primary1,
                         RedwoodFragmentActions onFirstAction1,
                         RedwoodFragmentActions onSecondAction1,
                         RedwoodFragmentActions onThirdAction1) {
        // Arguments are stored as given, with no null check.
        primary = primary1;
        onFirstAction = onFirstAction1;
        onSecondAction = onSecondAction1;
        onThirdAction = onThirdAction1;
    }
}
