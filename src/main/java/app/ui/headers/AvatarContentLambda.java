/*
 * Function2 that repeats a HeaderComposablesKt.showTitleBar call with a modifier, text and alpha
 * captured at construction. It takes the Composer as its first argument and ignores the second.
 */
package app.ui.headers;

import fj0.Unit;

import app.combinators.Modifier2;

import app.coroutine2.Composer;
import app.coroutine2.ComposeUpdater;

import uj0.Function2;

public final class AvatarContentLambda implements Function2 {
    public final Modifier2 state;
    public final String text;
    public final float alpha;
    public final int flags;
    public final int index;

    public AvatarContentLambda(Modifier2 state, String text, float alpha, int flags, int index) {
        this.state = state;
        this.text = text;
        this.alpha = alpha;
        this.flags = flags;
        this.index = index;
    }

    @Override // uj0.Function2
    public final Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        // The lowest bit of flags is set before updateChangedFlags, and index is passed unchanged.
        HeaderComposablesKt.showTitleBar(this.state, this.text, this.alpha, composer, ComposeUpdater.updateChangedFlags(this.flags | 1), this.index);
        return Unit.a;
    }
}
