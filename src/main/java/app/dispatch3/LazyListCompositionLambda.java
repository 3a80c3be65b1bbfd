/*
 * Captures every argument of one composable call so that invoke can replay the call later with the
 * Composer it receives. Two constructors fill the same fields: the first takes an explicit kind,
 * and the second fixes kind 2. invoke casts the untyped slots back to the types its branch needs
 * and forwards them. Each branch returns Unit.INSTANCE.
 */
package app.dispatch3;

import anchor.AnchorState;

import androidx.datastore.preferences.protobuf.i1;

import components.LayoutProvider;

import components.MeasureProvider;

import app.compose5.PaddingScope;

import dialogs.ComponentState;

import dialogs.ComponentStyle;

import app.ui6.DialogComponents;

import functions.ActionCallback;

import functions.ContextMenuCallback;

import functions.SuspendFunction2;

import functions.ValueCallback;

import graphics.Brush;

import lang.FunctionBase;

import lang.Unit;

import app.ui.modifier.HorizontalMeasure;

import app.ui.modifier.Modifier2;

import app.ui.modifier.VerticalMeasure;

import app.runtime.ComposeHelpers;

import app.runtime.Composer;

import viewstate.CoroutineState;

import viewstate.TrimViewModel;

// Restartable composable call; kind selects which of three composables is invoked.
public final class LazyListCompositionLambda implements SuspendFunction2 {
    /**
     * 0 selects the i1.b call and 1 selects i1.a. Any other value takes the
     * DialogComponents.render branch.
     */
    public final int kind;
    public final Object target;
    public final Modifier2 modifier;
    public final boolean flag;
    /**
     * first through fourth are untyped slots. Their runtime types must match the casts in the
     * branch chosen by kind, or invoke throws ClassCastException.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final PaddingScope padding;
    public final FunctionBase fn;
    /**
     * Every invoke sets the low bit of changed before passing it on. changed2 is forwarded as
     * stored.
     */
    public final int changed;
    public final int changed2;

    /**
     * Callers pass kind 0 or 1 here, because target holds an IntSizeValue and the default branch
     * casts target to ActionCallback. layoutState goes to third, userScrollEnabled to flag,
     * flingBehavior to fourth and content to fn.
     */
    public LazyListCompositionLambda(Modifier2 modifier, IntSizeValue target, PaddingScope padding, Object first, Object second, AnchorState layoutState, boolean userScrollEnabled, CoroutineState flingBehavior, ValueCallback content, int changed, int changed2, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.target = target;
        this.padding = padding;
        this.first = first;
        this.second = second;
        this.third = layoutState;
        this.flag = userScrollEnabled;
        this.fourth = flingBehavior;
        this.fn = content;
        this.changed = changed;
        this.changed2 = changed2;
    }

    /**
     * brush goes to first, componentState to second, componentStyle to third and trimViewModel to
     * fourth, which matches the casts in the default branch.
     */
    public LazyListCompositionLambda(ActionCallback target, Modifier2 modifier, boolean flag, Brush brush, ComponentState componentState, ComponentStyle componentStyle, TrimViewModel trimViewModel, PaddingScope padding, ContextMenuCallback content, int changed, int changed2) {
        this.kind = 2;
        this.target = target;
        this.modifier = modifier;
        this.flag = flag;
        this.first = brush;
        this.second = componentState;
        this.third = componentStyle;
        this.fourth = trimViewModel;
        this.padding = padding;
        this.fn = content;
        this.changed = changed;
        this.changed2 = changed2;
    }

    /**
     * obj must be the Composer. obj2 is unboxed as an Integer, so a null value or one of another
     * type throws here.
     */
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            // Kind 0 needs a LayoutProvider in first and a VerticalMeasure in second.
            case 0: {
                IntSizeValue intSizeValue = (IntSizeValue) this.target;
                LayoutProvider layoutProvider = (LayoutProvider) this.first;
                VerticalMeasure verticalMeasure = (VerticalMeasure) this.second;
                AnchorState anchorState = (AnchorState) this.third;
                CoroutineState coroutineState = (CoroutineState) this.fourth;
                ValueCallback valueCallback = (ValueCallback) this.fn;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // For example, a stored changed value of 6 becomes 7 before it goes through
                // ComposeHelpers.updateChangedFlags.
                i1.b(this.modifier, intSizeValue, this.padding, layoutProvider, verticalMeasure, anchorState, this.flag, coroutineState, valueCallback, composer, ComposeHelpers.updateChangedFlags(this.changed | 1), this.changed2);
                Object obj3 = Unit.INSTANCE;
                return obj3;
            }
            // Kind 1 follows kind 0 but uses a MeasureProvider and a HorizontalMeasure and calls
            // i1.a instead.
            case 1: {
                IntSizeValue intSizeValue2 = (IntSizeValue) this.target;
                MeasureProvider measureProvider = (MeasureProvider) this.first;
                HorizontalMeasure horizontalMeasure = (HorizontalMeasure) this.second;
                AnchorState anchorState2 = (AnchorState) this.third;
                CoroutineState coroutineState2 = (CoroutineState) this.fourth;
                ValueCallback valueCallback2 = (ValueCallback) this.fn;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                i1.a(this.modifier, intSizeValue2, this.padding, measureProvider, horizontalMeasure, anchorState2, this.flag, coroutineState2, valueCallback2, composer, ComposeHelpers.updateChangedFlags(this.changed | 1), this.changed2);
                Object obj3 = Unit.INSTANCE;
                return obj3;
            }
            default: {
                ActionCallback actionCallback = (ActionCallback) this.target;
                Brush brush = (Brush) this.first;
                ComponentState componentState = (ComponentState) this.second;
                ComponentStyle componentStyle = (ComponentStyle) this.third;
                TrimViewModel trimViewModel = (TrimViewModel) this.fourth;
                ContextMenuCallback contextMenuCallback = (ContextMenuCallback) this.fn;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                DialogComponents.render(actionCallback, this.modifier, this.flag, brush, componentState, componentStyle, trimViewModel, this.padding, contextMenuCallback, composer, ComposeHelpers.updateChangedFlags(this.changed | 1), this.changed2);
                Object obj3 = Unit.INSTANCE;
                return obj3;
            }
        }
    }
}
