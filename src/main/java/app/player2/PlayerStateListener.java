/*
 * Mirrors player events into a shared SelectedSpeakerItemState. Play and pause changes set its
 * status to PLAYING or PAUSED, and playback state 2 sets LOADING. Both variants behave
 * identically. Each update stores a copy through setValue rather than changing the held object,
 * and a null state is written back as null.
 */
package app.player2;

import app.player.PlayerListener;
import app.runtime.MutableState;
import app.speaker.SelectedSpeakerItemState;

import playerpool.ContentItem;

public final class PlayerStateListener implements PlayerListener {

    public final int variant;
    public final MutableState playingState;

    public PlayerStateListener(MutableState playingState, int variant) {
        this.variant = variant;
        this.playingState = playingState;
    }

    @Override
    public final void onIsPlayingChanged(boolean isPlaying) {
        switch (this.variant) {
            case 0: {
                MutableState playingState = this.playingState;
                SelectedSpeakerItemState selectedSpeakerItemState = (SelectedSpeakerItemState) playingState.getValue();
                playingState.setValue(selectedSpeakerItemState!=null ? SelectedSpeakerItemState.copy(selectedSpeakerItemState, isPlaying ? ContentItem.PLAYING : ContentItem.PAUSED) : null);
                return;
            }
            default: {
                MutableState playingState = this.playingState;
                SelectedSpeakerItemState selectedSpeakerItemState = (SelectedSpeakerItemState) playingState.getValue();
                playingState.setValue(selectedSpeakerItemState != null ? SelectedSpeakerItemState.copy(selectedSpeakerItemState, isPlaying ? ContentItem.PLAYING : ContentItem.PAUSED) : null);
            }
        }
    }

    @Override
    public final void onPlaybackState(int state) {
        switch (this.variant) {
            case 0:
               if (state == 2) {
                    MutableState playingState = this.playingState;
                    SelectedSpeakerItemState selectedSpeakerItemState = (SelectedSpeakerItemState) playingState.getValue();

                    playingState.setValue(selectedSpeakerItemState != null ? SelectedSpeakerItemState.copy(selectedSpeakerItemState, ContentItem.LOADING) : null);
                }
                return;
            default:
                if (state == 2) {
                    MutableState playingState = this.playingState;
                    SelectedSpeakerItemState selectedSpeakerItemState = (SelectedSpeakerItemState) playingState.getValue();
                    playingState.setValue(selectedSpeakerItemState != null ? SelectedSpeakerItemState.copy(selectedSpeakerItemState, ContentItem.LOADING) : null);
                }
                return;
        }
    }
}
