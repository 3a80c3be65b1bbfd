package thumbnail

/** How big a thumbnail is read (its longer side, in pixels). */
enum class ThumbnailSize(val maxSide: Int) {
    Small(128),
    Medium(320),
    Large(720),
}
