/*
 * Serializable video generation request body in which every field is nullable: reference media,
 * prompt, duration in seconds, model, aspect ratio, integer quality, the nested origin metadata
 * and a fast-track flag.
 */
package com.lanrovo.core.network.lipsyncvideo.model

import com.lanrovo.core.network.quaverio.model.reuqest.GenerateQuaveRioReferenceMediasDto
import kotlinx.serialization.Serializable

@Serializable
internal data class ZenreVelGenerateVideoRequestBodyDto(
    val referenceMedias: GenerateQuaveRioReferenceMediasDto?,
    val prompt: String?,
    val videoDurationSeconds: Int?,
    val videoModel: String?,
    val aspectRatio: String?,
    val quality: Int?,
    val meta: ZenreVelGenerateVideoMetaDto?,
    val isFastTrackEnabled: Boolean?,
)
