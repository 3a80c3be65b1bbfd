package app.audioeffects

/**
 * The voice-over recorder's steps (RecordFragment, RecordViewModel). The order is the one the
 * recorder's step machine (RecordViewModel.updateState) goes by: the permission asked, the panel
 * ready, the count down, the recording, the recording kept, its preview playing and paused.
 */
enum class RecordStatus {
    None,
    PermissionNotGranted,
    Initial,
    CountDown,
    Recording,
    Recorded,
    Playing,
    Paused,
}
