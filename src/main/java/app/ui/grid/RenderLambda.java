package app.ui.grid;

import androidx.compose.runtime.internal.ComposableLambda;
import app.foundation.IdHolder;
import app.compose5.PaddingScope;
import androidx.compose.runtime.Composer;
import app.ui.compose4.UiHelpers;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import ui.layout.LazyListState;
import ui.layout.SingletonKey;

import java.util.List;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Holds every argument of one UiHelpers.LazyItems call so that call can be repeated later with
 * whatever composer is supplied. All fields are final and are passed through unchanged.
 */
public final class RenderLambda implements Function2 {

    public final Modifier modifier;

    public final SingletonKey singletonKey;

    public final boolean enabled;

    public final float floatVal;

    public final IdHolder idHolder;

    public final PaddingScope paddingScope;

    public final LazyListState lazyListState;

    public final List list;

    public final boolean active;

    public final Function1 onClick;

    public final ComposableLambda composableLambda;

    public final Function1 onLongClick;

    public final Function1 onFocus;

    public final Function1 onHover;

    public final int changedFlags;

    public final int changedFlags1;

    public final int defaultFlags;

    public RenderLambda(Modifier modifier, SingletonKey singletonKey, boolean enabled, float floatVal, IdHolder idHolder, PaddingScope paddingScope, LazyListState lazyListState, List list, boolean active, Function1 onClick, ComposableLambda composableLambda, Function1 onLongClick, Function1 onFocus, Function1 onHover, int changedFlags, int changedFlags1, int defaultFlags) {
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
        // changedArg must be a non-null Integer: the cast right after throws ClassCastException or
        // NullPointerException otherwise. Its value is not used beyond that check.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Bit 0 is forced on only in the first flag word before updateFlags. The second word gets
        // no such bit, and defaultFlags skips updateFlags entirely.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        int changed2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags1);
        UiHelpers.LazyItems(this.modifier, this.singletonKey, this.enabled, this.floatVal, this.idHolder, this.paddingScope, this.lazyListState, this.list, this.active, this.onClick, this.composableLambda, this.onLongClick, this.onFocus, this.onHover, composer, changed, changed2, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
