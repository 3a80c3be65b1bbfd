package welratro.voice;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import app.ai.actions.AiContextType;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class TextLambda implements Function2 {
    public final Modifier modifier;
    public final AiContextType colorScheme;
    public final long duration;
    public final String text;
    public final int maxLines;

    public TextLambda(Modifier modifier,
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
        // H receives the constant 1, so every call passes the same flags.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        int maxLines = this.maxLines;
        long duration = this.duration;
        Modifier modifier = this.modifier;
        String text = this.text;
        AiContextType colorScheme = this.colorScheme;
        // The callee takes the flags first and colorScheme last, which differs from the field
        // order. updatedFlags and maxLines are both int, so swapping them still compiles but
        // breaks the call.
        ExportScreensKt.IconMessage(updatedFlags, maxLines, duration, modifier, text, composer, colorScheme);
        return Unit.INSTANCE;
    }
}
