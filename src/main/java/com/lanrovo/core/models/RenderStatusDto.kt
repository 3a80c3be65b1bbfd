/*
 * Holds one render status report for a queued screen render and is decoded with
 * kotlinx.serialization. Every field is optional and defaults to null, and RenderingStatus values
 * go through the file-wide RenderingStatusSerializer.
 */
@file:UseSerializers(RenderingStatusSerializer::class)

package com.lanrovo.core.models

import kotlinx.serialization.Serializable
import kotlinx.serialization.UseSerializers

@Serializable
data class RenderStatusDto constructor(
    val queueId: Long? = null,
    val queueScreenId: Long? = null,
    val projectId: Long? = null,
    val screenId: Long? = null,
    val percent: Double? = null,
    val state: RenderingStatus? = null,
    val quality: Int? = null,
    val previewVideoUrl: String? = null,
    val previewThumbUrl: String? = null,
    val status: String? = null,
    val error: Error? = null,
    val rendType: String? = null
) {
    /**
     * True when status is exactly "error" or when error is non-null. It is set once at
     * construction, so a copy() recomputes it from the copied values.
     */
    val hasAfterEffectsError: Boolean = status == "error" || error != null
}
