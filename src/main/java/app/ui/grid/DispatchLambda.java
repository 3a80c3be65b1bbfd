/*
 * Holds the arguments for one of six composable calls and replays the chosen call when invoked
 * with a Composer and a changed Integer. The six constructors each set a distinct kind from 0 to
 * 5. They spread their object arguments over the four generic slots first to fourth, plus
 * modifier, enabled, intArg and flags, and the slot order differs per constructor. invoke copies
 * the slots into locals, switches on kind, casts them back and calls ItemRow, StyleGrid,
 * DialogContent, drawContainer, TooltipPopup or ImageContent. For kind 0, intArg is a plain
 * argument and flags supplies the changed bits. For kinds 1 to 5, intArg supplies the changed bits
 * and flags is passed last.
 */
package app.ui.grid;

import app.compose4.ComposableLambda;
import app.compose5.PaddingScope;
import app.ui9.ImageComposable;
import app.runtime.ComposeHelpers;
import app.runtime.Composer;
import app.styles.StyleComponents;
import app.ui.compose4.UiHelpers;
import app.ui.modifier.Modifier2;
import app.ui6.ContentSpec;
import app.ui6.DialogComponents;
import app.widgets.FadeLambda;
import app.ui6.ItemsHolder;
import app.ui6.TooltipDefaults;
import app.ui6.VisibilityState;
import functions.ActionCallback;
import functions.ContextMenuCallback;
import functions.SuspendFunction2;
import functions.ValueCallback;
import gesture.GestureSource;
import graphics.Brush;
import lang.Unit;
import screen.ScreenProvider;

import java.util.List;

public final class DispatchLambda implements SuspendFunction2 {

    // Selects which composable invoke() calls.
    public final int kind;

    /**
     * The type in this slot depends on kind. It is a List for kinds 0 and 1, an ActionCallback for
     * 2, a FadeLambda for 3, a ScreenProvider for 4 and a PaddingScope for 5.
     */
    public final Object first;

    public final Modifier2 modifier;

    public final boolean enabled;

    public final Object second;

    public final Object third;

    public final Object fourth;

    /**
     * For kind 0 these are ItemRow's changed bits and get bit 0 set. For every other kind they are
     * handed through unchanged as the final argument.
     */
    public final int flags;

    /**
     * For kind 0 this is an ordinary int argument of ItemRow. For kinds 1 to 5 it holds the
     * changed bits, which get bit 0 set and go through updateFlags.
     */
    public final int intArg;

    /**
     * Kind 5 constructor, for ImageComposable.ImageContent. The PaddingScope goes into first even
     * though modifier is the leading parameter.
     */
    public DispatchLambda(Modifier2 modifier, PaddingScope paddingScope, ActionCallback actionCallback, Brush brush, boolean z, ContextMenuCallback contextMenuCallback, int intArg, int flags) {
        this.kind = 5;
        this.modifier = modifier;
        this.first = paddingScope;
        this.second = actionCallback;
        this.third = brush;
        this.enabled = z;
        this.fourth = contextMenuCallback;
        this.intArg = intArg;
        this.flags = flags;
    }

    /**
     * Kind 0 constructor, for UiHelpers.ItemRow. The int here is a real argument, not a flags
     * word.
     */
    public DispatchLambda(Modifier2 modifier, boolean z, List list, int intArg, ComposableLambda composableLambda, ValueCallback valueCallback, ValueCallback valueCallback2, int flags) {
        this.kind = 0;
        this.modifier = modifier;
        this.enabled = z;
        this.first = list;
        this.intArg = intArg;
        this.second = composableLambda;
        this.third = valueCallback;
        this.fourth = valueCallback2;
        this.flags = flags;
    }

    /**
     * Kind 2 constructor, for DialogComponents.DialogContent. The ActionCallback sits in first.
     */
    public DispatchLambda(ActionCallback actionCallback, Modifier2 modifier, boolean z, ItemsHolder itemsHolder, Brush brush, SuspendFunction2 suspendFunction2, int intArg, int flags) {
        this.kind = 2;
        this.first = actionCallback;
        this.modifier = modifier;
        this.enabled = z;
        this.second = itemsHolder;
        this.third = brush;
        this.fourth = suspendFunction2;
        this.intArg = intArg;
        this.flags = flags;
    }

    /**
     * Kind 4 constructor, for TooltipDefaults.TooltipPopup. Its two ComposableLambda arguments go
     * into second and fourth.
     */
    public DispatchLambda(ScreenProvider screenProvider, ComposableLambda composableLambda, VisibilityState visibilityState, Modifier2 modifier, boolean z, ComposableLambda composableLambda2, int intArg, int flags) {
        this.kind = 4;
        this.first = screenProvider;
        this.second = composableLambda;
        this.third = visibilityState;
        this.modifier = modifier;
        this.enabled = z;
        this.fourth = composableLambda2;
        this.intArg = intArg;
        this.flags = flags;
    }

