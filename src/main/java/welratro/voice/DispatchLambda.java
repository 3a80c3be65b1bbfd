/*
 * Replays either AvatarScreensKt.AvatarImage (kind 0) or SelectionSheetKt.SelectionSheet (any
 * other kind) with the arguments captured by one of two constructors. Each constructor sets kind
 * itself and keeps its values in shared fields typed Object, and invoke casts them back by kind.
 * Both branches pass ComposeUpdater.H of changedFlags with bit 0 set.
 */
package welratro.voice;

import app.welratro.model.AvatarSize;
import app.color.Shape;
import app.combinators.Modifier2;
import app.coroutine2.ComposeUpdater;
import app.coroutine2.Composer;
import app.layout2.SelectionSheetKt;
import app.layout2.SelectionState;
import ui.viewstate.FlowProvider;

import app.core.Unit;

import app.functions.Function0;
import app.functions.Function2;

public final class DispatchLambda implements Function2 {
    public final int kind;
    /**
     * Holds the Function0 action for kind 0 and the Shape for kind 1.
     */
    public final Object callback;
    public final int changedFlags;
    public final Modifier2 modifier;
    /**
     * Passed to AvatarImage as an untyped Object for kind 0; holds the SelectionState for kind 1.
     */
    public final Object state;
    public final boolean enabled;
    /**
     * Holds the AvatarSize for kind 0 and the FlowProvider for kind 1.
     */
    public final Object options;
    public final boolean flag;

    public DispatchLambda(Modifier2 modifier, Object state,
                                AvatarSize size, boolean enabled, boolean flag,
                                Function0 action, int changedFlags) {
        // Only this constructor leads to the AvatarImage branch.
        this.kind = 0;
        this.modifier = modifier;
        this.state = state;
        this.options = size;
        this.enabled = enabled;
        this.flag = flag;
        this.callback = action;
        this.changedFlags = changedFlags;
    }

    public DispatchLambda(Modifier2 modifier, boolean enabled,
                                boolean flag, SelectionState selectionState,
                                FlowProvider flowProvider, Shape shape,
                                int changedFlags) {
        // invoke's default branch casts state, options and callback back to the types stored here.
        this.kind = 1;
        this.modifier = modifier;
        this.enabled = enabled;
        this.flag = flag;
        this.state = selectionState;
        this.options = flowProvider;
        this.callback = shape;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        switch (this.kind) {
            case 0:
                AvatarSize size = (AvatarSize) this.options;
                Function0 action = (Function0) this.callback;
                Composer composer = (Composer) composerValue;
                // For example, changedFlags 2 becomes H(3).
                int updatedFlags = ComposeUpdater.H(this.changedFlags | 1);
                AvatarScreensKt.AvatarImage(this.modifier, this.state, size, this.enabled, this.flag, action, composer, updatedFlags);
                break;
            default:
                SelectionState selectionState = (SelectionState) this.state;
                FlowProvider flowProvider = (FlowProvider) this.options;
                Shape shape = (Shape) this.callback;
                // composer and updatedFlags reuse the locals declared in case 0, because the cases
                // of a switch share one scope; both are assigned here before use.
                composer = (Composer) composerValue;
                updatedFlags = ComposeUpdater.H(this.changedFlags | 1);
                SelectionSheetKt.SelectionSheet(this.modifier, this.enabled, this.flag, selectionState,
                        flowProvider, shape, composer, updatedFlags);
                break;
        }
        return Unit.INSTANCE;
    }
}
