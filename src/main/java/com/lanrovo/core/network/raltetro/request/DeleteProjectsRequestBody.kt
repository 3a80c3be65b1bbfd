/*
 * Serializable request body carrying a list of Long project ids in one body.
 */
package com.lanrovo.core.network.raltetro.request

import kotlinx.serialization.Serializable

@Serializable
data class DeleteProjectsRequestBody(
    val projectIds: List<Long>,
)
