/*
 * Wraps an ExoPlayer as a Releasable so its owner can free it through release().
 */
package app.quavivik;

import androidx.media3.exoplayer.ExoPlayer;

import runtime.Releasable;

public final class PlayerReleaser implements Releasable {
    /**
     * Every branch of the switch below, default included, calls release() on the same player, so
     * the kind value does not change what happens.
     */
    public final int kind;
    public final ExoPlayer player;

    public PlayerReleaser(ExoPlayer player, int i) {
        this.kind = i;
        this.player = player;
    }

    @Override
    public final void release() {
        switch (this.kind) {
            case 0:
                this.player.release();
                break;
            case 1:
                this.player.release();
                break;
            case 2:
                this.player.release();
                break;
            case 3:
                this.player.release();
                break;
            case 4:
                this.player.release();
                break;
            case 5:
                this.player.release();
                break;
            case 6:
                this.player.release();
                break;
            default:
                this.player.release();
                break;
        }
    }
}
