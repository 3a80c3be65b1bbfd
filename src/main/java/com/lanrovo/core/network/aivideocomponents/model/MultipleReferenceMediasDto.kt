/*
 * Describes multi-reference media support: only isSupported is required, and each per-type config
 * or limit block defaults to null when omitted.
 */
package com.lanrovo.core.network.aivideocomponents.model

import kotlinx.serialization.Serializable

@Serializable
internal data class MultipleReferenceMediasDto(
    val isSupported: Boolean,
    val images: MultipleReferenceLimitDto? = null,
    val videos: VideoReferenceConfigDto? = null,
    val audios: AudioReferenceConfigDto? = null,
    val limits: MultipleReferenceLimitsDto? = null,
)
