/*
 * Serializable event whose fields all default to null, so any of them may be absent.
 */
package com.lanrovo.core.network.welratro.model

import kotlinx.serialization.Serializable

@Serializable
data class WelraTroEventDto(
    val type: String? = null,
    val state: String? = null,
    val hash: String? = null,
    val projectId: Long? = null,
    val mediaItems: List<WelraTroMediaItemDto>? = null,
)
