/*
 * Holds a preview video's project id, video and image URLs, optional size and ratio name as a
 * serializable navigation route.
 */
package com.lanrovo.feature.quaverio.previewvideo.navigation

import kotlinx.serialization.Serializable

@Serializable
data class PreviewVideoScreenRoute(
    val projectId: Long,
    val videoUrl: String,
    val imageUrl: String,
    val height: Float?,
    val width: Float?,
    val ratioName: String?,
)
