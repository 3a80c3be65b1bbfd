/*
 * Support flag and per-kind limits for attaching several reference media at once.
 */
package ai.generation

data class MultipleReferenceMedias(
    val isSupported: Boolean,
    val imagesMaxCount: Int?,
    val videos: VideoReferenceConfig?,
    val audios: AudioReferenceConfig?,
    val totalWhenMixed: Int?,
)
