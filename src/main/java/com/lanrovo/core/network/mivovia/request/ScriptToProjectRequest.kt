/*
 * Holds the settings of a script-to-project request as one immutable, serializable value.
 */
package com.lanrovo.core.network.mivovia.request

import kotlinx.serialization.Serializable

/**
 * No field has a default, so every one, nullable ones included, must be passed to the constructor.
 */
@Serializable
data class ScriptToProjectRequest(
    val templateId: Long?,
    val mode: String?,
    val speakerId: Int?,
    val enhanceScript: Boolean,
    val aspectRatio: String,
    val prompt: String,
    val style: String?,
    val language: String,
    val source: String,
    val isLego: Boolean
)
