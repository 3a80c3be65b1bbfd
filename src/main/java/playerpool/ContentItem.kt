package playerpool

/** Where a sample's playback stands (a speaker's sample in the speaker picker). */
enum class ContentItem {
    LOADING,
    PLAYING,
    PAUSED,
}
