package app.autofill

import android.graphics.Rect
import android.view.autofill.AutofillManager
import kotlin.jvm.internal.Lambda

/**
 * Reports the bounds of an entered virtual view to the platform autofill manager.
 */
class ViewEnteredRectFunction(
    @JvmField val host: AutofillHost,
    @JvmField val viewId: Int
) : Lambda<Unit>(4), Function4<Int, Int, Int, Int, Unit> {
    /**
     * Coordinates arrive in Rect constructor order and are reported as the entered virtual view's
     * bounds.
     */
    override fun invoke(left: Int, top: Int, right: Int, bottom: Int) {
        val h = host
        val cb = h.accessibilityCallback
        val view = h.accessibilityState
        val action = Rect(left, top, right, bottom)
        (cb.r as AutofillManager).notifyViewEntered(view, viewId, action)
    }
}
