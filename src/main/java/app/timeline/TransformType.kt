package app.timeline

/** What the transform tool does to an item (TransformFragment's buttons). */
enum class TransformType {
    FlipHorizontal,
    FlipVertical,
    RotateLeft,
    RotateRight,
    Fit,
    Fill,
}
