/*
 * Lifecycle observer that pauses the player on ON_PAUSE, and on ON_RESUME restarts it only if the
 * stored state says it should play. Variant 0 reads that state as a SelectedSpeakerItemState whose
 * playingState must be PLAYING. Variant 1 reads a Boolean flag instead. Every other event is
 * ignored.
 */
package app.player2;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import androidx.media3.exoplayer.ExoPlayer;

import app.runtime.MutableState;
import app.speaker.SelectedSpeakerItemState;

import playerpool.ContentItem;

public final class PlayerLifecycleObserver implements LifecycleEventObserver {
    public final int variant;
    public final ExoPlayer player;
    public final MutableState playingState;

    public PlayerLifecycleObserver(ExoPlayer exoPlayer, MutableState mutableState, int variant) {
        this.variant = variant;
        this.player = exoPlayer;
        this.playingState = mutableState;
    }

    @Override
    public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event lifecycleEvent) {
        switch (this.variant) {
            case 0:
                // Switches on the raw ordinal; in androidx's declaration order, 2 is ON_RESUME and
                // 3 is ON_PAUSE.
                switch (lifecycleEvent.ordinal()) {
                    case 2:
                        SelectedSpeakerItemState selectedSpeakerItemState = (SelectedSpeakerItemState) this.playingState.getValue();
                        // A null item state, or any status other than PLAYING, leaves the player
                        // as it is.
                        if (selectedSpeakerItemState != null && selectedSpeakerItemState.playingState == ContentItem.PLAYING) {
                            this.player.play();
                            return;
                        }
                        return;
                    case 3:
                        this.player.pause();
                        return;
                    default:
                        return;
                }
            default:
                switch (lifecycleEvent.ordinal()) {
                    case 2:
                        // Checking isPlaying first means play() is never called on a player that
                        // is already running, whatever the flag says.
                        if (!this.player.isPlaying()) {
                            if (((Boolean) this.playingState.getValue()).booleanValue()) {
                                this.player.play();
                                return;
                            }
                            return;
                        }
                        return;
                    case 3:
                        this.player.pause();
                        return;
                    default:
                        return;
                }
        }
    }
}
