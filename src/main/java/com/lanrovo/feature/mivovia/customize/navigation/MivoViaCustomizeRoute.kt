/*
 * Serializable navigation destination that passes the topic, the script-enhancement flag and the
 * chosen video mode to the customization screen.
 */
package com.lanrovo.feature.mivovia.customize.navigation

import com.lanrovo.feature.mivovia.model.AiVideTypeModel
import kotlinx.serialization.Serializable

@Serializable data class MivoViaCustomizeRoute(
    val topic: String,
    val isEnhanceScript:Boolean,
    val videMode: AiVideTypeModel
)
