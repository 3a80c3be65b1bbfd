/*
 * When invoked with a Composer, renders MediaUiUtils.PlayerPreview from the six values captured at
 * construction, with flags built from the constant 7.
 */
package app.player.actions;

import androidx.media3.exoplayer.ExoPlayer;

import app.media.compose.MediaUiUtils;
import app.runtime.Composer;
import app.runtime.ComposeHelpers;
import app.ui.modifier.Modifier2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PlayerActionInvoker implements Function2 {
    public final Function0 callback;
    public final ExoPlayer player;
    public final boolean playWhenReady;
    public final float state;
    public final String volume;
    public final Modifier2 mediaId;

    /**
     * The modifier is stored in mediaId and actionCallback in callback; the trailing int is not
     * kept.
     */
    public PlayerActionInvoker(Modifier2 modifier2, boolean playWhenReady, ExoPlayer exoPlayer, float state, String volume, Function0 actionCallback, int i) {
        this.mediaId = modifier2;
        this.playWhenReady = playWhenReady;
        this.player = exoPlayer;
        this.state = state;
        this.volume = volume;
        this.callback = actionCallback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The stored values are passed in the same order the constructor received them: modifier,
        // playWhenReady, player, state, volume, callback.
        MediaUiUtils.PlayerPreview(this.mediaId, this.playWhenReady, this.player, this.state, this.volume, this.callback, composer, ComposeHelpers.updateChangedFlags(7));
        return Unit.INSTANCE;
    }
}
