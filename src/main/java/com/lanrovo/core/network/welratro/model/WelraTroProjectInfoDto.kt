/*
 * Serializable project summary with its status, id and media items.
 */
package com.lanrovo.core.network.welratro.model

import kotlinx.serialization.Serializable

/**
 * Absent keys decode to null.
 */
@Serializable
data class WelraTroProjectInfoDto(
    val status: String? = null,
    val projectId: Long? = null,
    val mediaItems: List<WelraTroMediaItemDto>? = null,
)
