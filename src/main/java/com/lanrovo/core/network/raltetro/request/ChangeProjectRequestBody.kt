/*
 * Serializable request body whose one field, a name string, is serialized under that key.
 */
package com.lanrovo.core.network.raltetro.request

import kotlinx.serialization.Serializable

@Serializable
data class ChangeProjectRequestBody(
    val name: String
)
