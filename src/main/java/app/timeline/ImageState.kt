package app.timeline

/** Where loading an image item's bitmaps stands. */
enum class ImageState {
    IDLE,
    LOADING,
    LOADED,
    FAILED,
}
