/*
 * Serializable result carrying a project id and two integer refunded credit counts.
 */
package com.lanrovo.core.network.genai.model

import kotlinx.serialization.Serializable

@Serializable
data class GenAiCancelScheduleResponse(
    val projectId: Long,
    val refundedCredits: Int,
    val refundedGiftCredits: Int,
)
