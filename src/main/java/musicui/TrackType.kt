package musicui

/** The Music tab's two rows: a track view's tag, and what a volume or remove-all applies to. */
enum class TrackType { Music, Voice }
