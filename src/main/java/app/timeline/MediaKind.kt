package app.timeline

/** What a period's selected track renders. */
enum class MediaKind {
    Video,
    Image,
}
