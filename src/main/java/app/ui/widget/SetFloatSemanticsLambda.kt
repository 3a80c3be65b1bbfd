/*
 * Writes the stored float under RatingBars.valueKey on the receiver it is given, which must be a
 * SemanticsPropertyReceiver.
 */
package app.ui.widget

import app.functions.ValueCallback
import app.ui.semantics.SemanticsPropertyReceiver

class SetFloatSemanticsLambda(val value: Float) : ValueCallback {
    override fun invoke(receiver: Any?): Any? {
        (receiver as SemanticsPropertyReceiver).set(RatingBars.valueKey, value)
        return Unit
    }
}
