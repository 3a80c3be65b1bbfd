/*
 * Models a serializable choice between a template-based mode and a generative mode that carries a
 * GenAiType.
 */
package com.lanrovo.feature.jalrobex

import com.lanrovo.core.model.genai.GenAiType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed interface JalroBexMode {
    @Serializable
    data object TemplateBased : JalroBexMode
    
    @Serializable
    data class GenAi(@SerialName("genAiType") val type: GenAiType) : JalroBexMode
}
