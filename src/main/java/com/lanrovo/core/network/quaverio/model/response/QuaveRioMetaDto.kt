/*
 * Serializable holder of two optional project ids, each null when its key is absent.
 */
package com.lanrovo.core.network.quaverio.model.response

import kotlinx.serialization.Serializable

@Serializable
data class QuaveRioMetaDto(
    val welraTroProjectId: Long? = null,
    val sourceProjectId: Long? = null,
    ) {
    companion object
}
