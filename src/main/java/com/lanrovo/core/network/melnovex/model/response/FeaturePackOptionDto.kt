/*
 * Carries one option's credits, description, duration, id, name, type and image and video counts,
 * decoded from JSON.
 */
package com.lanrovo.core.network.melnovex.model.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only type is non-nullable; the three properties that default to null may be left out of the
 * JSON.
 */
@Serializable
data class FeaturePackOptionDto(
    @SerialName("credits") val credits: Int?,
    @SerialName("description") val description: String?,
    @SerialName("duration_in_minutes") val durationInMinutes: Int? = null,
    @SerialName("id") val id: Int?,
    @SerialName("image_count") val imageCount: Int? = null,
    @SerialName("name") val name: String?,
    @SerialName("type") val type: String,
    @SerialName("video_count") val videoCount: Int? = null
)
