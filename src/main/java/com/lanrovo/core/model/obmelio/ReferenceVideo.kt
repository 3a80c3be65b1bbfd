/*
 * Describes a serializable reference video item with the same shared ReferenceMedia fields as
 * ReferenceMusic, but with fewer metadata fields.
 */
package com.lanrovo.core.model.obmelio

import android.net.Uri
import java.util.UUID
import kotlin.time.Duration
import kotlinx.serialization.Serializable
import app.serialization.uri.UriSerializer

/**
 * Unlike ReferenceMusic, duration is nullable and defaults to null, so a video can be built before
 * its length is known. Other fields follow the same defaults.
 */
@Serializable
data class ReferenceVideo(
    override val id: String = UUID.randomUUID().toString(),
    override val uploadedAssetId: Long? = null,
    @Serializable(with = UriSerializer::class)
    override val uri: Uri,
    override val name: String,
    val duration: Duration? = null,
    val networkPath: String? = null,
    val mimeType: String? = null,
    override val order: Int = 0
): ReferenceMedia()
