package app.editor6;

/**
 * Wraps a RecordState and precomputes one boolean per listed state, so views can bind to flags
 * instead of comparing enum values. At most one flag is true, because each flag tests equality
 * against a different constant. Equality and hash use only recordingState, which is enough because
 * every flag is derived from it.
 */
public final class RecordingViewState {
    public final RecordState recordingState;
    public final boolean isInitial;
    public final boolean isPermissionNotGranted;
    public final boolean isCountDown;
    public final boolean isRecording;
    public final boolean isRecorded;
    public final boolean isPlaying;
    public final boolean isPaused;
    
    /**
     * A RecordState other than the seven tested here leaves all flags false.
     */
    public RecordingViewState(final RecordState recordingState) {
        this.recordingState = recordingState;
        this.isInitial = (recordingState == RecordState.Initial);
        this.isPermissionNotGranted = (recordingState == RecordState.PermissionNotGranted);
        this.isCountDown = (recordingState == RecordState.CountDown);
        this.isRecording = (recordingState == RecordState.Recording);
        this.isRecorded = (recordingState == RecordState.Recorded);
        this.isPlaying = (recordingState == RecordState.Playing);
        this.isPaused = (recordingState == RecordState.Paused);
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RecordingViewState)) {
            return false;
        }
        final RecordingViewState recordingViewState = (RecordingViewState)o;
        return this.recordingState == recordingViewState.recordingState;
    }
    
    @Override
    public final int hashCode() {
        // Relies on recordingState being non-null.
        return this.recordingState.hashCode();
    }
    
    @Override
    public final String toString() {
        return "ViewState(recordingState=" + this.recordingState + ")";
    }
}
