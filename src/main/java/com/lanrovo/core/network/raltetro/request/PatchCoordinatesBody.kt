/*
 * Serializable pair of integer x and y values, nested as coordinates in PatchMediaItemBody.
 */
package com.lanrovo.core.network.raltetro.request

import kotlinx.serialization.Serializable

@Serializable
data class PatchCoordinatesBody (
    val x: Int,
    val y: Int
)
