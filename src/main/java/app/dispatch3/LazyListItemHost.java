/*
 * Stores every argument of one LazyListLayouts.layout call and replays the call from invoke with
 * the Composer it receives. On replay the three change masks are handled differently. changed gets
 * its low bit set and goes through ComposeHelpers.updateChangedFlags, changed2 goes through it
 * unchanged, and changed3 is passed as stored.
 */
package app.dispatch3;

import anchor.AnchorState;

import components.LayoutProvider;

import components.MeasureProvider;

import app.compose5.PaddingScope;

import functions.SuspendFunction2;

import functions.ValueCallback;

import lang.Unit;

import layouts.LazyListLayouts;

import app.ui.modifier.HorizontalMeasure;

import app.ui.modifier.Modifier2;

import app.ui.modifier.VerticalMeasure;

import app.runtime.ComposeHelpers;

import app.runtime.Composer;

import viewstate.CoroutineState;

public final class LazyListItemHost implements SuspendFunction2 {


    public final Modifier2 modifier;
    public final IntSizeValue sizeValue;
    public final PaddingScope padding;
    public final AnchorState anchor;
    public final boolean flag;
    public final CoroutineState coroutine;
    public final HorizontalMeasure horizontal;
    public final MeasureProvider measure;
    public final VerticalMeasure vertical;
    public final LayoutProvider layout;
    public final ValueCallback callback;
    public final int changed;
    public final int changed2;
    public final int changed3;
    public final boolean enabled;

    /**
     * The fourth argument z becomes enabled and the sixth argument z2 becomes flag. Swapping them
     * changes which boolean reaches each layout parameter.
     */
    public LazyListItemHost(Modifier2 modifier, IntSizeValue intSizeValue, PaddingScope paddingScope, boolean z, AnchorState anchorState, boolean z2, CoroutineState coroutineState, HorizontalMeasure horizontalMeasure, MeasureProvider measureProvider, VerticalMeasure verticalMeasure, LayoutProvider layoutProvider, ValueCallback valueCallback, int i, int i2, int i3) {

        this.modifier = modifier;
        this.sizeValue = intSizeValue;
        this.padding = paddingScope;
        this.enabled = z;
        this.anchor = anchorState;
        this.flag = z2;
        this.coroutine = coroutineState;
        this.horizontal = horizontalMeasure;
        this.measure = measureProvider;
        this.vertical = verticalMeasure;
        this.layout = layoutProvider;
        this.callback = valueCallback;
        this.changed = i;
        this.changed2 = i2;
        this.changed3 = i3;
    }

    public final Object invoke(Object main, Object unused) {
        // The first argument must be a Composer, and the second must unbox as an Integer or it
        // throws.
        Composer composer = (Composer) main;
        ((Integer) unused).intValue();
        int changedFlags = ComposeHelpers.updateChangedFlags(this.changed | 1);
        int changedFlags2 = ComposeHelpers.updateChangedFlags(this.changed2);
        // Arguments follow the layout parameter order, with enabled before anchor and flag after
        // it.
        LazyListLayouts.layout(this.modifier, this.sizeValue, this.padding, this.enabled, this.anchor, this.flag, this.coroutine, this.horizontal, this.measure, this.vertical, this.layout, this.callback, composer, changedFlags, changedFlags2, this.changed3);
        return Unit.INSTANCE;
    }
}
