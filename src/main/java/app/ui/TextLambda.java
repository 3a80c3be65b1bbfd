/*
 * Composable lambda that wraps content in a ColoredBox whose color comes from a
 * CustomListItemColors set and the enabled flag. Both kinds check the composer's skip condition
 * first and differ only in which pair of colors they choose from.
 */
package app.ui;

import app.base.Unit;
import app.coroutine2.Composer;
import app.functions.Function2;

public final class TextLambda implements Function2 {
    public final int kind;
    public final CustomListItemColors colors;
    public final boolean enabled;
    public final Function2 content;

    /**
     * Kind 0 selects the supporting/headline pair, and any other value selects the
     * headline/trailing pair.
     */
    public TextLambda(CustomListItemColors colors, boolean enabled, Function2 content, int kind) {
        this.kind = kind;
        this.colors = colors;
        this.enabled = enabled;
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer;
        switch (this.kind) {
            case 0:
                composer = (Composer) obj;
                int rawChanged = ((Integer) obj2).intValue();
                // Runs only when the composer says to execute, based on bit 0 and the low-two-bits
                // test; otherwise the earlier output is kept.
                if (!composer.shouldExecute(rawChanged & 1, (rawChanged & 3) != 2)) {
                    composer.skipToGroupEnd();
                } else {
                    CustomListItemColors cs = this.colors;
                    // Kind 0 picks enabledSupportingColor when enabled and disabledHeadlineColor
                    // otherwise.
                    ComponentsKt.ColoredBox(enabled ? cs.enabledSupportingColor : cs.disabledHeadlineColor, content, composer, 0);
                }
                return Unit.INSTANCE;
            default:
                composer = (Composer) obj;
                int rawChanged2 = ((Integer) obj2).intValue();
                if (!composer.shouldExecute(rawChanged2 & 1, (rawChanged2 & 3) != 2)) {
                    composer.skipToGroupEnd();
                } else {
                    CustomListItemColors cs2 = this.colors;
                    // Any other kind uses enabledHeadlineColor when enabled and
                    // disabledTrailingColor otherwise.
                    ComponentsKt.ColoredBox(enabled ? cs2.enabledHeadlineColor : cs2.disabledTrailingColor, content, composer, 0);
                }
                return Unit.INSTANCE;
        }
    }
}
