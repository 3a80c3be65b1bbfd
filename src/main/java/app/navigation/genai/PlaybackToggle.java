/*
 * Function0 that changes playback according to a flag captured at creation. When playing is true
 * it pauses and then runs afterPause; otherwise it runs beforeResume and then resumes. The flag is
 * fixed at construction and never read from the player, so each instance always goes the same
 * direction. Both mode branches are identical.
 */
package app.navigation.genai;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import player.ExoPlayerWrapper;

public final class PlaybackToggle implements Function0 {
    public final int mode;
    public final boolean playing;
    public final ExoPlayerWrapper player;
    public final Function0 afterPause;
    public final Function0 beforeResume;

    public PlaybackToggle(boolean pPlaying, ExoPlayerWrapper pPlayer, Function0 pAfterPause,
            Function0 pBeforeResume, int pMode) {
        mode = pMode;
        playing = pPlaying;
        player = pPlayer;
        afterPause = pAfterPause;
        beforeResume = pBeforeResume;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                {
                    boolean playing = this.playing;
                    ExoPlayerWrapper player = this.player;
                    // afterPause runs with the player already paused, and beforeResume runs while
                    // it is still paused.
                    if (playing) {
                        player.pause();
                        afterPause.invoke();
                    } else {
                        beforeResume.invoke();
                        player.resume();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    boolean playing = this.playing;
                    ExoPlayerWrapper player = this.player;
                    if (playing) {
                        player.pause();
                        afterPause.invoke();
                    } else {
                        beforeResume.invoke();
                        player.resume();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
