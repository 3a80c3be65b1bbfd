/*
 * Captures every argument of AudioTrimmerKt.trimmerSection and, on invoke, repeats that call with
 * the Composer it is handed, then returns Unit. All fields are final and set once in the
 * constructor, so each invoke makes the same call and only the Composer differs.
 */
package app.audio.trimmer;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.audio.trimmer2.TrimmerColors;
import app.ui.modifier.Modifier2;
import app.video.player.VideoPlayer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentRenderer implements Function2 {
    public final String text;
    public final long padStart;
    public final Modifier2 style;
    public final VideoPlayer state;
    public final long padEnd;
    public final long lineSpacing;
    public final Function2 content;
    public final long minHeight;
    public final long maxHeight;
    public final long offset;
    public final TrimmerColors measurePolicy;
    public final int changedFlags;

    public ContentRenderer(Modifier2 style, String text, VideoPlayer state, long padStart, long padEnd, long lineSpacing, Function2 content, long minHeight, long maxHeight, long offset, TrimmerColors trimmerColors, int changedFlags) {
        this.style = style;
        this.text = text;
        this.state = state;
        this.padStart = padStart;
        this.padEnd = padEnd;
        this.lineSpacing = lineSpacing;
        this.content = content;
        this.minHeight = minHeight;
        this.maxHeight = maxHeight;
        this.offset = offset;
        this.measurePolicy = trimmerColors;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Bit 0 is ORed into the stored flags before updateChangedFlags, so the replayed call
        // never gets a word with bit 0 clear; for example, stored 6 becomes 7 before conversion.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        AudioTrimmerKt.trimmerSection(this.style, this.text, this.state, this.padStart, this.padEnd, this.lineSpacing, this.content, this.minHeight, this.maxHeight, this.offset, this.measurePolicy, composer, changed);
        return Unit.INSTANCE;
    }
}
