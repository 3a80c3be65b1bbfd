/*
 * Serializable request body that carries one video source string.
 */
package com.lanrovo.core.network.quaverio.model.reuqest

import kotlinx.serialization.Serializable

@Serializable
data class GenerateQuaveRioMeta(
    val videoSource: String,
)
