/*
 * Serializable media-item patch: id and asset id, a type string, integer size, timing, z-order and
 * rotation, plus nested coordinates and meta objects.
 */
package com.lanrovo.core.network.raltetro.request

import kotlinx.serialization.Serializable

@Serializable
data class PatchMediaItemBody (
    val id: String,
    val assetId: String,
    val type: String,
    val width: Int,
    val height: Int,
    val duration: Int,
    val startTime: Int,
    val zIndex: Int,
    val rotation: Int,
    val coordinates: PatchCoordinatesBody,
    val meta: PatchMediaItemMetaBody
)
