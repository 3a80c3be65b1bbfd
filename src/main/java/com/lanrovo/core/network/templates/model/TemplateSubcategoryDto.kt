/*
 * Serializable subcategory; only title is non-nullable, and a missing isSelected decodes as false.
 */
package com.lanrovo.core.network.templates.model

import kotlinx.serialization.Serializable

@Serializable
class TemplateSubcategoryDto(
    val title: String,
    val id: Int?,
    val parentId: Int?,
    val linkName: String?,
    val isSelected: Boolean = false
)
