/*
 * Holds one image model decoded from JSON by kotlinx.serialization, with its options giving a
 * credit figure per resolution.
 */
package com.lanrovo.core.network.obmelio.model

import kotlinx.serialization.Serializable

/**
 * Only id, code and tariffPlans are non-null; capabilities, options and defaultValues default to
 * null, so JSON without those keys still decodes.
 */
@Serializable
data class AIImageModelDto(
    val id: Int,
    val code: String,
    val cost: Int?,
    val isActive: Boolean?,
    val name: String?,
    val order: Int?,
    val possibleAspectRatios: List<String>?,
    val referenceImagesCount: Int?,
    val supportsSizing: Boolean?,
    val isDefaultFor: List<String>?,
    val tariffPlans: List<Int>,
    /** Model imkoniyatlari */
    val capabilities: AIImageModelCapabilitiesDto? = null,
    val options: List<AIImageModelOptionDto>? = null,
    /** Model standart qiymatlari */
    val defaultValues: AIImageModelDefaultValuesDto? = null,
)
