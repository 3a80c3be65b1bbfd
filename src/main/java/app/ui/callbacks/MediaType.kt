package app.ui.callbacks

/**
 * The kind of item the transform panel is opened for, by its "transform_fragment_type_key"
 * (ToolContainerFragment: 1 for transform, 0 for crop); a picture has no fill or fit.
 */
enum class MediaType(val typeId: Int) {
    Image(0),
    Video(1),
}
