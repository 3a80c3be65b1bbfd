/*
 * Composable body that replays PlayerTemplate with the modifier, template model, player, action
 * callback, display flags, aspect ratio and dimension range captured at construction. Invoking it
 * checks that the changed value is a non-null Integer, then passes the stored changedFlags with
 * bit 0 set through ComposeHelpers.updateChangedFlags and hands defaultFlags through as it stands.
 */
package app.compose.lambdas;

import androidx.media3.exoplayer.ExoPlayer;

import app.core.Unit;
import app.runtime.ComposeHelpers;
import app.runtime.Composer;
import app.ui.modifier.Modifier2;

public final class VideoPlayerContent implements app.callbacks.SuspendFunction2 {
    public final Modifier2 owner;
    public final app.model.TemplateModel config;
    public final boolean autoPlay;
    public final ExoPlayer player;
    public final app.callbacks.ValueCallback onAction;
    public final boolean showControls;
    public final boolean looping;
    public final boolean muted;
    public final app.model.AspectRatio style;
    public final app.constraints.DimensionRange insets;
    /**
     * Changed bits of the original call, reused on every replay with bit 0 forced on.
     */
    public final int changedFlags;
    /**
     * Not adjusted; given to PlayerTemplate as its final argument.
     */
    public final int defaultFlags;

    public VideoPlayerContent(Modifier2 owner, app.model.TemplateModel config, boolean autoPlay, final ExoPlayer player, final app.callbacks.ValueCallback onAction, boolean showControls, boolean looping, boolean muted, final app.model.AspectRatio style, final app.constraints.DimensionRange insets, int changedFlags, int defaultFlags) {
        this.owner = owner;
        this.config = config;
        this.autoPlay = autoPlay;
        this.player = player;
        this.onAction = onAction;
        this.showControls = showControls;
        this.looping = looping;
        this.muted = muted;
        this.style = style;
        this.insets = insets;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).getClass();
        int changed = ComposeHelpers.updateChangedFlags(this.changedFlags | 1);
        PlayerComposablesKt.PlayerTemplate(this.owner, this.config, this.autoPlay, this.player, this.onAction, this.showControls, this.looping, this.muted, this.style, this.insets, composer, changed, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
