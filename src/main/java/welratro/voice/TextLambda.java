/*
 * Replays one ExportScreensKt.IconMessage call with a stored modifier, color scheme, duration,
 * text and line limit, using the composer passed to invoke.
 */
package welratro.voice;

import app.combinators.Modifier2;
import app.coroutine2.ComposeUpdater;
import app.coroutine2.Composer;

import app.core.Unit;

import app.functions.Function2;

import app.aicontext.AiContextType;

public final class TextLambda implements Function2 {
    public final Modifier2 modifier;
    public final AiContextType colorScheme;
    public final long duration;
    public final String text;
    public final int maxLines;

    public TextLambda(Modifier2 modifier,
                                AiContextType colorScheme,
                                long duration, String text,
                                int changedFlags, int maxLines) {
        this.modifier = modifier;
        this.colorScheme = colorScheme;
        this.duration = duration;
        this.text = text;
        this.maxLines = maxLines;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        Composer composer = (Composer) composerValue;
        // The flags are always H(1), and changedValue is not read.
        int updatedFlags = ComposeUpdater.H(1);
        int maxLines = this.maxLines;
        long duration = this.duration;
        Modifier2 modifier = this.modifier;
        String text = this.text;
        AiContextType colorScheme = this.colorScheme;
        // IconMessage takes its arguments in a different order from the constructor: flags,
        // maxLines, duration, modifier, text, composer, and colorScheme last.
        ExportScreensKt.IconMessage(updatedFlags, maxLines, duration, modifier, text, composer, colorScheme);
        return Unit.INSTANCE;
    }
}
