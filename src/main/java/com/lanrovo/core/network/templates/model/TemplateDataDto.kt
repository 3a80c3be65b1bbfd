/*
 * Serializable response holding a list of templates, duration statistics and a total count.
 */
package com.lanrovo.core.network.templates.model

import kotlinx.serialization.Serializable

@Serializable
data class TemplateDataDto(
    val templates: List<TemplateDto>,
    val durationStats: List<DurationStateItemDto>,
    val totalCount: Int
)
