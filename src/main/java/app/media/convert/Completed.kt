/*
 * A conversion state that carries the finished audio and main-track items.
 */
package app.media.convert

data class Completed<T>(
    val audioItems: List<T>,
    val mainTrackItems: List<T>,
) : ConvertState<T>()
