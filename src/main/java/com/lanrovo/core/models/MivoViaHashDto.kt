@file:UseSerializers(RenderingStatusSerializer::class)

package com.lanrovo.core.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.UseSerializers

/**
 * One event of the AI video generator on the socket (missing from the tree; written from its
 * serializer, `app/media3/MivoViaHashDtoSerializer`): the project it makes, its rendering state and
 * the generation's hash; each key may be absent.
 */
@Serializable
data class MivoViaHashDto(
    val projectId: Long? = null,
    val state: RenderingStatus? = null,
    @SerialName("ai_video_hash") val aiVideoHash: String? = null,
)
