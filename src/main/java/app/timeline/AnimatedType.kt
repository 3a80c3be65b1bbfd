package app.timeline

/** What an animated layer is: a GIF or a sticker from the sticker library. */
enum class AnimatedType {
    Gif,
    Sticker,
}
