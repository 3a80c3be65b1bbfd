package app.quaverio.action;

import app.account2.ViewEvent;

import app.anim.interp.KoinDefinition;

import app.template.ScreenLike;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class UiStateHolder {

    public static final ComposableLambda store;

    static {
        // Built once when the class is first loaded and shared by every caller.
        store = ComposableLambdaKt.composableLambdaInstance(587118071, false, new KoinDefinition(22));

    }

    /**
     * Each call wraps a new OpenEditorAction for the screen in a new ViewEvent.
     */
    public static final ViewEvent createStateFlow(ScreenLike screen) {
        OpenEditorAction action = new OpenEditorAction(screen);
        return new ViewEvent(action);
    }
}
