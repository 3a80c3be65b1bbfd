/*
 * Serializable prompt length settings, where maxCharacters is nullable but declares no default.
 */
package com.lanrovo.core.network.aivideocomponents.model

import kotlinx.serialization.Serializable

@Serializable
internal data class PromptConfigDto(
    val isUnlimited: Boolean,
    val maxCharacters: Int?,
)
