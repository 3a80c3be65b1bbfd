/*
 * Holds a modifier and a callback and, on invoke, sends them to one of eight composables chosen by
 * kind. Kinds 0 to 6 each select a fixed target, and any other kind, negative values included,
 * falls to GenerationListKt.renderActionButton. Every branch computes the same flags,
 * ComposeUpdater.H of changedFlags with bit 0 set, and passes modifier, callback, composer and
 * those flags in that order.
 */
package welratro.voice;

import app.combinators.Modifier2;
import app.coroutine2.ComposeUpdater;
import app.coroutine2.Composer;
import app.di6.GenerationUiKt;
import app.history.compose.GenerationListKt;
import app.lambdas.ProjectItemComposablesKt;
import app.ui.compose4.TypefaceLoader;

import app.core.Unit;

import app.functions.Function0;
import app.functions.Function2;

public final class ActionLambda implements Function2 {
    /**
     * Fixed at construction, so one instance always draws the same composable on every invoke.
     */
    public final int kind;
    public final Modifier2 modifier;
    public final Function0 callback;
    public final int changedFlags;

    /**
     * kind comes last in the parameter list; callers put the branch number there, after the flags.
     */
    public ActionLambda(Modifier2 modifier, Function0 callback,
                                int changedFlags, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.callback = callback;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        // changedValue is never read; only the composer and the stored fields decide what is
        // drawn.
        int kind = this.kind;
        Composer composer = (Composer) composerValue;
        // Each case assigns updatedFlags before its call, so the initial 0 is never passed on.
        int updatedFlags = 0;
        switch (kind) {
            case 0:
                updatedFlags = ComposeUpdater.H(this.changedFlags | 1);
                AvatarScreensKt.AddAvatarItem(this.modifier, this.callback, composer, updatedFlags);
                break;
            case 1:
                updatedFlags = ComposeUpdater.H(this.changedFlags | 1);
                AvatarScreensKt.PublicAvatarsItem(this.modifier, this.callback, composer, updatedFlags);
                break;
            case 2:
                updatedFlags = ComposeUpdater.H(this.changedFlags | 1);
                AvatarScreensKt.AvatarPlaceholderIcon(this.modifier, this.callback, composer, updatedFlags);
                break;
            case 3:
                updatedFlags = ComposeUpdater.H(this.changedFlags | 1);
                VoiceCloneScreen.addVoiceFileButton(this.modifier, this.callback, composer, updatedFlags);
                break;
            case 4:
                updatedFlags = ComposeUpdater.H(this.changedFlags | 1);
                GenerationUiKt.LoadingSubtitleText(this.modifier, this.callback, composer, updatedFlags);
                break;
            case 5:
                updatedFlags = ComposeUpdater.H(this.changedFlags | 1);
                TypefaceLoader.SignUpPrompt(this.modifier, this.callback, composer, updatedFlags);
                break;
            case 6:
                updatedFlags = ComposeUpdater.H(this.changedFlags | 1);
                ProjectItemComposablesKt.renderOptionButton(this.modifier, this.callback, composer, updatedFlags);
                break;
            // Reached for kind 7 and for any value outside 0 to 6, such as -1 or 42, so every kind
            // draws something.
            default:
                updatedFlags = ComposeUpdater.H(this.changedFlags | 1);
                GenerationListKt.renderActionButton(this.modifier, this.callback, composer, updatedFlags);
                break;
        }
        return Unit.INSTANCE;
    }
}
