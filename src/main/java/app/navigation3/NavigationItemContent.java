/*
 * Composable content for one top-level navigation destination, chosen by kind: 0 draws the
 * destination's unselected icon, 1 draws its selected icon, and any other kind draws a text label.
 * The label's text comes from resolving the destination's icon text id through IconPainter with
 * the same composer. Each branch takes a Composer and an Integer of change flags as its two
 * arguments. It asks the composer whether to render from the low flag bits, and otherwise skips
 * the group so the earlier output is reused.
 */
package app.navigation3;

import com.lanrovo.lanrovo.compose.ui.navigationsuite.TopLevelDestination;

import app.coroutine2.Composer;
import app.layout2.ResourceLabel;
import app.layout2.TextComposable;

import resources.IconPainter;

import lang.Unit;

import render.brush.LayerRef;

import functions.Function2;

public final class NavigationItemContent implements Function2 {
    public final int kind;
    public final TopLevelDestination destination;

    public NavigationItemContent(TopLevelDestination topLevelDestination, int i) {
        this.kind = i;
        this.destination = topLevelDestination;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // The first argument is bit 0 of the flags, and the second is false only when the
                // low two bits equal 2. For example, flags 3 pass 1 and true, while flags 2 pass 0
                // and false.
                if (composer.shouldRender(intValue & 1, (intValue & 3) != 2)) {
                    ResourceLabel.draw(48, 12, 0L, null, null, composer, this.destination.getUnselectedIcon());
                } else {
                    composer.skipGroup();
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                if (composer2.shouldRender(intValue2 & 1, (intValue2 & 3) != 2)) {
                    ResourceLabel.draw(48, 12, 0L, null, null, composer2, this.destination.getSelectedIcon());
                } else {
                    composer2.skipGroup();
                }
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                int intValue3 = ((Integer) obj2).intValue();
                if (composer3.shouldRender(intValue3 & 1, (intValue3 & 3) != 2)) {
                    // The label is resolved on every render, so a change to the destination's icon
                    // text id takes effect on recomposition.
                    TextComposable.text(IconPainter.resolveString(this.destination.getIconTextId(), composer3), null, 0L, null, 0L, null, null, 0L, null, new LayerRef(3), 0L, 0, false, 0, 0, null, composer3, 0, 0, 261118);
                } else {
                    composer3.skipGroup();
                }
                return Unit.INSTANCE;
        }
    }
}
