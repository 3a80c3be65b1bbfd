package app.ui.components;

import kotlin.Unit;



import kotlin.jvm.functions.Function7;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class SearchBarContent implements Function7 {
    @Override
    public final Object invoke(Object labelArg, Boolean enabledArg, Object colorsArg, Object leadingIconArg, Object onClickArg, Composer composer, Integer changedArg) {
        String label = (String) labelArg;
        boolean enabled = enabledArg;
        ContextMenuColors colors = (ContextMenuColors) colorsArg;
        kotlin.jvm.functions.Function3 leadingIcon = (kotlin.jvm.functions.Function3) leadingIconArg;
        kotlin.jvm.functions.Function0 onClick = (kotlin.jvm.functions.Function0) onClickArg;
        int changed = changedArg;
        // modifier is always n_2.g and is never taken from the arguments.
        Modifier.Companion modifier = Modifier.Companion;
        // Collect which arguments changed since the last composition
        int dirty;
        // Each argument owns a 3-bit slot: modifier 0x6, label 0x30, enabled 0x180, colors 0xc00,
        // leadingIcon 0x6000, onClick 0x30000. A slot the caller left at zero is filled by asking
        // the composer.
        if ((changed & 6) == 0) {
            dirty = (composer.changed(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(label) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(enabled) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changed(colors) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changedInstance(leadingIcon) ? 16384 : 8192;
        }
        if ((changed & 0x30000) == 0) {
            dirty |= composer.changedInstance(onClick) ? 131072 : 65536;
        }
        // 0x92493 selects bit 0 plus the low bit of each slot. Skipping happens only when bit 0 is
        // clear and every slot holds its unchanged value, giving 599186.
        if (composer.shouldExecute((0x92493 & dirty) != 599186, dirty & 1)) {
            // Remaps the slots to contextMenuItem's parameter order. label, enabled and colors
            // move down one slot; modifier moves up three; leadingIcon and onClick stay in place.
            ContextMenuComposables.contextMenuItem(label, enabled, colors, modifier, leadingIcon, onClick, composer, dirty >> 3 & 0x3fe | dirty << 9 & 0x1c00 | 0xe000 & dirty | dirty & 0x70000);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
