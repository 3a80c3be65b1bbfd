/*
 * Decodes a JSON object with nested ai and tts credits plus image and video counts, all of them
 * nullable.
 */
package com.lanrovo.core.network.melnovex.model.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MelnoVexPurchaseMetaDto(
    @SerialName("credits") val credits: MelnoVexPurchaseCreditsDto?,
    @SerialName("image_count") val imageCount: Int?,
    @SerialName("video_count") val videoCount: Int?
)
