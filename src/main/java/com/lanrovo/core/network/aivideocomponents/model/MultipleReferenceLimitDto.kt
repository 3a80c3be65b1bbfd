/*
 * Serializable reference limit whose maxCount stays null when the payload leaves it out.
 */
package com.lanrovo.core.network.aivideocomponents.model

import kotlinx.serialization.Serializable

@Serializable
internal data class MultipleReferenceLimitDto(
    val maxCount: Int? = null,
)
