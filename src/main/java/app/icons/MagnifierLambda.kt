/*
 * Acts as a single-argument callback whose kind selects one of three jobs that share a Density and
 * a MutableState. Kind 0 builds the magnifier modifier element, kind 1 stores a dp size rounded to
 * whole pixels, and any other kind stores a laid-out element's window height in dp. Kind 0 passes
 * a kind-1 instance over the same state as the size callback.
 */
package app.icons

import android.os.Build
import app.foundation.Api28MagnifierFactory
import app.foundation.Api29MagnifierFactory
import app.foundation.MagnifierElement
import app.foundation.MagnifierSupport
import app.foundation.PlatformMagnifierFactory
import app.layout.LayoutBounds
import app.layout.LayoutCoords
import app.modifier.EmptyModifier
import app.state.MutableState
import app.textui.MagnifierCenter
import app.ui.density.Density
import app.ui.density.DpSizeValue
import app.ui.density.DpValue
import app.ui.density.IntSizeValue

class MagnifierLambda(
    private val density: Density,
    private val state: MutableState<Any?>,
    private val kind: Int
) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                val sourceCenter = arg as () -> Any?
                val center = MagnifierCenter(sourceCenter, 2)
                val onSizeChanged = MagnifierLambda(density, state, 1)
                // Below API 28 this throws. API 28 itself gets its own factory, and later levels
                // get the API 29 one.
                if (!MagnifierSupport.isSupported()) {
                    throw UnsupportedOperationException("Magnifier is only supported on API level 28 and higher.")
                }
                val factory: PlatformMagnifierFactory =
                    if (Build.VERSION.SDK_INT == 28) Api28MagnifierFactory.INSTANCE else Api29MagnifierFactory.INSTANCE
                return if (MagnifierSupport.isSupported()) {
                    MagnifierElement(center, onSizeChanged, factory)
                } else {
                    EmptyModifier.INSTANCE
                }
            }
            1 -> {
                val size = arg as DpSizeValue
                val width = DpSizeValue.width(size.packed)
                // Rounded pixel width in the high 32 bits, height in the low 32 bits.
                val packed = (density.roundToPx(width).toLong() shl 32) or
                        (density.roundToPx(DpSizeValue.height(size.packed)).toLong() and 0xffffffffL)
                // For example, a size that rounds to 10 by 21 pixels is stored as (10 shl 32) or
                // 21.
                state.setValue(IntSizeValue(packed))
            }
            else -> {
                val coordinates = arg as LayoutCoords
                val bounds = LayoutBounds.boundsInWindow(coordinates, true)
                // The height is the bottom minus the top of the window bounds, converted back to
                // dp.
                val heightPx = bounds.bottom - bounds.top
                state.setValue(DpValue(density.toDp(heightPx)))
            }
        }
        return Unit
    }
}
