/*
 * Stores every argument of one UiHelpers.LazyItems call and replays that call when invoked with a
 * Composer. The incoming changed Integer is only type-checked. Both changed words are instead
 * derived from the stored flags, and defaultFlags is passed through untouched.
 */
package app.ui.grid;

import app.compose4.ComposableLambda;
import app.foundation.IdHolder;
import app.compose5.PaddingScope;
import app.runtime.ComposeHelpers;
import app.runtime.Composer;
import app.ui.compose4.UiHelpers;
import app.ui.modifier.Modifier2;
import functions.SuspendFunction2;
import functions.ValueCallback;
import lang.Unit;
import ui.layout.LazyListState;
import ui.layout.SingletonKey;

import java.util.List;

public final class RenderLambda implements SuspendFunction2 {

    public final Modifier2 modifier;

    public final SingletonKey singletonKey;

    public final boolean enabled;

    public final float floatVal;

    public final IdHolder idHolder;

    public final PaddingScope paddingScope;

    public final LazyListState lazyListState;

    public final List list;

    public final boolean active;

    public final ValueCallback onClick;

    public final ComposableLambda composableLambda;

    public final ValueCallback onLongClick;

    public final ValueCallback onFocus;

    public final ValueCallback onHover;

    /**
     * First changed word. invoke sets bit 0 on it before passing it to updateFlags.
     */
    public final int changedFlags;

    /**
     * Second changed word. It goes through updateFlags without having bit 0 set.
     */
    public final int changedFlags1;

    /**
     * Passed to LazyItems unchanged as the last argument.
     */
    public final int defaultFlags;

    public RenderLambda(Modifier2 modifier, SingletonKey singletonKey, boolean enabled, float floatVal, IdHolder idHolder, PaddingScope paddingScope, LazyListState lazyListState, List list, boolean active, ValueCallback onClick, ComposableLambda composableLambda, ValueCallback onLongClick, ValueCallback onFocus, ValueCallback onHover, int changedFlags, int changedFlags1, int defaultFlags) {
        this.modifier = modifier;
        this.singletonKey = singletonKey;
        this.enabled = enabled;
        this.floatVal = floatVal;
        this.idHolder = idHolder;
        this.paddingScope = paddingScope;
        this.lazyListState = lazyListState;
        this.list = list;
        this.active = active;
        this.onClick = onClick;
        this.composableLambda = composableLambda;
        this.onLongClick = onLongClick;
        this.onFocus = onFocus;
        this.onHover = onHover;
        this.changedFlags = changedFlags;
        this.changedFlags1 = changedFlags1;
        this.defaultFlags = defaultFlags;
    }

    @Override // functions.SuspendFunction2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Only the first word gets bit 0. For example, changedFlags 4 and changedFlags1 4 enter
        // updateFlags as 5 and 4.
        int changed = ComposeHelpers.updateFlags(this.changedFlags | 1);
        int changed2 = ComposeHelpers.updateFlags(this.changedFlags1);
        // Arguments follow the constructor's order, with the Composer and the three flag words
        // appended.
        UiHelpers.LazyItems(this.modifier, this.singletonKey, this.enabled, this.floatVal, this.idHolder, this.paddingScope, this.lazyListState, this.list, this.active, this.onClick, this.composableLambda, this.onLongClick, this.onFocus, this.onHover, composer, changed, changed2, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
