package app.generator.ui;

import app.auth3.AuthScreens;

import kotlin.Unit;

import app.generator.ui.ActionCallback;
import kotlin.jvm.functions.Function2;

import app.generation.ui.HistoryGridKt;


import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Kind picks the button: 0 is CloseButton, 1 is SignUpPrompt, and any other is ActionButton. All
 * of them share the modifier and onClick.
 */
public final class ComposeDispatch implements Function2 {
    public final int kind;
    public final Modifier modifier;
    public final ActionCallback onClick;
    public final int changedFlags;

    public ComposeDispatch(Modifier modifier, ActionCallback onClick, int changedFlags, int kind) {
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
                    // The low bit is forced on before updateFlags, in every branch.
                    int flags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                    GenerationDialogsKt.CloseButton(modifier, onClick, composer, flags);
                    break;
                }
            case 1:
                {
                    int flags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                    AuthScreens.SignUpPrompt(modifier, onClick, composer, flags);
                    break;
                }
            default:
                {
                    int flags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                    HistoryGridKt.ActionButton(modifier, onClick, composer, flags);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
