package app.ui.widget

import kotlin.Function1
import app.ui.semantics.SemanticsPropertyReceiver

class SetFloatSemanticsLambda(val value: Float) : Function1<Any?, Any?> {
    /**
     * The receiver must be a SemanticsPropertyReceiver or the cast throws.
     */
    override fun invoke(receiver: Any?): Any? {
        (receiver as SemanticsPropertyReceiver).set(RatingBars.valueKey, value)
        return Unit
    }
}
