/*
 * Reacts to a Boolean visibility change for a VideoPlayer; the mode given at construction picks
 * one of two behaviours. On true, both modes copy playingFlow's value into isLoaded, set
 * resumeOnForeground, clear pausedByLifecycle and pause. On false, both modes clear all three
 * flags, but modes other than 0 first call play() when pausedByLifecycle and isLoaded are both
 * set.
 */
package app.audio.trimmer;

import app.video.player.VideoPlayer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class VisibilityToggle implements Function1 {
    public final int mode;
    public final VideoPlayer owner;

    public VisibilityToggle(VideoPlayer videoPlayer, int i) {
        this.mode = i;
        this.owner = videoPlayer;
    }

    @Override
    public final Object invoke(Object visible) {
        int i = this.mode;
        VideoPlayer videoPlayer = this.owner;
        switch (i) {
            case 0:
                if (((Boolean) visible).booleanValue()) {
                    videoPlayer.resumeOnForeground = true;
                    videoPlayer.pausedByLifecycle = false;
                    // Read before pauseIfPlaying, so isLoaded holds the playingFlow value from
                    // before the pause.
                    videoPlayer.isLoaded = ((Boolean) videoPlayer.playingFlow.getValue()).booleanValue();
                    videoPlayer.pauseIfPlaying();
                } else {
                    videoPlayer.resumeOnForeground = false;
                    videoPlayer.pausedByLifecycle = false;
                    videoPlayer.isLoaded = false;
                }
                return Unit.INSTANCE;
            default:
                if (((Boolean) visible).booleanValue()) {
                    videoPlayer.resumeOnForeground = true;
                    videoPlayer.pausedByLifecycle = false;
                    videoPlayer.isLoaded = ((Boolean) videoPlayer.playingFlow.getValue()).booleanValue();
                    videoPlayer.pauseIfPlaying();
                } else {
                    videoPlayer.resumeOnForeground = false;
                    // This check must run before the flags are reset below; otherwise play() could
                    // never be reached.
                    if (videoPlayer.pausedByLifecycle && videoPlayer.isLoaded) {
                        videoPlayer.play();
                    }
                    videoPlayer.pausedByLifecycle = false;
                    videoPlayer.isLoaded = false;
                }
                return Unit.INSTANCE;
        }
    }
}
