package app.welratro.model

/**
 * The avatar video's shape: portrait or landscape, its width over height ([ratio]) and the aspect
 * ratio the generator is asked for ([value]).
 */
enum class AvatarSize(val ratio: Float, val value: String) {
    PORTRAIT(9f / 16f, "9:16"),
    LANDSCAPE(16f / 9f, "16:9");

    /** The width over height, as the avatar's picture names it. */
    val aspectRatio: Float get() = ratio
}
