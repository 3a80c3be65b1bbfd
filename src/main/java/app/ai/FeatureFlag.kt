package app.ai

/**
 * The AI feature an image model or style list is asked for (missing from the tree; written from its
 * callers: the style lookups of the image editor and the AI image pack, the image models' defaults
 * per audience), by the name the backend's `origin` and `isDefaultFor` give it.
 */
enum class FeatureFlag(val tag: String) {
    FREE("free"),
    AI_IMAGE_EDITOR("ai-image-editor"),
    AI_IMAGE_PACK("ai-image-pack");

    companion object {
        fun fromString(value: String): FeatureFlag? = entries.firstOrNull { it.tag == value }
    }
}
