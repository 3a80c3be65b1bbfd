package app.ui.components;

import g2.r_2;

import app.ui.grid.ScreenLambda;

import app.ui.lambdas.ComposeLambda;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;


public final class ContentRegistry {
    public final r_2 entries = new r_2();

    /**
     * Each call appends one item; render draws the items in insertion order.
     */
    public static void addItem(ContentRegistry registry, kotlin.jvm.functions.Function2 label, ComposableLambda leadingIcon, kotlin.jvm.functions.Function0 onClick, int defaultsMask) {
        // Bit 3 of the mask means no leading icon was passed
        ComposableLambda icon = (defaultsMask & 8) != 0 ? null : leadingIcon;
        r_2 entries = registry.entries;
        ScreenLambda itemContent = new ScreenLambda(label, registry, icon, onClick);
        entries.add(ComposableLambdaKt.composableLambdaInstance(-1789283891, true, itemContent));
    }

    public final void render(ContextMenuColors colors, Composer composer, int changed) {
        composer.startRestartGroup(-798501095);
        // colors occupies bits 1-3 and the registry itself bits 4-6. Skipping needs bit 0 clear
        // and both slots unchanged (dirty & 0x13 == 18).
        int dirty = (composer.changed(colors) ? 4 : 2) | changed | (composer.changed(this) ? 32 : 16);
        int index = 0;
        if (composer.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            r_2 entries = this.entries;
            int size = entries.size();
            // Each item receives only the colors slot.
            for (; index < size; index++) {
                ((kotlin.jvm.functions.Function3) entries.get(index)).invoke(colors, composer, dirty & 0xe);
            }
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart lambda captures this registry, colors and the caller's original changed
            // value.
            scope.updateScope(new ComposeLambda(this, colors, changed, 9));
        }
    }
}
