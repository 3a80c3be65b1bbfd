/*
 * FirstAndLastFrameSupport.meetsCondition treats a null field or value as always met.
 */
package ai.generation

data class FrameSupportCondition(
    val field: String? = null,
    val value: Int? = null
)
