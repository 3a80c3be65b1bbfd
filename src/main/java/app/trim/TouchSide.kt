package app.trim

/** Which part of a layer item a touch drags: its start edge, its end edge, or the whole item. */
enum class TouchSide {
    LEFT,
    RIGHT,
    BOTH,
}
