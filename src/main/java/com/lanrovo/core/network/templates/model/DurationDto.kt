/*
 * Serializable template entry holding its duration, names, optional thumbnail and preview links,
 * and aspect ratio.
 */
package com.lanrovo.core.network.templates.model

import kotlinx.serialization.Serializable

/**
 * With default Json settings, cfUid must appear in input even though it may be null.
 */
@Serializable
data class DurationDto(
    val templateId: Long,
    val duration: Int,
    val name: String,
    val linkName: String,
    val thumbnail: TemplateThumbnailDto? = null,
    val previewVideoLowQuality: String? = null,
    val previewVideo: String? = null,
    var aspectRatio: String,
    val cfUid: String?
)
