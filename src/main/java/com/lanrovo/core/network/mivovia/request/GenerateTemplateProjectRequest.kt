/*
 * Serializable request carrying an id and source, with nullable model and styleId.
 */
package com.lanrovo.core.network.mivovia.request

import kotlinx.serialization.Serializable

@Serializable
data class GenerateTemplateProjectRequest(
    val id: Long,
    val model: String?,
    val source: String,
    val styleId: Long?,
)
