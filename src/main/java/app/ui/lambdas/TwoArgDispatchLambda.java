/*
 * Restarts one of three composables that each take a modifier and an enabled flag. Kind 0 calls
 * SendManager.renderWithFlag, kind 1 calls VoiceOptionsScreen.render, and any other kind calls
 * SpeechSectionKt.render.
 */
package app.ui.lambdas;

import core.Unit;

import functions.Function2;

import app.combinators.Modifier2;

import app.coroutine2.ComposeUpdater;
import app.coroutine2.Composer;

import app.zenrevel.SpeechSectionKt;

import welratro.voice.VoiceOptionsScreen;

public final class TwoArgDispatchLambda implements Function2 {
    public final int kind;
    public final Modifier2 content;
    public final boolean enabled;
    public final int changed;

    public TwoArgDispatchLambda(Modifier2 content, boolean enabled, int changed, int kind) {
        this.kind = kind;
        this.content = content;
        this.enabled = enabled;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object unused) {
        int kind = this.kind;
        Composer currentComposer = (Composer) composer;
        ((Integer) unused).getClass();
        switch (kind) {
            case 0: {
                // The boxed second argument was only cast and null-checked. The flags come from
                // the stored mask with bit 0 set, so changed 0 becomes 1 before
                // updateChangedFlags.
                int flags = ComposeUpdater.updateChangedFlags(changed | 1);
                SendManager.renderWithFlag(content, enabled, currentComposer, flags);
                break;
            }
            case 1: {
                int flags = ComposeUpdater.updateChangedFlags(changed | 1);
                VoiceOptionsScreen.render(content, enabled, currentComposer, flags);
                break;
            }
            default: {
                int flags = ComposeUpdater.updateChangedFlags(changed | 1);
                SpeechSectionKt.render(content, enabled, currentComposer, flags);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
