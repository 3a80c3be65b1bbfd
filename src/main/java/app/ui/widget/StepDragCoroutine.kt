package app.ui.widget

import app.anchor.DragGestures
import app.anchor.SessionWriter
import app.datastore.Effect
import kotlin.Function1
import app.musiclibrary.fragment.FragmentActionLambda
import androidx.compose.runtime.MutableState
import app.ui.geometry.SizeValue
import app.task2.Session2
import kotlin.jvm.internal.Ref
import androidx.compose.ui.unit.LayoutDirection

suspend fun stepDragCoroutine(
    receiverScope: Session2,
    itemSize: Float,
    spacing: Float,
    layoutDirection: LayoutDirection,
    onStepChanged: Function1<Any?, Any?>,
    stepState: MutableState<Float>,
    stepCallback: Function1<Any?, Any?>,
    offsetState: MutableState<SizeValue>
) {
    // Each drag move runs DragStepHandler, which reports through stepCallback. onStepChanged goes
    // only to FragmentActionLambda together with stepState.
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
    layoutDirection: LayoutDirection,
    onStepChanged: Function1<Any?, Any?>,
    offsetState: MutableState<SizeValue>,
    stepCallback: Function1<Any?, Any?>,
    extra: Ref.FloatRef
) {
    // Each tap offset goes to StepCalculationCoroutine, which writes its step into extra. The
    // Effect receives stepCallback and the same extra.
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
