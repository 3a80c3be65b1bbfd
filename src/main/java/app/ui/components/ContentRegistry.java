/*
 * Collects item lambdas and renders them in sequence. addItem wraps its arguments in a
 * ScreenLambda, stored as a c2.e_2 with a fixed key. render calls each entry with the colors, the
 * composer and the colors bits of the dirty mask, or calls W() when T declines. When composer.t()
 * returns a scope, render then stores in its d field a ComposeLambda over this, colors and
 * changed.
 */
package app.ui.components;

import g2.r_2;

import app.ui.composables.ScreenLambda;

import app.ui.lambdas.ComposeLambda;

import app.coroutine2.m1;
import app.coroutine2.o_2;

public final class ContentRegistry {
    /**
     * render reads entries by index from 0 to size minus 1.
     */
    public final r_2 entries = new r_2();

    public static void addItem(ContentRegistry registry, uj0.e_2 label, c2.e_2 leadingIcon, uj0.a_2 onClick, int defaultsMask) {
        // Bit 3 of the mask means no leading icon was passed
        c2.e_2 icon = (defaultsMask & 8) != 0 ? null : leadingIcon;
        r_2 entries = registry.entries;
        ScreenLambda itemContent = new ScreenLambda(label, registry, icon, onClick);
        entries.add(new c2.e_2(itemContent, true, -1789283891));
    }

    public final void render(ContextMenuColors colors, o_2 composer, int changed) {
        composer.e0(-798501095);
        // Colors take bits 1 to 3 and this takes bits 4 to 6. With changed 0 and both g checks
        // true, dirty is 4|32 = 36, and 36 & 0x13 is 0, not 18, so T gets true. With both checks
        // false, dirty is 2|16 = 18 and T gets false.
        int dirty = (composer.g(colors) ? 4 : 2) | changed | (composer.g(this) ? 32 : 16);
        int index = 0;
        if (composer.T(dirty & 1, (dirty & 0x13) != 18)) {
            r_2 entries = this.entries;
            int size = entries.size();
            for (; index < size; index++) {
                ((uj0.f_2) entries.get(index)).invoke(colors, composer, dirty & 0xe);
            }
        } else {
            composer.W();
        }
        m1 scope = composer.t();
        if (scope != null) {
            scope.d = new ComposeLambda(this, colors, changed, 9);
        }
    }
}
