package app.timeline

/**
 * What an animated layer is: a GIF or a sticker from the sticker library. [value] is the type's
 * number in the sticker picker's pages (GifFragment's "type_key").
 */
enum class AnimatedType(val value: Int) {
    GIF(0),
    STICKER(1),
}
