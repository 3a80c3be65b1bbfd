/*
 * Zero-argument provider whose mode chooses what it returns: the text menu data, the menu
 * rectangle, or the visible bounds of the current coordinates in root space. Modes 0 and 1 run
 * their builder inside controller.observer.observeReads under a named scope and take its result
 * out of a Ref; mode 1 uses a mode-2 provider as that builder.
 */
package ui.textmenu

import capture.CaptureLambda
import clipboard.ClipboardManager
import geometry.Rect
import kotlin.jvm.internal.Ref
import menu.TextMenu
import supply.SupplyLambda

class TextMenuProvider(val menuBuilder: TextMenuController, val rectManager: ClipboardManager, val mode: Int) : Function0<Any?> {
    // 0: menu data, 1: menu position, otherwise: bounds relative to the root
    override fun invoke(): Any? = when(mode) {
        0 -> {
            val controller = menuBuilder
            val dataScope = controller.dataScope
            val builder = SupplyLambda(9, rectManager)
            val resultRef = Ref.ObjectRef<Any?>()
            controller.observer.observeReads("dataBuilder", dataScope, CaptureLambda(resultRef, 8, builder))
            // If the captured lambda never writes the ref, this throws rather than returning null.
            val result = resultRef.element
                ?: throw UninitializedPropertyAccessException("lateinit property result has not been initialized")
            result as TextMenu
        }
        1 -> {
            val controller = menuBuilder
            val positionerScope = controller.positionerScope
            val positioner = TextMenuProvider(controller, rectManager, 2)
            val resultRef = Ref.ObjectRef<Any?>()
            controller.observer.observeReads("positioner", positionerScope, CaptureLambda(resultRef, 8, positioner))
            // Same rule as for the menu data: an unset result throws instead of yielding null.
            val result = resultRef.element
                ?: throw UninitializedPropertyAccessException("lateinit property result has not been initialized")
            result as Rect
        }
        else -> {
            // Missing or detached coordinates yield Rect.Zero; otherwise the visible bounds are
            // shifted by the root position of the local origin.
            val positionProvider = menuBuilder.coordinatesProvider().takeIf { it.isAttached }
            if (positionProvider == null) Rect.Zero
            else rectManager.visibleBounds(positionProvider).translate(positionProvider.localToRoot(0L))
        }
    }
}
