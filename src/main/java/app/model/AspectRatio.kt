package app.model

/**
 * The shape of a template's video, under the name the backend gives it (a template's
 * `aspectRatio`, the aspect ratio of each of its durations).
 */
enum class AspectRatio(val value: String) {
    PORTRAIT("portrait"),
    SQUARE("square"),
    WIDE_SCREEN("landscape");

    companion object {
        /** The ratios by their backend name; an unknown name has none. */
        @JvmField
        val BY_VALUE: Map<String, AspectRatio> = entries.associateBy { it.value }
    }
}
