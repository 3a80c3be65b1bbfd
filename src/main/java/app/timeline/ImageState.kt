package app.timeline

/** Where loading an image item's bitmaps stands. */
enum class ImageState {
    IDLE,
    LOADING,
    LOADED,
    FAILED,

    /** Its media is being made ready (the main track shows "preparing"). */
    PREPARING,
}
