/*
 * Serializable metadata holding a type string, used when the key is absent.
 */
package com.lanrovo.core.network.base

import kotlinx.serialization.Serializable

@Serializable
internal data class ResponseMeta(
    val type: String = ""
)
