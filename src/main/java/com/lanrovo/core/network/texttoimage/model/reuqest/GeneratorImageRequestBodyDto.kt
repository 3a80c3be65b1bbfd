/*
 * Serializable request body for image generation, in which each property is written under the JSON
 * key given by its SerialName. Only source is non-nullable.
 */
package com.lanrovo.core.network.texttoimage.model.reuqest

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only resolution and fastTrack have defaults, which are null, so callers may leave them out.
 * Every other argument must be passed, even when its value is null.
 */
@Serializable
data class GeneratorImageRequestBodyDto(
    @SerialName("prompt")
    val prompt: String?,
    @SerialName("aspectRatio")
    val aspectRatio: String?,
                                        @SerialName("refImages")
                                        val refImages:List<String>?,
                                        @SerialName("model")
                                        val model: String?,
    @SerialName("styleId")
    val styleId: Long?,
    @SerialName("source")
    val source: String,
    @SerialName("resolution")
    val resolution: String? = null,
    @SerialName("fastTrack")
    val fastTrack: Boolean? = null
)
