/*
 * Stores the four edges in composeFunction's rect and asks the AutofillManager in delegate.scope
 * to request autofill for boxScope with entry.doGlideRequest as the id.
 */
package app.autofill

import android.view.autofill.AutofillManager
import fragment.FragmentEntry
import kotlin.jvm.internal.Lambda

internal class RequestAutofillCallback(
    val composeFunction: ComposeFunction,
    val entry: FragmentEntry,
) : Lambda<Unit>(4), (Int, Int, Int, Int) -> Unit {
    override fun invoke(left: Int, top: Int, right: Int, bottom: Int) {
        with(composeFunction) {
            // The rect is shared, so each call overwrites the previous bounds.
            rect.set(left, top, right, bottom)
            (delegate.scope as AutofillManager).requestAutofill(boxScope, entry.doGlideRequest, rect)
        }
    }
}
