/*
 * Holds the animation editor's tab, normalized slider value and motion type.
 */
package app.editor6

import motion.MotionType

data class ModelState(
    val tab: ActionClickListener,
    val sliderValue: Float,
    val selectedType: MotionType
)
