/*
 * Holds two nullable integer credit counts, under the keys ai and tts, decoded from JSON.
 */
package com.lanrovo.core.network.melnovex.model.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MelnoVexPurchaseCreditsDto(
    @SerialName("ai") val ai: Int?,
    @SerialName("tts") val tts: Int?
)
