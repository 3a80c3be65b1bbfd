/*
 * Serializable record of one user export: its file, thumbnails, pixel size, duration and quality,
 * linked to a project by id.
 */
package com.lanrovo.core.network.templates.model

import kotlinx.serialization.Serializable

@Serializable
data class UserExportDto(
    val id: Int,
    val projectId: Long,
    val duration: Int,
    val fileName: String,
    val thumbnailPath: String,
    val thumbnailVideo: String,
    val filePath: String,
    val width: Int,
    val height: Int,
    val quality: Int
)
