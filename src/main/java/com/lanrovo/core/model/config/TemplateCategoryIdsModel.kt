/*
 * Serializable holder of integer category ids; a missing ids field decodes to an empty list.
 */
package com.lanrovo.core.model.config

import kotlinx.serialization.Serializable

@Serializable
data class TemplateCategoryIdsModel(
    val ids: List<Int> = emptyList()
)
