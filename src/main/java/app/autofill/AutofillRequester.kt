/*
 * Requests autofill at a given rectangle: it records the edges as the target's bounds, then asks
 * the AutofillManager to fill that virtual id there.
 */
package app.autofill

import android.view.autofill.AutofillManager
import app.ui.MusicUiState

class AutofillRequester(
    private val view: AutofillTarget,
    private val session: MusicUiState
) : (Int, Int, Int, Int) -> Unit {
    override fun invoke(left: Int, top: Int, right: Int, bottom: Int) {
        // The bounds must be set first, because requestAutofill reads this same object.
        view.bounds.set(
            left,
            top,
            right,
            bottom
        )
        (view.autofillHolder.autofillManager as AutofillManager)
            .requestAutofill(view.touchDispatcher, session.virtualId, view.bounds)
    }
}
