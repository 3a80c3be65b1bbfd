/*
 * Serializable template record with duration, name and preview media; aspectRatio alone is
 * mutable, and thumbnail, previews and cfUid may be null.
 */
package com.lanrovo.core.database.templates.model

import kotlinx.serialization.Serializable

@Serializable
data class TemplateEntityDuration(
    val templateId: Long,
    val duration: Int,
    val name: String,
    val linkName: String,
    val thumbnail: TemplateEntityThumbnail?,
    val previewVideoLowQuality: String?,
    val previewVideo: String?,
    var aspectRatio: String,
    val cfUid: String?
)
