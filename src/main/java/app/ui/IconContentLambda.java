/*
 * Composable lambda that replays a call to a checkbox, a layout item or a frame label, chosen by
 * the kind that each constructor fixes. The fields are shared but mean different things per kind:
 * payload and extra carry the typed arguments, and the two int fields swap roles for kind 2. In
 * kind 2, changedBits holds an index passed as a plain argument, and extraFlags is the mask sent
 * through updateChangedFlags. invoke never reads its second argument.
 */
package app.ui;

import app.ai.reference.FrameComposablesKt;
import app.ai.reference.FrameStyle;
import app.base.Unit;
import app.combinators.LayoutSlot;
import app.combinators.Modifier2;
import app.coroutine2.ComposeUpdater;
import app.coroutine2.Composer;
import app.functions.Callback;
import app.functions.Function2;
import app.layout2.CheckboxState;
import app.ui.actions.ComposableLambda;
import app.ui.layout.LayoutItems;

public final class IconContentLambda implements Function2 {

    public final int kind;
    public final Modifier2 modifier;
    public final int changedBits;
    public final Object payload;
    public final boolean enabled;
    public final Object extra;
    public final int extraFlags;

    /**
     * index is stored in changedBits and changedFlags in extraFlags. invoke relies on this swap:
     * it updates changedFlags | 1 and passes the index to the frame label unchanged.
     */
    public IconContentLambda(Modifier2 modifier, int index, Integer value, boolean enabled, FrameStyle style, int changedFlags) {
        this.kind = 2;
        this.modifier = modifier;
        this.changedBits = index;
        this.payload = value;
        this.enabled = enabled;
        this.extra = style;
        this.extraFlags = changedFlags;
    }

    /**
     * tintChangedFlags becomes the mask that invoke updates, and flags is passed through raw as
     * the last argument.
     */
    public IconContentLambda(Modifier2 modifier, LayoutSlot icon, boolean enabled, ComposableLambda tint, int tintChangedFlags, int flags) {
        this.kind = 1;
        this.modifier = modifier;
        this.payload = icon;
        this.enabled = enabled;
        this.extra = tint;
        this.changedBits = tintChangedFlags;
        this.extraFlags = flags;
    }

    /**
     * Kind 0 keeps the callback in payload and the checkbox state in extra, matching the casts in
     * invoke.
     */
    public IconContentLambda(Modifier2 modifier, boolean enabled, Callback callback, CheckboxState state, int changedBits, int extraFlags) {
        this.kind = 0;
        this.modifier = modifier;
        this.enabled = enabled;
        this.payload = callback;
        this.extra = state;
        this.changedBits = changedBits;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int realFlags;
        Composer composer;
        switch (this.kind) {
            case 0:
                composer = (Composer) obj;
                // Bit 0 is set before updateChangedFlags in every branch; only the source field
                // differs for kind 2.
                realFlags = ComposeUpdater.updateChangedFlags(changedBits | 1);
                ComposeWidgets.Checkbox(this.modifier, this.enabled, (Callback) this.payload, (CheckboxState) this.extra, composer, realFlags, this.extraFlags);
                break;
            case 1:
                composer = (Composer) obj;
                realFlags = ComposeUpdater.updateChangedFlags(changedBits | 1);
                LayoutItems.LayoutItem(this.modifier, (LayoutSlot) this.payload, this.enabled, (ComposableLambda) this.extra, composer, realFlags, this.extraFlags);
                break;
            default:
                composer = (Composer) obj;
                realFlags = ComposeUpdater.updateChangedFlags(extraFlags | 1);
                // payload is cast to Integer, so a null value given to the constructor reaches the
                // frame label as null.
                FrameComposablesKt.FrameLabel(this.modifier, changedBits, (Integer) payload, this.enabled, (FrameStyle) extra, composer, realFlags);
                break;
        }
        return Unit.INSTANCE;
    }
}
