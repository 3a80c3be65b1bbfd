/*
 * Serializable first-and-last-frame support flag whose conditions decode as null when the key is
 * absent.
 */
package com.lanrovo.core.network.aivideocomponents.model

import kotlinx.serialization.Serializable

@Serializable
internal data class FirstAndLastFrameSupportDto(
    val isSupported: Boolean,
    val conditions: FrameSupportConditionDto? = null,
)
