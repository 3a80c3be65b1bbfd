/*
 * Serializable template category with nested subcategories; no field has a default, so each must
 * be present in the decoded JSON.
 */
package com.lanrovo.core.network.templates.model

import kotlinx.serialization.Serializable

@Serializable
data class TemplateCategoryDto(
    val title: String,
    val id: Int,
    val parentId: Int,
    val linkName: String,
    val subcategories: List<TemplateSubcategoryDto>
)
