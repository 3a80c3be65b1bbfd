/*
 * Typed reference media with a required URL. The audio and speech fields default to null.
 */
package ai.generation

data class QuaveRioReferenceMedia(
    val type: ReferenceMediaType,
    val url: String,
    val audioStartTime: Double? = null,
    val speakerId: Int? = null,
    val text: String? = null,
    val langCode: String? = null,
)
