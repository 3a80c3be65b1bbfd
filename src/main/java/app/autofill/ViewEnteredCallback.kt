/*
 * Tells the AutofillManager held in composeFunction's delegate.scope that the virtual view with id
 * enter inside boxScope was entered at the given edges.
 */
package app.autofill

import android.graphics.Rect
import android.view.autofill.AutofillManager
import kotlin.jvm.internal.Lambda

internal class ViewEnteredCallback(
    val composeFunction: ComposeFunction,
    val enter: Int,
) : Lambda<Unit>(4), (Int, Int, Int, Int) -> Unit {
    override fun invoke(left: Int, top: Int, right: Int, bottom: Int) {
        with(composeFunction) {
            // A new Rect is built for each call instead of reusing the shared rect.
            val bounds = Rect(left, top, right, bottom)
            (delegate.scope as AutofillManager).notifyViewEntered(boxScope, enter, bounds)
        }
    }
}