    /**
     * Kind 3 constructor, for drawContainer called on the given FadeLambda. That FadeLambda is
     * stored in first.
     */
    public DispatchLambda(FadeLambda fadeLambda, boolean z, GestureSource gestureSource, Modifier2 modifier, ContentSpec contentSpec, Brush brush, int intArg, int flags) {
        this.kind = 3;
        FadeLambda fadeLambda2 = FadeLambda.INSTANCE;
        FadeLambda fadeLambda3 = FadeLambda.INSTANCE;
        this.first = fadeLambda;
        this.enabled = z;
        this.second = gestureSource;
        this.modifier = modifier;
        this.third = contentSpec;
        this.fourth = brush;
        this.intArg = intArg;
        this.flags = flags;
    }

    /**
     * Kind 1 constructor, for StyleComponents.StyleGrid. The PaddingScope goes into fourth and the
     * ValueCallback into third, the reverse of their parameter order.
     */
    public DispatchLambda(Modifier2 modifier, List list, Long longValue, PaddingScope paddingScope, boolean z, ValueCallback valueCallback, int intArg, int flags) {
        this.kind = 1;
        this.modifier = modifier;
        this.first = list;
        this.second = longValue;
        this.fourth = paddingScope;
        this.enabled = z;
        this.third = valueCallback;
        this.intArg = intArg;
        this.flags = flags;
    }

    @Override // functions.SuspendFunction2
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        int intArg = this.intArg;
        Unit unit = Unit.INSTANCE;
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                List list = (List) first;
                ComposableLambda composableLambda = (ComposableLambda) second;
                ValueCallback valueCallback = (ValueCallback) third;
                ValueCallback valueCallback2 = (ValueCallback) fourth;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // Kind 0 is the only branch that marks flags rather than intArg. For example, with
                // flags 0 and intArg 3, ItemRow gets 3 as its int argument and updateFlags(1) as
                // its changed bits.
                int changed = ComposeHelpers.updateFlags(this.flags | 1);
                UiHelpers.ItemRow(this.modifier, this.enabled, list, intArg, composableLambda, valueCallback, valueCallback2, composer, changed);
                return unit;
            case 1:
                List list2 = (List) first;
                Long longValue = (Long) second;
                // Read from fourth because the kind 1 constructor stored the PaddingScope there,
                // and the ValueCallback in third.
                PaddingScope paddingScope = (PaddingScope) fourth;
                ValueCallback valueCallback3 = (ValueCallback) third;
                Composer composer2 = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int changed2 = ComposeHelpers.updateFlags(intArg | 1);
                // flags is passed after the updated changed bits, so StyleGrid receives both the
                // marked intArg and the raw flags.
                StyleComponents.StyleGrid(this.modifier, list2, longValue, paddingScope, this.enabled, valueCallback3, composer2, changed2, this.flags);
                return unit;
            case 2:
                ActionCallback actionCallback = (ActionCallback) first;
                ItemsHolder itemsHolder = (ItemsHolder) second;
                Brush brush = (Brush) third;
                SuspendFunction2 suspendFunction2 = (SuspendFunction2) fourth;
                Composer composer3 = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int changed3 = ComposeHelpers.updateFlags(intArg | 1);
                DialogComponents.DialogContent(actionCallback, this.modifier, this.enabled, itemsHolder, brush, suspendFunction2, composer3, changed3, this.flags);
                return unit;
            case 3:
                FadeLambda fadeLambda = (FadeLambda) first;
                GestureSource gestureSource = (GestureSource) second;
                ContentSpec contentSpec = (ContentSpec) third;
                Brush brush2 = (Brush) fourth;
                FadeLambda fadeLambda2 = FadeLambda.INSTANCE;
                FadeLambda fadeLambda3 = FadeLambda.INSTANCE;
                Composer composer4 = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int changed4 = ComposeHelpers.updateFlags(intArg | 1);
                // The FadeLambda taken from first is the receiver of drawContainer. enabled leads
                // the arguments, as it did in the kind 3 constructor.
                fadeLambda.drawContainer(this.enabled, gestureSource, this.modifier, contentSpec, brush2, composer4, changed4, this.flags);
                return unit;
            case 4:
                ScreenProvider screenProvider = (ScreenProvider) first;
                ComposableLambda composableLambda2 = (ComposableLambda) second;
                VisibilityState visibilityState = (VisibilityState) third;
                ComposableLambda composableLambda3 = (ComposableLambda) fourth;
                Composer composer5 = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int changed5 = ComposeHelpers.updateFlags(intArg | 1);
                // The two lambdas are passed in the order the kind 4 constructor took them: the
                // one in second goes before visibilityState, and the one in fourth goes after
                // enabled.
                TooltipDefaults.TooltipPopup(screenProvider, composableLambda2, visibilityState, this.modifier, this.enabled, composableLambda3, composer5, changed5, this.flags);
                return unit;
            // Kinds other than 0 to 4 reach this branch. Only the ImageContent constructor sets
            // such a kind, namely 5.
            default:
                PaddingScope paddingScope2 = (PaddingScope) first;
                ActionCallback actionCallback2 = (ActionCallback) second;
                Brush brush3 = (Brush) third;
                ContextMenuCallback contextMenuCallback = (ContextMenuCallback) fourth;
                Composer composer6 = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int changed6 = ComposeHelpers.updateFlags(intArg | 1);
                // modifier leads the arguments here, even though the constructor stored the
                // PaddingScope in first.
                ImageComposable.ImageContent(this.modifier, paddingScope2, actionCallback2, brush3, this.enabled, contextMenuCallback, composer6, changed6, this.flags);
                return unit;
        }
    }
}
