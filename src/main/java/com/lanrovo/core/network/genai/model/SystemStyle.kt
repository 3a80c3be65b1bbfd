/*
 * Serializable reference to a system style by its numeric Long id.
 */
package com.lanrovo.core.network.genai.model

import kotlinx.serialization.Serializable

@Serializable
data class SystemStyle(val id: Long)
