package app.timeline

/** Whether a media track plays as video (with its sound) or as sound only. */
enum class TrackType {
    Video,
    Audio,
}
