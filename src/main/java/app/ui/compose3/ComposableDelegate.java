/*
 * Holds the full argument set for one ClickableItem call and replays it as a Compose callback.
 * invoke casts the incoming composer and checks that the flags argument is an Integer. It then
 * calls ItemListKt.ClickableItem with every captured value, the composer and recomputed change
 * flags, and returns Unit.
 */
package app.ui.compose3;

import app.lang.Unit;

import app.color.ColorValue;

import app.combinators.Modifier2;

import app.coroutine2.Composer;
import app.coroutine2.ComposeUpdater;

import app.ui.actions.ComposableLambda;

import app.functions.Callback;
import app.functions.ComposeFunction;
import app.functions.Function2;

public final class ComposableDelegate implements Function2 {
    public final Modifier2 composition;
    public final ContentProvider provider;
    public final boolean enabled;
    public final ColorValue modifier;
    public final Callback onEvent;
    public final ComposableLambda extra;
    public final boolean flag;
    public final ComposeFunction content;
    public final ComposeFunction placeholder;
    /**
     * Change bits captured from the original call; invoke sets bit 0 on them before updating.
     */
    public final int changed;
    /**
     * Passed unchanged as the last ClickableItem argument.
     */
    public final int defaults;

    public ComposableDelegate(Modifier2 composition, ContentProvider provider, boolean enabled, ColorValue modifier, Callback onEvent, ComposableLambda extra, boolean flag, ComposeFunction content, ComposeFunction placeholder, int changed, int defaults) {
        this.composition = composition;
        this.provider = provider;
        this.enabled = enabled;
        this.modifier = modifier;
        this.onEvent = onEvent;
        this.extra = extra;
        this.flag = flag;
        this.content = content;
        this.placeholder = placeholder;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        // After the composer cast, flags is only type-checked: null throws NullPointerException
        // and a non-Integer throws ClassCastException; its number is never used.
        Composer changed = (Composer) composer;
        ((Integer) flags).getClass();
        int changed1 = this.changed;
        // Setting bit 0 first means a captured value of 6 enters updateChangedFlags as 7.
        int updatedFlags = ComposeUpdater.updateChangedFlags(changed1 | 1);
        ItemListKt.ClickableItem(this.composition, this.provider, this.enabled, this.modifier, this.onEvent, this.extra, this.flag, this.content, this.placeholder, changed, updatedFlags, this.defaults);
        return Unit.INSTANCE;
    }
}
