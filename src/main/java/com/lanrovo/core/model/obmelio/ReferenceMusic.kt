/*
 * Describes a serializable reference audio item that fills in the shared ReferenceMedia fields and
 * adds audio-specific metadata; every field except uri, name and duration has a default.
 */
package com.lanrovo.core.model.obmelio

import android.net.Uri
import java.util.UUID
import kotlin.time.Duration
import kotlinx.serialization.Serializable
import app.serialization.uri.UriSerializer

/**
 * A new random UUID string becomes the id only when none is passed, and copy() keeps the existing
 * id. Uri is serialized through UriSerializer because kotlinx.serialization has no built-in
 * serializer for android.net.Uri.
 */
@Serializable
data class ReferenceMusic(
    override val id: String = UUID.randomUUID().toString(),
    override val uploadedAssetId: Long? = null,
    @Serializable(with = UriSerializer::class)
    override val uri: Uri,
    override val name: String,
    val isVoiceover: Boolean? = null,
    val duration: Duration,
    val peaks: String? = null,
    val networkPath: String? = null,
    val mimeType: String? = null,
    override val order: Int = 0
): ReferenceMedia()
