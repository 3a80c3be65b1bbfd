/*
 * Serializable voice-over input support flag, which decodes as null rather than false when
 * omitted.
 */
package com.lanrovo.core.network.aivideocomponents.model

import kotlinx.serialization.Serializable

@Serializable
internal data class InputVoiceOverDto(
    val isSupported: Boolean? = null,
)
