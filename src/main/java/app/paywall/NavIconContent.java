/*
 * Composable content for one navigation item, chosen by variant. Variant 0 draws the destination's
 * unselected icon, variant 1 its selected icon, and any other value its label text resolved from
 * the destination's string resource id. invoke takes the Composer and an Integer of change flags.
 */
package app.paywall;

import com.lanrovo.lanrovo.compose.ui.navigationsuite.TopLevelDestination;

import base.Unit;

import brush.BrushProvider;

import functions.SuspendFunction2;

import app.runtime.Composer;

import strings.StringResources;

import widgets.Playable;
import app.ui6.TextComposable;

public final class NavIconContent implements SuspendFunction2 {
    public final int variant;
    public final TopLevelDestination destination;

    public NavIconContent(TopLevelDestination topLevelDestination, int i) {
        this.variant = i;
        this.destination = topLevelDestination;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each branch draws only if shouldExecute approves, given the low flag bit and whether the
        // two low bits differ from 2. For example, flags 2 give (0, false). Otherwise the group is
        // skipped.
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) obj;
                int bitFlags = (Integer) obj2;
                if (composer.shouldExecute(bitFlags & 1, (bitFlags & 3) != 2)) {
                    Playable.Icon(this.destination.getUnselectedIcon(), null, null, 0L, composer, 48, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer2 = (Composer) obj;
                int bitFlags2 = (Integer) obj2;
                if (composer2.shouldExecute(bitFlags2 & 1, (bitFlags2 & 3) != 2)) {
                    Playable.Icon(this.destination.getSelectedIcon(), null, null, 0L, composer2, 48, 12);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer3 = (Composer) obj;
                int bitFlags3 = (Integer) obj2;
                if (composer3.shouldExecute(bitFlags3 & 1, (bitFlags3 & 3) != 2)) {
                    // The label is looked up through the composer on every composition, and a new
                    // BrushProvider is created on each call. The other literal arguments are
                    // passed as they stand.
                    TextComposable.Text(StringResources.stringResource(this.destination.getIconTextId(), composer3), null, 0L, null, 0L, null, null, 0L, null, new BrushProvider(3), 0L, 0, false, 0, 0, null, composer3, 0, 0, 261118);
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
