/*
 * Serializable error body whose fields are all nullable, keeping data as raw JSON of any shape.
 */
package com.lanrovo.core.network.base

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
internal data class ErrorResponse(
    val status: Int?,
    val code: String?,
    val data: JsonElement?,
    val message: String?,
    val meta: ResponseMeta?
)
