/*
 * Serializable holder for an optional mixed-media total that defaults to null.
 */
package com.lanrovo.core.network.aivideocomponents.model

import kotlinx.serialization.Serializable

@Serializable
internal data class MultipleReferenceLimitsDto(
    val totalWhenMixed: Int? = null,
)
