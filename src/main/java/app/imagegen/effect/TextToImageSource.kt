package app.imagegen.effect

/**
 * Where the text-to-image screen was opened from (TextToImageMode's source): the home screen's AI
 * image item, the Redwood editor's media picker, or an editor item being recreated or edited. The
 * generation request names it by [key].
 */
enum class TextToImageSource(val key: String) {
    GENERAL("general"),
    REDWOOD("redwood"),
    EDITOR("editor"),
}
