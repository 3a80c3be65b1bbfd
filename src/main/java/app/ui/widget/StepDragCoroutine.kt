/*
 * Turns user input into rating steps: one function maps horizontal drags to steps through
 * DragStepHandler, and the other maps taps to steps through StepCalculationCoroutine. Both split
 * the x position into five steps, each 2 × itemSize + spacing wide, and mirror the step in
 * right-to-left layouts.
 */
package app.ui.widget

import app.anchor.DragGestures
import app.anchor.SessionWriter
import app.datastore.Effect
import app.functions.ValueCallback
import app.musiclibrary.fragment.FragmentActionLambda
import app.runtime.MutableState
import app.ui.geometry.SizeValue
import app.ui.pointer.Session2
import kotlin.jvm.internal.Ref

suspend fun stepDragCoroutine(
    receiverScope: Session2,
    itemSize: Float,
    spacing: Float,
    layoutDirection: app.ui.density.LayoutDirection,
    onStepChanged: ValueCallback,
    stepState: MutableState<Float>,
    stepCallback: ValueCallback,
    offsetState: MutableState<SizeValue>
) {
    // stepCallback, not onStepChanged, receives each step computed from a drag. With itemSize 10
    // and spacing 4, a step is 24 wide, so x 30 gives step 2, or 4 in RTL.
    DragGestures.detectHorizontalDrags(
        receiverScope,
        ValueExtractorLambda,
        FragmentActionLambda(onStepChanged, 16, stepState),
        EmptyActionLambda,
        DragStepHandler(itemSize, spacing, layoutDirection, stepCallback, offsetState, stepState)
    )
}

suspend fun stepDragCoroutineCalculating(
    receiverScope: Session2,
    itemSize: Float,
    spacing: Float,
    layoutDirection: app.ui.density.LayoutDirection,
    onStepChanged: ValueCallback,
    offsetState: MutableState<SizeValue>,
    stepCallback: ValueCallback,
    extra: Ref.FloatRef
) {
    // Each tap's step is written to extra, which is also held by the Effect built with
    // stepCallback.
    SessionWriter.detectTaps(
        receiverScope,
        { offset ->
            StepCalculationCoroutine(
                offset = offset.packedValue,
                itemSize = itemSize,
                spacing = spacing,
                layoutDirection = layoutDirection,
                onStepChanged = onStepChanged,
                stepState = extra,
                offsetState = offsetState,
            )
        },
        Effect(
            stepCallback,
            17,
            extra
        ),
        3
    )
}
