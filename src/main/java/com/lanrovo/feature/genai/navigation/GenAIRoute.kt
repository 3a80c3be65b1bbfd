package com.lanrovo.feature.genai.navigation

import com.lanrovo.core.model.obmelio.ReferenceMusic
import kotlinx.serialization.Serializable

/**
 * Same fields as GenTordeVanRoute; a missing referenceMusic decodes as null.
 */
@Serializable
data class GenAIRoute(
    val prompt: String,
    val enhanceScript: Boolean,
    val mediaCount: Int,
    val referenceMusic: ReferenceMusic? = null,
)
