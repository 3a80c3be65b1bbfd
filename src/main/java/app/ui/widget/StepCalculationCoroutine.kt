package app.ui.widget

import app.functions.ValueCallback
import app.runtime.MutableState
import app.ui.density.LayoutDirection
import app.ui.geometry.SizeValue
import app.analytics.CommonUtils
import kotlin.jvm.internal.Ref

suspend fun StepCalculationCoroutine(
    offset: Long,
    itemSize: Float,
    spacing: Float,
    layoutDirection: app.ui.density.LayoutDirection,
    onStepChanged: ValueCallback,
    stepState: Ref.FloatRef,
    offsetState: MutableState<SizeValue>
) {
    // The x coordinate is packed in the upper 32 bits of the offset.
    val offsetXFloat =
        CommonUtils.coerceInFloat(
            value = java.lang.Float.intBitsToFloat((offset shr 32).toInt()),
            lower = -1f,
            upper = SizeValue.width(
                offsetState.getValue().packedValue
            )
        )

    // First of the five steps whose right edge lies past the tap, or 0 if none.
    val baseStep =
        if (offsetXFloat <= 0f) {
            0f
        } else {
            // Same width as the drag path. With itemSize 10 and spacing 4, a tap at x 50 gives
            // step 3.
            val stepWidth = 2 * itemSize + spacing
            (1..5).firstOrNull { offsetXFloat < it * stepWidth }?.toFloat() ?: 0f
        }

    // In RTL the step is 6 minus baseStep, so base 2 becomes 4 and base 0 becomes 6.
    val step = if (layoutDirection == LayoutDirection.Rtl) 1f + (5f - baseStep) else baseStep
    onStepChanged.invoke(step)
    // Written into the FloatRef shared with the Effect in stepDragCoroutineCalculating.
    stepState.element = step
}
