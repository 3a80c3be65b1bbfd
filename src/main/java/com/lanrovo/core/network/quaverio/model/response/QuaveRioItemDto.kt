/*
 * Models one generated-video item as decoded with kotlinx.serialization: ids, timestamps, prompt,
 * media URLs, dimensions, status and failure text, plus nested meta and reference-media objects.
 * Each generation hash has a camelCase property and a snake_case one mapped through @SerialName,
 * so whichever key the payload sends fills its own property.
 */
package com.lanrovo.core.network.quaverio.model.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Under the default Json settings, nullable properties without a default value, such as
 * aspectRatio, must be present in the input, while those declared with a null default may be left
 * out.
 */
@Serializable
data class QuaveRioItemDto(
    val id: Long? = null,
    val aspectRatio: String?,
    val createdAt: String?,
    val externalVideoId: String?,
    val height: Float?,
    val imageUrl: String?,
    val prompt: String?,
    val status: String?,
    val type: String?,
    val updatedAt: String?,
    val userId: Int?,
    val videoDurationSeconds: Double?,
    val videoModel: String?,
    val videoSizeBytes: Int?,
    val quality: Int?,
    val videoSource: String?,
    val videoUrl: String?,
    val width: Float?,
    val failureReason: String?,
    val state: String? = null,
    val message: String? = null,
    val thumbnail: String?,
    val mivoViaGenerationHash: String? = null,
    val genMivoViaHash: String? = null,
    @SerialName("ai_video_generation_hash")
    val mivoViaGenerationHashSnakeCase: String? = null,
    @SerialName("gen_ai_video_hash")
    val genMivoViaHashSnakeCase: String? = null,
    val meta: QuaveRioMetaDto? = null,
    val referenceMedias: QuaveRioReferenceMediasDto? = null,
    ) {
    /**
     * An empty companion gives extension functions a receiver callable on the type name.
     */
    companion object
}
