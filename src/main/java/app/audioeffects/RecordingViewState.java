/*
 * Wraps one RecordStatus and precomputes one boolean per status of interest, so a view can bind to
 * flags instead of comparing statuses. Equality and hashing use only the status, because every
 * flag is derived from it.
 */
package app.audioeffects;

public final class RecordingViewState {
    public final boolean isInitial;
    public final boolean isPermissionNotGranted;
    public final boolean isCountDown;
    public final boolean isRecording;
    public final boolean isRecorded;
    public final boolean isPlaying;
    public final boolean isPaused;
    public final RecordStatus recordingState;

    /**
     * At most one flag is true. A status outside the seven checked, such as None, leaves every
     * flag false.
     */
    public RecordingViewState(RecordStatus recordStatus) {
        this.recordingState = recordStatus;
        RecordStatus recordStatus2 = RecordStatus.Initial;
        this.isInitial = recordStatus == recordStatus2;
        this.isPermissionNotGranted = recordStatus == RecordStatus.PermissionNotGranted;
        this.isCountDown = recordStatus == RecordStatus.CountDown;
        this.isRecording = recordStatus == RecordStatus.Recording;
        this.isRecorded = recordStatus == RecordStatus.Recorded;
        this.isPlaying = recordStatus == RecordStatus.Playing;
        this.isPaused = recordStatus == RecordStatus.Paused;
    }

    /** The status the flags are read from (RecordFragment's state.status). */
    public final RecordStatus getStatus() {
        return this.recordingState;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RecordingViewState)) {
            return false;
        }
        return this.recordingState == ((RecordingViewState) obj).recordingState;
    }

    @Override
    public final int hashCode() {
        // recordingState is dereferenced here, so hashCode needs a non-null status even though the
        // constructor accepts null.
        return this.recordingState.hashCode();
    }

    @Override
    public final String toString() {
        return "ViewState(recordingState=" + this.recordingState + ")";
    }
}
