/*
 * Serializable model capabilities: resolution strings, nested fast-track settings and a per-user
 * concurrency count, each null when absent.
 */
package com.lanrovo.core.network.obmelio.model

import kotlinx.serialization.Serializable

@Serializable
data class AIImageModelCapabilitiesDto(
    val resolutions: List<String>? = null,
    val fastTrackConfig: AIImageFastTrackConfigDto? = null,
    val perUserConcurrency: Int? = null
) {
    companion object
}
