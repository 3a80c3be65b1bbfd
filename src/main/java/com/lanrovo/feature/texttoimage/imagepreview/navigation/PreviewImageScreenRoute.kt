/*
 * Serializable route for previewing a project's image file, with an optional height and width.
 */
package com.lanrovo.feature.texttoimage.imagepreview.navigation

import kotlinx.serialization.Serializable

@Serializable
data class PreviewImageScreenRoute(
    val projectId: Long,
    val filePath: String,
    val height: Float?,
    val width: Float?
)
