/*
 * Serializable category record pairing its id and name with its list of templates.
 */
package com.lanrovo.core.network.templates.model

import kotlinx.serialization.Serializable

@Serializable
data class CategoryTemplatesDto(
    val categoryId: Int,
    val categoryName: String,
    val templates: List<TemplateDto>
)
