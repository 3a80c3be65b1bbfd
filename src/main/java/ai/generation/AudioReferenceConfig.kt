/*
 * Limits for audio references; every field is nullable and defaults to null.
 */
package ai.generation

data class AudioReferenceConfig(
    val maxCount: Int? = null,
    val minLengthSeconds: Int? = null,
    val maxLengthSeconds: Int? = null,
    val maxTotalLengthSeconds: Int? = null,
    val requiresVisualReference: Boolean? = null,
)
