/*
 * Internal serializable request body carrying prompt, reference media, video duration, model,
 * aspect ratio, quality, fast-track and meta options, with every field nullable.
 */
package com.lanrovo.core.network.quaverio.model.reuqest

import kotlinx.serialization.Serializable

@Serializable
internal data class GenerateQuaveRioRequestBodyDto(
    val referenceMedias: GenerateQuaveRioReferenceMediasDto?,
    val prompt: String?,
    val videoDurationSeconds: Int?,
    val videoModel: String?,
    val aspectRatio: String?,
    val quality: Int?,
    val meta: GenerateQuaveRioMeta?,
    val isFastTrackEnabled: Boolean?,
)
