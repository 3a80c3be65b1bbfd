/*
 * Pairs a scheduling support flag with an optional multiplier that defaults to null.
 */
package ai.generation

data class ScheduleConfig(
    val isSupported: Boolean,
    val multiplier: Double? = null
)
