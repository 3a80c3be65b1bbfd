/*
 * Captures the arguments of one of two composable calls so they can be replayed later as a
 * function of a Composer and a changed Integer. Each constructor fixes kind to 0 or 1 and puts its
 * arguments into the generic slots value1 to value10, functionBase, the two booleans and flags.
 * invoke switches on kind, casts each slot back to the type that constructor stored there, and
 * forwards everything to either UiHelpers.PagedItems or FadeLambda.drawDecoration. The
 * slot-to-type mapping differs between the constructors, so a slot may only be read as the type
 * its own constructor wrote.
 */
package app.ui.grid;

import app.compose4.ComposableLambda;
import app.foundation.DragListener;
import app.foundation.ItemPlacement;
import app.compose5.PaddingScope;
import app.foundation.PaddingValues;
import app.runtime.ComposeHelpers;
import app.runtime.Composer;
import app.ui.compose4.UiHelpers;
import app.ui.modifier.Modifier2;
import app.ui6.ContentSpec;
import app.widgets.FadeLambda;
import functions.SuspendFunction2;
import functions.ValueCallback;
import gesture.GestureSource;
import graphics.Brush;
import lang.FunctionBase;
import lang.Unit;
import pager.PagerConfig;
import pager.StateHolder;
import textfield.LongRef;

import java.util.List;

public final class ColumnContentLambda implements SuspendFunction2 {

    // Selects which composable invoke() calls.
    public final int kind;

    /**
     * The generic slots change type with kind: for kind 1 value1 is the FadeLambda receiver, but
     * for kind 0 it is the Modifier2.
     */
    public final Object value1;

    public final Object value2;

    public final Object value3;

    public final Object value4;

    public final Object value5;

    public final Object value6;

    public final Object value7;

    public final Object value8;

    public final Object value9;

    public final Object value10;

    /**
     * The last object argument is a SuspendFunction2 for kind 1 and a ValueCallback for kind 0.
     * The FunctionBase type lets this one field hold either.
     */
    public final FunctionBase functionBase;

    public final boolean enabled;

    public final boolean flag;

    /**
     * Changed bits for the target call. invoke sets bit 0 on them before passing them to
     * ComposeHelpers.updateFlags.
     */
    public final int flags;

    /**
     * Kind 1 constructor, for drawDecoration. Here value3 holds a SuspendFunction2, whereas for
     * kind 0 it holds PaddingValues.
     */
    public ColumnContentLambda(FadeLambda fadeLambda, String str, SuspendFunction2 suspendFunction2, boolean z, boolean flag, LongRef longRef, GestureSource gestureSource, SuspendFunction2 suspendFunction22, SuspendFunction2 suspendFunction23, Brush brush, ContentSpec contentSpec, PaddingScope paddingScope, SuspendFunction2 suspendFunction24, int flags) {
        this.kind = 1;
        this.value1 = fadeLambda;
        this.value2 = str;
        this.value3 = suspendFunction2;
        this.enabled = z;
        this.flag = flag;
        this.value4 = longRef;
        this.value5 = gestureSource;
        this.value6 = suspendFunction22;
        this.value7 = suspendFunction23;
        this.value8 = brush;
        this.value9 = contentSpec;
        this.value10 = paddingScope;
        this.functionBase = suspendFunction24;
        this.flags = flags;
    }

    /**
     * Kind 0 constructor, for PagedItems. The two booleans go to enabled and flag rather than into
     * the object slots.
     */
    public ColumnContentLambda(Modifier2 modifier, PagerConfig pagerConfig, boolean z, PaddingValues paddingValues, StateHolder stateHolder, List list, boolean flag, ItemPlacement itemPlacement, DragListener dragListener, ComposableLambda composableLambda, ValueCallback valueCallback, ValueCallback valueCallback2, ValueCallback valueCallback3, int flags) {
        this.kind = 0;
        this.value1 = modifier;
        this.value2 = pagerConfig;
        this.enabled = z;
        this.value3 = paddingValues;
        this.value4 = stateHolder;
        this.value5 = list;
        this.flag = flag;
        this.value6 = itemPlacement;
        this.value7 = dragListener;
        this.value8 = composableLambda;
        this.value9 = valueCallback;
        this.value10 = valueCallback2;
        this.functionBase = valueCallback3;
        this.flags = flags;
    }

    @Override // functions.SuspendFunction2
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0:
                Modifier2 modifier2 = (Modifier2) this.value1;
                PagerConfig pagerConfig = (PagerConfig) this.value2;
                PaddingValues paddingValues = (PaddingValues) this.value3;
                StateHolder stateHolder = (StateHolder) this.value4;
                List list = (List) this.value5;
                ItemPlacement itemPlacement = (ItemPlacement) this.value6;
                DragListener dragListener = (DragListener) this.value7;
                ComposableLambda composableLambda = (ComposableLambda) this.value8;
                ValueCallback valueCallback = (ValueCallback) this.value9;
                ValueCallback valueCallback2 = (ValueCallback) this.value10;
                ValueCallback valueCallback3 = (ValueCallback) this.functionBase;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // ORing in 1 sets the lowest bit before the update. For example, stored flags 6
                // enter updateFlags as 7. The incoming changed Integer is only type-checked, and
                // the stored flags are used in its place.
                int changed = ComposeHelpers.updateFlags(this.flags | 1);
                // Arguments go back in the kind 0 constructor's parameter order, with the caller's
                // Composer and the updated bits appended.
                UiHelpers.PagedItems(modifier2, pagerConfig, this.enabled, paddingValues, stateHolder, list, this.flag, itemPlacement, dragListener, composableLambda, valueCallback, valueCallback2, valueCallback3, composer, changed);
                return unit;
            // Every kind other than 0 lands here. Only the kind 1 constructor sets such a kind, so
            // these casts match its slots.
            default:
                FadeLambda fadeLambda = (FadeLambda) this.value1;
                String str = (String) this.value2;
                SuspendFunction2 suspendFunction2 = (SuspendFunction2) this.value3;
                LongRef longRef = (LongRef) this.value4;
                GestureSource gestureSource = (GestureSource) this.value5;
                SuspendFunction2 suspendFunction22 = (SuspendFunction2) this.value6;
                SuspendFunction2 suspendFunction23 = (SuspendFunction2) this.value7;
                Brush brush = (Brush) this.value8;
                ContentSpec contentSpec = (ContentSpec) this.value9;
                PaddingScope paddingScope = (PaddingScope) this.value10;
                SuspendFunction2 suspendFunction24 = (SuspendFunction2) this.functionBase;
                Composer composer2 = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int changed2 = ComposeHelpers.updateFlags(this.flags | 1);
                // drawDecoration is called on the FadeLambda stored in value1, so that object acts
                // as the receiver and does not appear among the arguments.
                fadeLambda.drawDecoration(str, suspendFunction2, this.enabled, this.flag, longRef, gestureSource, suspendFunction22, suspendFunction23, brush, contentSpec, paddingScope, suspendFunction24, composer2, changed2);
                return unit;
        }
    }
}
