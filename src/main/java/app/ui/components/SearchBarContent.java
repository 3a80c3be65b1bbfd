/*
 * Adapter whose j receives a menu item's label, enabled flag, colors, leading icon and click
 * callback as untyped arguments, along with a fixed modifier n_2.g. It builds a dirty mask from
 * changed and composer checks. It then either forwards everything to
 * ContextMenuComposables.contextMenuItem or calls composer.W() when T declines.
 */
package app.ui.components;

import fj0.f0_2;

import app.combinators.n_2;

import app.coroutine2.o_2;

import uj0.k;

public final class SearchBarContent implements k {
    @Override
    public final Object j(Object labelArg, Boolean enabledArg, Object colorsArg, Object leadingIconArg, Object onClickArg, o_2 composer, Integer changedArg) {
        String label = (String) labelArg;
        boolean enabled = enabledArg;
        ContextMenuColors colors = (ContextMenuColors) colorsArg;
        uj0.f_2 leadingIcon = (uj0.f_2) leadingIconArg;
        uj0.a_2 onClick = (uj0.a_2) onClickArg;
        int changed = changedArg;
        n_2 modifier = n_2.g;
        // Collect which arguments changed since the last composition
        int dirty;
        // Each argument owns a three-bit group: modifier bits 1 to 3, label 4 to 6, enabled 7 to
        // 9, colors 10 to 12, icon 13 to 15, onClick 16 to 18. When changed leaves a group's two
        // low bits clear, the check adds the group's 4 if true, else its 2.
        if ((changed & 6) == 0) {
            dirty = (composer.g(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.g(label) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.h(enabled) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.g(colors) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.i(leadingIcon) ? 16384 : 8192;
        }
        if ((changed & 0x30000) == 0) {
            dirty |= composer.i(onClick) ? 131072 : 65536;
        }
        // With changed 0 and every check false, dirty is 74898 (0x12492), and masking leaves it at
        // 74898. That differs from 599186, so T gets true as its second argument.
        if (composer.T(dirty & 1, (0x92493 & dirty) != 599186)) {
            // Reorders the groups to contextMenuItem's parameter order. Shifting right by 3 moves
            // label, enabled and colors down one slot, and shifting left by 9 puts the modifier
            // group in the fourth slot. The icon and onClick groups keep their bits, and bit 0 is
            // dropped.
            ContextMenuComposables.contextMenuItem(label, enabled, colors, modifier, leadingIcon, onClick, composer, dirty >> 3 & 0x3fe | dirty << 9 & 0x1c00 | 0xe000 & dirty | dirty & 0x70000);
        } else {
            composer.W();
        }
        return f0_2.a;
    }
}
