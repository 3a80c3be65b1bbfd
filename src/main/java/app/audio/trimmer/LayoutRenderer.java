/*
 * Holds the full argument list of AudioTrimmerKt.trimmerPanel and, on invoke, repeats that call
 * with the Composer it is handed. That list includes the items list, a click callback, three
 * Function1 slots, a content Function2 and two changed-flags words. It keeps no state between
 * calls and returns Unit.
 */
package app.audio.trimmer;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.audio.trimmer2.TrimmerColors;
import app.ui.modifier.Modifier2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LayoutRenderer implements Function2 {
    public final String text;
    public final long padStart;
    public final Function0 onClick;
    public final Modifier2 style;
    public final Function2 content;
    public final Function1 leadingIcon;
    public final long minHeight;
    public final long padEnd;
    public final long lineSpacing;
    /**
     * Handed to trimmerPanel as the same reference; this class never reads the list.
     */
    public final List items;
    public final Function1 trailingIcon;
    public final long startOffset;
    public final long endOffset;
    public final boolean enabled;
    public final Function1 prefixIcon;
    public final TrimmerColors measurePolicy;
    /**
     * The two changed-flags words are passed as the last two arguments of trimmerPanel, flagsA
     * first; both are fixed at construction.
     */
    public final int flagsA;
    public final int flagsB;

    /**
     * Parameter order here (longs, enabled, offsets, callbacks, colors, flags) differs from the
     * field declaration order, so match new arguments by name, not position.
     */
    public LayoutRenderer(Modifier2 style, String text, List items, long padStart, long padEnd, long lineSpacing, long minHeight, boolean enabled, long startOffset, long endOffset, Function0 onClick, Function2 content, Function1 leadingIcon, Function1 trailingIcon, Function1 prefixIcon, TrimmerColors trimmerColors, int flagsA, int flagsB) {
        this.style = style;
        this.text = text;
        this.items = items;
        this.padStart = padStart;
        this.padEnd = padEnd;
        this.lineSpacing = lineSpacing;
        this.minHeight = minHeight;
        this.enabled = enabled;
        this.startOffset = startOffset;
        this.endOffset = endOffset;
        this.onClick = onClick;
        this.content = content;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.prefixIcon = prefixIcon;
        this.measurePolicy = trimmerColors;
        this.flagsA = flagsA;
        this.flagsB = flagsB;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Only the first flags word gets bit 0 ORed in; for example, flagsA 4 becomes 5 before
        // updateChangedFlags.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.flagsA | 1);
        // The second word goes through updateChangedFlags with no bit added.
        int changed2 = RecomposeScopeImplKt.updateChangedFlags(this.flagsB);
        AudioTrimmerKt.trimmerPanel(this.style, this.text, this.items, this.padStart, this.padEnd, this.lineSpacing, this.minHeight, this.enabled, this.startOffset, this.endOffset, this.onClick, this.content, this.leadingIcon, this.trailingIcon, this.prefixIcon, this.measurePolicy, composer, changed, changed2);
        return Unit.INSTANCE;
    }
}
