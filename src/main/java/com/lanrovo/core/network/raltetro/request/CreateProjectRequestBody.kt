/*
 * Serializable request body with a single field, name, serialized under that key.
 */
package com.lanrovo.core.network.raltetro.request

import kotlinx.serialization.Serializable

@Serializable
data class CreateProjectRequestBody(
    val name: String,
)
