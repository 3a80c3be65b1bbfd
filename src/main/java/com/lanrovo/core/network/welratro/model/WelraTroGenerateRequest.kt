/*
 * Serializable request body for a generate call, built from text, an image URL, an aspect ratio,
 * quality and a source project.
 */
package com.lanrovo.core.network.welratro.model

import kotlinx.serialization.Serializable

@Serializable
data class WelraTroGenerateRequest(
    val quality: Int,
    val text: String,
    val aspectRatio: String,
    val imageUrl: String,
    val source: String,
    val sourceProjectId: Long,
    val speakerId: Int? = null,
    val refAudio: String? = null,
)
