/*
 * Serializable condition pairing an optional field name with an optional integer value; either is
 * null if omitted.
 */
package com.lanrovo.core.network.aivideocomponents.model

import kotlinx.serialization.Serializable

@Serializable
internal data class FrameSupportConditionDto(
    val field: String? = null,
    val value: Int? = null,
)
