/*
 * Serializable accepted MIME type lists per media kind, where a list that is absent becomes null
 * rather than empty.
 */
package com.lanrovo.core.network.aivideocomponents.model

import kotlinx.serialization.Serializable

@Serializable
internal data class SupportedMediaMimeTypesDto(
    val images: List<String>? = null,
    val videos: List<String>? = null,
    val audios: List<String>? = null,
)
