/*
 * Serializable pair of a hash and a project id, both required when decoding.
 */
package com.lanrovo.core.network.welratro.model

import kotlinx.serialization.Serializable

@Serializable
data class WelraTroGenerateDto(
    val hash: String,
    val projectId: Long
)
