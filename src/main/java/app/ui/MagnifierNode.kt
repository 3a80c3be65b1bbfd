/*
 * Shows a platform magnifier for a text field. The init block builds a PlatformMagnifierNode from
 * two MagnifierCallback objects and a factory chosen by API level, delegates to it, and forwards
 * positioning, drawing and semantics to it. An AnimatedValue starts at the offset computed from
 * the current field, controller, layout and size. Attaching the node, or changing any of its four
 * parameters, runs relaunch, which replaces the running coroutine job with a new one.
 */
package app.ui

import android.os.Build
import app.animation.AnimatedValue
import app.animation.ValueConverter
import app.common.AppUtils
import app.coroutine.CoroutineLauncher
import app.coroutine.LaunchedJob
import app.flow2.GenAiSuspendTask
import app.geometry.FloatValueHolder
import app.magnifier.Api28MagnifierFactory
import app.magnifier.DefaultMagnifierFactory
import app.magnifier.MagnifierFactory
import app.magnifier.MagnifierSupport
import app.magnifier.PlatformMagnifierNode
import app.node.ContentDrawer
import app.node.Coordinates
import app.node.DrawNode
import app.selection.MagnifierDefaults
import app.semantics.SemanticsReceiver
import app.runtime.SnapshotStateHolder
import app.session.state.StateFactory
import app.textstate.LayoutState
import app.textstate.TextFieldState
import app.ui.density.IntSizeValue

class MagnifierNode(
    var magnifierSpec: TextFieldState,
    var sourceState: Controller,
    var zoomSpec: LayoutState,
    var enabled: Boolean
) : Node(), DrawNode {

    var job: LaunchedJob? = null
    /**
     * Starts at IntSizeValue(0), so the initial offset in init is computed with a zero packed
     * size.
     */
    val size: SnapshotStateHolder<IntSizeValue> = StateFactory.create(IntSizeValue(0))
    val animatable: AnimatedValue
    val magnifier: PlatformMagnifierNode

    init {
        val contentSize = size.value.packedValue
        val offset = AppUtils.computeOffsetAtPosition(magnifierSpec, sourceState, zoomSpec, contentSize)
        val initialValue = FloatValueHolder(offset)
        val converter: ValueConverter = MagnifierDefaults.converter
        val threshold = MagnifierDefaults.visibilityThreshold
        val thresholdValue = FloatValueHolder(threshold)
        animatable = AnimatedValue(initialValue, converter, thresholdValue, 8)

        val sourceCenter = MagnifierCallback(this, 0)
        val magnifierCenter = MagnifierCallback(this, 1)
        // Checked after the animatable is built, so construction fails outright where
        // MagnifierSupport reports no support.
        if (!MagnifierSupport.isSupported()) {
            throw UnsupportedOperationException("Magnifier is only supported on API level 28 and higher.")
        }
        val factory: MagnifierFactory =
            if (Build.VERSION.SDK_INT == 28) Api28MagnifierFactory.instance else DefaultMagnifierFactory.instance
        val node = PlatformMagnifierNode(sourceCenter, magnifierCenter, factory)
        delegate(node)
        magnifier = node
    }

    override fun onGloballyPositioned(coordinates: Coordinates) {
        magnifier.onGloballyPositioned(coordinates)
    }

    override fun draw(drawer: ContentDrawer) {
        // Content is drawn first, so the magnifier paints over it.
        drawer.drawContent()
        magnifier.draw(drawer)
    }

    override fun applySemantics(receiver: SemanticsReceiver) {
        magnifier.applySemantics(receiver)
    }

    override fun onAttach() {
        relaunch()
    }

    override fun updateParams(
        textFieldState: TextFieldState,
        controller: Controller,
        layoutState: LayoutState,
        isEnabled: Boolean
    ) {
        // Old values are kept so the check below can tell whether anything changed; the fields are
        // overwritten in every case.
        val oldSpec = magnifierSpec
        val oldSource = sourceState
        val oldZoom = zoomSpec
        val oldEnabled = enabled

        magnifierSpec = textFieldState
        sourceState = controller
        zoomSpec = layoutState
        enabled = isEnabled

        // Compared with equals; when all four match, the current job keeps running and nothing is
        // relaunched.
        if (textFieldState == oldSpec && controller == oldSource && layoutState == oldZoom && isEnabled == oldEnabled) return
        relaunch()
    }

    fun relaunch() {
        // Cancelling first keeps at most one job per node; job is cleared so that an unsupported
        // device is left holding no finished job.
        job?.cancel(null)
        job = null
        if (!MagnifierSupport.isSupported()) return

        val coroutineScope = coroutineScope
        val launchedJob = CoroutineLauncher.launch(
            coroutineScope,
            null,
            null,
            GenAiSuspendTask(this, null, 9),
            3
        )
        job = launchedJob
    }
}
