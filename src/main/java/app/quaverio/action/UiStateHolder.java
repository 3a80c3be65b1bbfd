/*
 * Holds a store built once at class load, and a factory that wraps an OpenEditorAction for a given
 * screen in a new ViewEvent on every call.
 */
package app.quaverio.action;

import app.account2.ViewEvent;

import app.anim.interp.KoinDefinition;

import app.template.ScreenLike;

public abstract class UiStateHolder {

    public static final c2.e_2 store;

    static {
        store = new c2.e_2(new KoinDefinition(22), false,
                587118071);

    }

    public static final ViewEvent createStateFlow(ScreenLike screen) {
        OpenEditorAction action = new OpenEditorAction(screen);
        return new ViewEvent(action);
    }
}
