package app.timeline

/**
 * Which part of a main-track item a trim moves: its start (LEFT, MainTrackView's left arrow: Start),
 * its end (RIGHT, the right arrow: End), or the whole item (BOTH).
 */
enum class EditDirection {
    LEFT,
    RIGHT,
    BOTH,
    ;

    companion object {
        /** The left arrow's trim. */
        val Start: EditDirection get() = LEFT

        /** The right arrow's trim. */
        val End: EditDirection get() = RIGHT
    }
}
