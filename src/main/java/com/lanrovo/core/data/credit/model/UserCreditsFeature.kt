package com.lanrovo.core.data.credit.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The feature whose credits a socket event reports (missing from the tree; written from
 * [UserCreditsSocketEventDto], which falls back to [UNKNOWN]): the AI video and AI image credits,
 * by the names the credit calls (`v1/user-credits/features/{feature}`) use.
 */
@Serializable
enum class UserCreditsFeature {
    @SerialName("ai-video") AI_VIDEO,
    @SerialName("ai-image") AI_IMAGE,
    UNKNOWN,
}
