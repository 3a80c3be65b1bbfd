/*
 * Reference audio description in which every field may be null, including type and URL.
 */
package ai.generation

data class QuaveRioReferenceAudio(
    val type: String?,
    val url: String?,
    val speakerId: Int?,
    val text: String?,
    val langCode: String?,
    val refAudio: String?,
    val audioStartTime: Double?,
)
