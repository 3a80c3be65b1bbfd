/*
 * Wraps a player so that disposing the wrapper releases it. kind is stored, but every branch of
 * dispose calls release on the same player.
 */
package app.generator.ui;

import androidx.media3.exoplayer.ExoPlayer;

import runtime.Codec;

public final class ReleasablePlayer implements Codec {
    public final int kind;
    public final ExoPlayer player;

    public ReleasablePlayer(ExoPlayer player, int kind) {
        this.kind = kind;
        this.player = player;
    }

    @Override
    public final void dispose() {
        // Because each case does the same thing, any kind value, including ones outside 0 to 4,
        // releases the player.
        switch (kind) {
            case 0:
                player.release();
                return;
            case 1:
                player.release();
                return;
            case 2:
                player.release();
                return;
            case 3:
                player.release();
                return;
            case 4:
                player.release();
                return;
            default:
                player.release();
                return;
        }
    }
}
