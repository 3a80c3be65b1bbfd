/*
 * Composable body that replays PlayerCaption with the modifier, player, aspect ratio, label,
 * enabled state, visibility, click callback and flags captured at construction. It stores no
 * changed bits: each invoke checks that the incoming value is a non-null Integer and then passes
 * updateChangedFlags(1) instead.
 */
package app.compose.lambdas;

import androidx.media3.exoplayer.ExoPlayer;

import app.core.Unit;
import app.runtime.ComposeHelpers;
import app.runtime.Composer;
import app.ui.modifier.Modifier2;

public final class VideoSurfaceContent implements app.callbacks.SuspendFunction2 {
    public final Modifier2 owner;
    public final boolean flag;
    public final ExoPlayer player;
    public final app.model.AspectRatio callbacks;
    public final String label;
    public final Boolean enabled;
    public final boolean visible;
    public final app.callbacks.ActionCallback onClick;
    public final boolean selected;

    /**
     * The trailing int parameter is not kept; enabled is a boxed Boolean and so may hold null.
     */
    public VideoSurfaceContent(Modifier2 owner, boolean flag, final ExoPlayer player, final app.model.AspectRatio callbacks, final String label, final Boolean enabled, final boolean visible, final app.callbacks.ActionCallback onClick, boolean selected, int unused) {
        this.owner = owner;
        this.flag = flag;
        this.player = player;
        this.callbacks = callbacks;
        this.label = label;
        this.enabled = enabled;
        this.visible = visible;
        this.onClick = onClick;
        this.selected = selected;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).getClass();
        // Recomputed from the constant 1 on every call, so the caller's changed bits never reach
        // PlayerCaption.
        int changed = ComposeHelpers.updateChangedFlags(1);
        PlayerComposablesKt.PlayerCaption(this.owner, this.flag, this.player, this.callbacks, this.label, this.enabled, this.visible, this.onClick, this.selected, composer, changed);
        return Unit.INSTANCE;
    }
}
