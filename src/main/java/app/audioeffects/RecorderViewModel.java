/*
 * Holds the voiceover recorder's status as a RecordingViewState in state and steps it through a
 * fixed cycle with advanceState. It also owns a MediaMetadataRetriever, which is released when the
 * view model is cleared. getTimelineDuration reads the duration of the timeline item that
 * gj0.n_2.v0 picks. When that gives null, it falls back to ek0.h_2.q of 0 SECONDS.
 */
package app.audioeffects;

import androidx.lifecycle.p0_2;

import android.media.MediaMetadataRetriever;

import app.dispatch5.PlaybackEngine;
import app.timeline.TimedItem;
import app.timeline.TimelineItem;
import app.timeline.TimelineManager;
import app.timeline.TrackSelector;
import app.viewmodel.ScopedViewModel;
import app.voice.VoiceoverFile;

public final class RecorderViewModel extends ScopedViewModel {
    public final VoiceoverFile voiceoverFile;
    public final TimelineManager timelineManager;
    public final TrackSelector trackSelector;
    public final PlaybackEngine playbackEngine;
    public final p0_2 state = new p0_2();
    public final p0_2 viewState;
    /**
     * Created with the view model and freed only in onCleared, so it must not be used after
     * clearing.
     */
    public final MediaMetadataRetriever metadataRetriever = new MediaMetadataRetriever();

    public RecorderViewModel(VoiceoverFile voiceoverFile, TimelineManager timelineManager, TrackSelector trackSelector, PlaybackEngine playbackEngine) {
        this.voiceoverFile = voiceoverFile;
        this.timelineManager = timelineManager;
        this.trackSelector = trackSelector;
        this.playbackEngine = playbackEngine;
        // viewState is the same object as state, so every update from advanceState reaches
        // observers of viewState.
        this.viewState = this.state;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // release is wrapped so that an exception while freeing the retriever cannot stop
        // onCleared from completing.
        try {
            this.metadataRetriever.release();
        } catch (Exception e) {
        }
    }

    public final long getTimelineDuration() {
        TimedItem timedItem = (TimelineItem) gj0.n_2.v0(this.timelineManager.timeline.getItems());
        if (timedItem != null) {
            return timedItem.getDuration();
        }
        return ek0.h_2.q(0, ek0.d_2.SECONDS);
    }

    /**
     * Reads the current status from state. If no value has been set yet, the status is null and
     * the cycle restarts at None.
     */
    public final void advanceState() {
        p0_2 liveData = this.state;
        RecordingViewState recordingViewState = (RecordingViewState) liveData.d();
        RecordStatus recordStatus = recordingViewState != null ? recordingViewState.recordingState : null;
        RecordStatus nextStatus;
        // Next state is chosen by the ordinal of the current one; null and unlisted states reset to None.
        switch (recordStatus == null ? -1 : recordStatus.ordinal()) {
            case 1:
                nextStatus = RecordStatus.PermissionNotGranted;
                break;
            case 2:
                nextStatus = RecordStatus.CountDown;
                break;
            case 3:
                nextStatus = RecordStatus.Recording;
                break;
            case 4:
                nextStatus = RecordStatus.Recorded;
                break;
            case 5:
                nextStatus = RecordStatus.Playing;
                break;
            case 6:
                nextStatus = RecordStatus.Paused;
                break;
            case 7:
                nextStatus = RecordStatus.Playing;
                break;
            default:
                nextStatus = RecordStatus.None;
                break;
        }
        // A new RecordingViewState is built on each call, so its flags are always derived from
        // nextStatus.
        liveData.l(new RecordingViewState(nextStatus));
    }
}
