package geometry

import kotlin.math.roundToInt

/** Rounding of touch distances to whole pixels (Kotlin's roundToInt, the form the listeners call). */
object ComponentResolver {
    @JvmStatic
    fun roundToInt(value: Float): Int = value.roundToInt()

    @JvmStatic
    fun roundToInt(value: Double): Int = value.roundToInt()
}
