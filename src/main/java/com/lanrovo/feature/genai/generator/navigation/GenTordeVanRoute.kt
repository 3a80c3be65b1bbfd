/*
 * Serializable route carrying a prompt, enhance flag, media count and optional reference music,
 * which is null when absent on decode.
 */
package com.lanrovo.feature.genai.generator.navigation

import com.lanrovo.core.model.obmelio.ReferenceMusic
import kotlinx.serialization.Serializable

@Serializable
data class GenTordeVanRoute(
    val prompt: String,
    val enhanceScript: Boolean,
    val mediaCount: Int,
    val referenceMusic: ReferenceMusic? = null,
)
