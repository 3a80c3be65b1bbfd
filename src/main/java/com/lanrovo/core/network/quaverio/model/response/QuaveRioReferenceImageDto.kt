/*
 * Serializable type and url pair; both decode to null when missing.
 */
package com.lanrovo.core.network.quaverio.model.response

import kotlinx.serialization.Serializable

@Serializable
data class QuaveRioReferenceImageDto(
    val type: String? = null,
    val url: String? = null,
) {
    companion object
}
