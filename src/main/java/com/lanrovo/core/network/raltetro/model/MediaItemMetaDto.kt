/*
 * Holds the metadata nested in MediaItemDto; every field is nullable, so readers must handle null
 * for each value.
 */
package com.lanrovo.core.network.raltetro.model

import kotlinx.serialization.Serializable

@Serializable
data class MediaItemMetaDto(
    val path: String?,
    val assetParentId: String?,
    val originalDuration: Double?,
    val trimStart: Double?,
    val volume: Int?,
    val status: String?
)
