/*
 * Serializable model entry decoded from a payload, nesting its option, default-value, capability
 * and video-input-cost types.
 */
package com.lanrovo.core.network.aivideocomponents.model

import kotlinx.serialization.Serializable

/**
 * Only videoInputCosts has a default, so every other key must appear when decoding, though the
 * nullable ones may carry null.
 */
@Serializable
internal data class MivoViaModelDto(
    val code: String,
    val id: Int,
    val isDefaultFor: List<String>?,
    val model: String,
    val name: String,
    val options: List<QuaveRioOptionDto>?,
    val order: Int,
    val origins: List<String>,
    val possibleAspectRatios: List<String>?,
    val tariffPlans: List<Int>,
    val isMediaResizingSupported: Boolean,
    val defaultValues: MivoViaModelDefaultValuesDto?,
    val capabilities: MivoViaModelCapabilitiesDto,
    val videoInputCosts: List<VideoInputCostDto>? = null,
)
