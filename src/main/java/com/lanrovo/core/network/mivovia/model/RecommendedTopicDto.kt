/*
 * Serializable pairing of a numeric topic id with its topic text.
 */
package com.lanrovo.core.network.mivovia.model

import kotlinx.serialization.Serializable

@Serializable
data class RecommendedTopicDto(
    val id: Long,
    val topic: String
)
