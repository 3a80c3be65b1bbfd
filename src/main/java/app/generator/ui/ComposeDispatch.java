/*
 * Renders one of three small composables from a stored modifier and click callback when invoked
 * with a Composer. kind 0 draws CloseButton, kind 1 draws SignUpPrompt and any other value draws
 * ActionButton.
 */
package app.generator.ui;

import app.auth3.AuthScreens;

import core.Unit;

import functions.ActionCallback;
import functions.SuspendFunction2;

import app.generation.ui.HistoryGridKt;

import app.ui.modifier.Modifier2;

import app.runtime.ComposeHelpers;
import app.runtime.Composer;

public final class ComposeDispatch implements SuspendFunction2 {
    public final int kind;
    public final Modifier2 modifier;
    public final ActionCallback onClick;
    public final int changedFlags;

    public ComposeDispatch(Modifier2 modifier, ActionCallback onClick, int changedFlags, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        int kind = this.kind;
        Composer composer = (Composer) o;
        ((Integer) o1).getClass();
        switch (kind) {
            case 0:
                {
                    // Every branch sets the lowest bit of changedFlags before passing it through
                    // updateFlags, so a changedFlags of 4 becomes 5 first.
                    int flags = ComposeHelpers.updateFlags(changedFlags | 1);
                    GenerationDialogsKt.CloseButton(modifier, onClick, composer, flags);
                    break;
                }
            case 1:
                {
                    int flags = ComposeHelpers.updateFlags(changedFlags | 1);
                    AuthScreens.SignUpPrompt(modifier, onClick, composer, flags);
                    break;
                }
            default:
                {
                    int flags = ComposeHelpers.updateFlags(changedFlags | 1);
                    HistoryGridKt.ActionButton(modifier, onClick, composer, flags);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
