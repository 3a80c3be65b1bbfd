package app.ui.widget

import app.functions.SuspendFunction2
import app.functions.ValueCallback
import app.runtime.MutableState
import app.ui.density.LayoutDirection
import app.ui.geometry.SizeValue
import app.ui.pointer.SliderDragState
import app.analytics.CommonUtils

class DragStepHandler(
    val itemSize: Float,
    val spacing: Float,
    val layoutDirection: app.ui.density.LayoutDirection,
    val onStepChanged: ValueCallback,
    val offsetState: MutableState<SizeValue>,
    val stepState: MutableState<Float>
) : SuspendFunction2 {
    override fun invoke(args: Any?, id: Any?): Any? {
        val change = args as SliderDragState
        change.consume()
        // The x coordinate is packed in the upper 32 bits of the position.
        val clampedX =
            CommonUtils.coerceInFloat(
                value = java.lang.Float.intBitsToFloat((change.position shr 32).toInt()),
                lower = -1f,
                upper = SizeValue.width(
                    offsetState.getValue().packedValue
                )
            )
        // First of the five steps whose right edge lies past the pointer, or 0 if none.
        val step =
            if (clampedX <= 0f) {
                // A pointer at or before the start, clamped down to -1, gives step 0.
                0f
            } else {
                // Each step spans two item sizes plus one spacing. With itemSize 10 and spacing 4
                // the width is 24, so x 30 maps to step 2.
                val stepWidth = itemSize + itemSize + spacing
                (1..5).firstOrNull { clampedX < it * stepWidth }?.toFloat() ?: 0f
            }
        // RTL mirrors the step as 6 minus step, so step 2 becomes 4; step 0 becomes 5.
        val adjustedStep = if (layoutDirection == LayoutDirection.Rtl) (if (step == 0f) 5f else 6f - step) else step
        // The callback sees the new step before stepState is written.
        onStepChanged.invoke(adjustedStep)
        stepState.setValue(adjustedStep)
        return Unit
    }
}
