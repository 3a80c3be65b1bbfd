/*
 * Serializable preset metadata: width and height are non-nullable floats, while reference images,
 * style id and model code may be null.
 */
package com.lanrovo.core.network.inspiration.model.response

import kotlinx.serialization.Serializable

@Serializable
data class InspirationPresetMetaDto(
    val refImages: List<String>?,
    val width: Float,
    val height: Float,
    val styleId: Long?,
    val modelCode: String?,
)
