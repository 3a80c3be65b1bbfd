/*
 * Composable lambda that lays out a list item by calling ListItemDefaults.ListItemLayout with five
 * content slots and a padding set. The constructor without flags gives kind 0, which obeys the
 * composer's skip check on the incoming changed bits. The constructor with flags gives kind 1,
 * which calls the layout every time with updateChangedFlags(385) and ignores its second argument.
 * Both kinds pass the same fields in the same order.
 */
package app.ui;

import app.base.Unit;
import app.coroutine2.ComposeUpdater;
import app.coroutine2.Composer;
import app.functions.Function2;
import app.ui.actions.ComposableLambda;

public final class ButtonLambda implements Function2 {

    public final int kind;
    public final Function2 headlineContent;
    public final Function2 supportingContent;
    public final ComposableLambda leadingContent;
    public final Function2 trailingContent;
    public final Function2 overlineContent;
    public final ListItemPaddings paddings;

    /**
     * Kind 0 requires all five slots to be ComposableLambda instances, while kind 1 accepts any
     * Function2 except for the leading slot.
     */
    public ButtonLambda(ComposableLambda composableLambda4, ComposableLambda composableLambda6, ComposableLambda composableLambda7, ComposableLambda composableLambda8, ComposableLambda composableLambda9, ListItemPaddings listItemPaddings) {
        this.kind = 0;
        this.headlineContent = composableLambda4;
        this.supportingContent = composableLambda6;
        this.leadingContent = composableLambda7;
        this.trailingContent = composableLambda8;
        this.overlineContent = composableLambda9;
        this.paddings = listItemPaddings;
    }

    public ButtonLambda(Function2 headlineContent, Function2 supportingContent, ComposableLambda leadingContent, Function2 trailingContent, Function2 overlineContent, ListItemPaddings paddings, int flags) {
        this.kind = 1;
        this.headlineContent = headlineContent;
        this.supportingContent = supportingContent;
        this.leadingContent = leadingContent;
        this.trailingContent = trailingContent;
        this.overlineContent = overlineContent;
        this.paddings = paddings;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer $composer;
        Integer $changed;
        switch (this.kind) {
            case 0:
                $composer = (Composer) obj;
                $changed = (Integer) obj2;
                // The layout runs only when the composer says to execute, based on bit 0 and on
                // whether the low two bits differ from 2. Otherwise skipToGroupEnd reuses the
                // earlier output.
                if ($composer.shouldExecute($changed.intValue() & 1, ($changed.intValue() & 3) != 2)) {
                    // The constant mask 384 is passed as it is, whereas kind 1 runs its constant
                    // through updateChangedFlags first.
                    ListItemDefaults.ListItemLayout(this.headlineContent, this.supportingContent, this.leadingContent, this.trailingContent, this.overlineContent, this.paddings, $composer, 384);
                } else {
                    $composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                // Kind 1 never skips. Its mask comes from the fixed value 385 rather than from
                // obj2, so every call reaches the layout.
                int realFlags = ComposeUpdater.updateChangedFlags(385);
                ListItemDefaults.ListItemLayout(this.headlineContent, this.supportingContent, this.leadingContent, this.trailingContent, this.overlineContent, this.paddings, composer2, realFlags);
                return Unit.INSTANCE;
        }
    }
}
