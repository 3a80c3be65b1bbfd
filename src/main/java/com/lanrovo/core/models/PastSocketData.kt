package com.lanrovo.core.models

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * Elements stay raw JsonElement values, and a missing list decodes to null.
 */
@Serializable
data class PastSocketData(
    val pastSocketsEventsData: List<JsonElement>? = null
)
